package com.mivavan.chat.app.data.dao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a TalkDao on each get(), from the BaseDao the provider returns at that moment.
 */
public final class TalkDao_Factory implements Factory<TalkDao> {
  private final Provider<BaseDao> baseDaoProvider;

  private TalkDao_Factory(Provider<BaseDao> baseDaoProvider) {
    this.baseDaoProvider = baseDaoProvider;
  }

  @Override
  public TalkDao get() {
    return newInstance(baseDaoProvider.get());
  }

  public static TalkDao_Factory create(Provider<BaseDao> baseDaoProvider) {
    return new TalkDao_Factory(baseDaoProvider);
  }

  public static TalkDao newInstance(BaseDao baseDao) {
    return new TalkDao(baseDao);
  }
}
