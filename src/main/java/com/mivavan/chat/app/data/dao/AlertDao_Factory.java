package com.mivavan.chat.app.data.dao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an AlertDao on each get(), from the BaseDao the provider returns at that moment.
 */
public final class AlertDao_Factory implements Factory<AlertDao> {
  private final Provider<BaseDao> baseDaoProvider;

  private AlertDao_Factory(Provider<BaseDao> baseDaoProvider) {
    this.baseDaoProvider = baseDaoProvider;
  }

  @Override
  public AlertDao get() {
    return newInstance(baseDaoProvider.get());
  }

  public static AlertDao_Factory create(Provider<BaseDao> baseDaoProvider) {
    return new AlertDao_Factory(baseDaoProvider);
  }

  public static AlertDao newInstance(BaseDao baseDao) {
    return new AlertDao(baseDao);
  }
}
