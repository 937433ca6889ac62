package com.mivavan.chat.app.data.dao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SyncDao on each get(), from the BaseDao the provider returns at that moment.
 */
public final class SyncDao_Factory implements Factory<SyncDao> {
  private final Provider<BaseDao> baseDaoProvider;

  private SyncDao_Factory(Provider<BaseDao> baseDaoProvider) {
    this.baseDaoProvider = baseDaoProvider;
  }

  @Override
  public SyncDao get() {
    return newInstance(baseDaoProvider.get());
  }

  public static SyncDao_Factory create(Provider<BaseDao> baseDaoProvider) {
    return new SyncDao_Factory(baseDaoProvider);
  }

  public static SyncDao newInstance(BaseDao baseDao) {
    return new SyncDao(baseDao);
  }
}
