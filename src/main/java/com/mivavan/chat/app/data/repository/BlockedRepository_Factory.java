/*
 * Dagger factory for BlockedRepository: create() stores a provider for BlockedDao and one for
 * BlockedMemoryCache, and get() resolves both and passes them to newInstance, the one place here
 * that calls the constructor.
 */
package com.mivavan.chat.app.data.repository;

import com.mivavan.chat.app.data.dao.BlockedDao;
import com.mivavan.chat.app.data.memory.BlockedMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a BlockedRepository on each get(). Sharing one repository is up to the caller's
 * scoping, not this factory.
 */
public final class BlockedRepository_Factory implements Factory<BlockedRepository> {
  private final Provider<BlockedDao> blockedDaoProvider;

  private final Provider<BlockedMemoryCache> blockedMemoryCacheProvider;

  private BlockedRepository_Factory(
      Provider<BlockedDao> blockedDaoProvider, Provider<BlockedMemoryCache> blockedMemoryCacheProvider) {
    this.blockedDaoProvider = blockedDaoProvider;
    this.blockedMemoryCacheProvider = blockedMemoryCacheProvider;
  }

  @Override
  public BlockedRepository get() {
    // Both providers are called afresh on every get(), DAO first, matching the constructor's
    // argument order; whether they return the same objects each time depends on how they are
    // bound.
    return newInstance(blockedDaoProvider.get(), blockedMemoryCacheProvider.get());
  }

  public static BlockedRepository_Factory create(
      Provider<BlockedDao> blockedDaoProvider, Provider<BlockedMemoryCache> blockedMemoryCacheProvider) {
    return new BlockedRepository_Factory(blockedDaoProvider, blockedMemoryCacheProvider);
  }

  public static BlockedRepository newInstance(
      BlockedDao blockedDao, BlockedMemoryCache blockedMemoryCache) {
    return new BlockedRepository(blockedDao, blockedMemoryCache);
  }
}
