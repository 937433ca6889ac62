/*
 * Builds RealBlockedListDependencies for Dagger from a single BlockProfileUseCase provider. get()
 * reads the provider and passes the use case to newInstance, which calls the constructor, and
 * create() wraps a given provider in a new factory.
 */
package com.mivavan.chat.app.ui.blocked;

import com.mivavan.chat.app.data.usecase.BlockProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealBlockedListDependencies_Factory implements Factory<RealBlockedListDependencies> {
  private final Provider<BlockProfileUseCase> blockProfileUseCaseProvider;

  private RealBlockedListDependencies_Factory(
      Provider<BlockProfileUseCase> blockProfileUseCaseProvider) {
    this.blockProfileUseCaseProvider = blockProfileUseCaseProvider;
  }

  @Override
  public RealBlockedListDependencies get() {
    // The provider is read on every call, so each get() returns a new dependencies object.
    return newInstance(blockProfileUseCaseProvider.get());
  }

  public static RealBlockedListDependencies_Factory create(
      Provider<BlockProfileUseCase> blockProfileUseCaseProvider) {
    return new RealBlockedListDependencies_Factory(blockProfileUseCaseProvider);
  }

  public static RealBlockedListDependencies newInstance(BlockProfileUseCase bpuc) {
    return new RealBlockedListDependencies(bpuc);
  }
}
