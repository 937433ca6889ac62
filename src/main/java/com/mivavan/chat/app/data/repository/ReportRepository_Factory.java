/*
 * Creates ReportRepository objects from one ReportMemoryCache provider. create() keeps the
 * provider, and get() calls it and passes the cache to newInstance, which calls the constructor
 * directly.
 */
package com.mivavan.chat.app.data.repository;

import com.mivavan.chat.app.data.memory.ReportMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ReportRepository on each get(), from the memory cache the provider returns at that
 * moment.
 */
public final class ReportRepository_Factory implements Factory<ReportRepository> {
  private final Provider<ReportMemoryCache> reportMemoryCacheProvider;

  /**
   * Private, so factories come only from create(), which builds a new one on every call.
   */
  private ReportRepository_Factory(Provider<ReportMemoryCache> reportMemoryCacheProvider) {
    this.reportMemoryCacheProvider = reportMemoryCacheProvider;
  }

  @Override
  public ReportRepository get() {
    return newInstance(reportMemoryCacheProvider.get());
  }

  public static ReportRepository_Factory create(
      Provider<ReportMemoryCache> reportMemoryCacheProvider) {
    return new ReportRepository_Factory(reportMemoryCacheProvider);
  }

  public static ReportRepository newInstance(ReportMemoryCache reportMemoryCache) {
    return new ReportRepository(reportMemoryCache);
  }
}
