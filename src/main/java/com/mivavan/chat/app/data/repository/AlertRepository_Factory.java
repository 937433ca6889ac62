/*
 * Dagger factory wiring for AlertRepository: create() captures a provider for the DAO and one for
 * the memory cache, and each get() asks both providers for their current instance and hands them
 * to newInstance, which calls the constructor.
 */
package com.mivavan.chat.app.data.repository;

import com.mivavan.chat.app.data.dao.AlertDao;
import com.mivavan.chat.app.data.memory.AlertMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an AlertRepository on each get(). Sharing one repository is up to the caller's
 * scoping, not this factory.
 */
public final class AlertRepository_Factory implements Factory<AlertRepository> {
  private final Provider<AlertDao> alertDaoProvider;

  private final Provider<AlertMemoryCache> alertMemoryCacheProvider;

  /**
   * Private, so create() is the only way to make a factory; the providers are stored, not called,
   * so nothing is resolved until get().
   */
  private AlertRepository_Factory(
      Provider<AlertDao> alertDaoProvider, Provider<AlertMemoryCache> alertMemoryCacheProvider) {
    this.alertDaoProvider = alertDaoProvider;
    this.alertMemoryCacheProvider = alertMemoryCacheProvider;
  }

  @Override
  public AlertRepository get() {
    return newInstance(alertDaoProvider.get(), alertMemoryCacheProvider.get());
  }

  public static AlertRepository_Factory create(
      Provider<AlertDao> alertDaoProvider, Provider<AlertMemoryCache> alertMemoryCacheProvider) {
    return new AlertRepository_Factory(alertDaoProvider, alertMemoryCacheProvider);
  }

  public static AlertRepository newInstance(AlertDao alertDao, AlertMemoryCache alertMemoryCache) {
    return new AlertRepository(alertDao, alertMemoryCache);
  }
}
