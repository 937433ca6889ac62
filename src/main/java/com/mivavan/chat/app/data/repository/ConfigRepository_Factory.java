/*
 * Same shape as the other repository factories: create() captures providers for ConfigDao and
 * ConfigMemoryCache, get() resolves them on each call, and newInstance builds the
 * ConfigRepository.
 */
package com.mivavan.chat.app.data.repository;

import com.mivavan.chat.app.data.dao.ConfigDao;
import com.mivavan.chat.app.data.memory.ConfigMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ConfigRepository on each get(). Sharing one repository is up to the caller's
 * scoping, not this factory.
 */
public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigDao> configDaoProvider;

  private final Provider<ConfigMemoryCache> configMemoryCacheProvider;

  /**
   * Private constructor: only create() makes a factory, and it only stores the two providers
   * without calling them.
   */
  private ConfigRepository_Factory(
      Provider<ConfigDao> configDaoProvider, Provider<ConfigMemoryCache> configMemoryCacheProvider) {
    this.configDaoProvider = configDaoProvider;
    this.configMemoryCacheProvider = configMemoryCacheProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(configDaoProvider.get(), configMemoryCacheProvider.get());
  }

  public static ConfigRepository_Factory create(
      Provider<ConfigDao> configDaoProvider, Provider<ConfigMemoryCache> configMemoryCacheProvider) {
    return new ConfigRepository_Factory(configDaoProvider, configMemoryCacheProvider);
  }

  /**
   * Static, so code already holding a ConfigDao and ConfigMemoryCache can build a repository
   * without going through providers.
   */
  public static ConfigRepository newInstance(
      ConfigDao configDao, ConfigMemoryCache configMemoryCache) {
    return new ConfigRepository(configDao, configMemoryCache);
  }
}
