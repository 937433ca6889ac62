package com.mivavan.chat.app.data.dao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ConfigDao on each get(), from the BaseDao the provider returns at that moment.
 */
public final class ConfigDao_Factory implements Factory<ConfigDao> {
  private final Provider<BaseDao> baseDaoProvider;

  private ConfigDao_Factory(Provider<BaseDao> baseDaoProvider) {
    this.baseDaoProvider = baseDaoProvider;
  }

  @Override
  public ConfigDao get() {
    return newInstance(baseDaoProvider.get());
  }

  public static ConfigDao_Factory create(Provider<BaseDao> baseDaoProvider) {
    return new ConfigDao_Factory(baseDaoProvider);
  }

  public static ConfigDao newInstance(BaseDao baseDao) {
    return new ConfigDao(baseDao);
  }
}
