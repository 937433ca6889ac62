/*
 * Builds BlockProfileUseCase objects around a single BlockedRepository provider, which get()
 * resolves again on each call.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.BlockedRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockProfileUseCase_Factory implements Factory<BlockProfileUseCase> {
  private final Provider<BlockedRepository> blockedRepositoryProvider;

  private BlockProfileUseCase_Factory(Provider<BlockedRepository> blockedRepositoryProvider) {
    this.blockedRepositoryProvider = blockedRepositoryProvider;
  }

  /**
   * newInstance uses new, so each call returns a fresh BlockProfileUseCase, even when the provider
   * hands back the same BlockedRepository every time.
   */
  @Override
  public BlockProfileUseCase get() {
    return newInstance(blockedRepositoryProvider.get());
  }

  public static BlockProfileUseCase_Factory create(
      Provider<BlockedRepository> blockedRepositoryProvider) {
    return new BlockProfileUseCase_Factory(blockedRepositoryProvider);
  }

  public static BlockProfileUseCase newInstance(BlockedRepository blockedRepository) {
    return new BlockProfileUseCase(blockedRepository);
  }
}
