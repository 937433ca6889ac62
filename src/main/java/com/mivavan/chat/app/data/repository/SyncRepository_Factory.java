/*
 * Creates SyncRepository objects from a SyncDao provider and a SyncMemoryCache provider. create()
 * only stores them, and each get() calls both and passes the results to newInstance. newInstance
 * can be called on its own with dependencies already in hand, skipping the providers.
 */
package com.mivavan.chat.app.data.repository;

import com.mivavan.chat.app.data.dao.SyncDao;
import com.mivavan.chat.app.data.memory.SyncMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SyncRepository on each get(). Sharing one repository is up to the caller's
 * scoping, not this factory.
 */
public final class SyncRepository_Factory implements Factory<SyncRepository> {
  private final Provider<SyncDao> syncDaoProvider;

  private final Provider<SyncMemoryCache> syncMemoryCacheProvider;

  /**
   * Private, so create() is the only way in, and it returns a new factory on every call.
   */
  private SyncRepository_Factory(
      Provider<SyncDao> syncDaoProvider, Provider<SyncMemoryCache> syncMemoryCacheProvider) {
    this.syncDaoProvider = syncDaoProvider;
    this.syncMemoryCacheProvider = syncMemoryCacheProvider;
  }

  @Override
  public SyncRepository get() {
    // The DAO provider is called before the cache provider, and neither is called until get()
    // runs.
    return newInstance(syncDaoProvider.get(), syncMemoryCacheProvider.get());
  }

  public static SyncRepository_Factory create(
      Provider<SyncDao> syncDaoProvider, Provider<SyncMemoryCache> syncMemoryCacheProvider) {
    return new SyncRepository_Factory(syncDaoProvider, syncMemoryCacheProvider);
  }

  public static SyncRepository newInstance(SyncDao syncDao, SyncMemoryCache syncMemoryCache) {
    return new SyncRepository(syncDao, syncMemoryCache);
  }
}
