/*
 * Builds RealBeforeTalkDependencies from a ConfigUseCase provider: create stores the provider, and
 * each get asks it for a use case and hands that to newInstance, which calls the constructor.
 */
package com.mivavan.chat.app.ui.talks;

import com.mivavan.chat.app.data.usecase.ConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealBeforeTalkDependencies_Factory implements Factory<RealBeforeTalkDependencies> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  private RealBeforeTalkDependencies_Factory(Provider<ConfigUseCase> configUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public RealBeforeTalkDependencies get() {
    // Returns a new dependencies object per call; whether the use case is shared depends on the
    // provider's binding.
    return newInstance(configUseCaseProvider.get());
  }

  public static RealBeforeTalkDependencies_Factory create(
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new RealBeforeTalkDependencies_Factory(configUseCaseProvider);
  }

  /**
   * Static, so a caller holding a plain ConfigUseCase can build the object without a provider.
   */
  public static RealBeforeTalkDependencies newInstance(ConfigUseCase configUseCase) {
    return new RealBeforeTalkDependencies(configUseCase);
  }
}
