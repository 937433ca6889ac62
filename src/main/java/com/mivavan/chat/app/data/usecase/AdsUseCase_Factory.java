/*
 * Builds AdsUseCase objects from a ConfigRepository provider and an Android Context provider. Both
 * are resolved on every get() and passed to newInstance.
 */
package com.mivavan.chat.app.data.usecase;

import android.content.Context;

import com.mivavan.chat.app.data.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdsUseCase_Factory implements Factory<AdsUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Context> contextProvider;

  private AdsUseCase_Factory(
      Provider<ConfigRepository> configRepositoryProvider, Provider<Context> contextProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsUseCase get() {
    return newInstance(configRepositoryProvider.get(), contextProvider.get());
  }

  public static AdsUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider, Provider<Context> contextProvider) {
    return new AdsUseCase_Factory(configRepositoryProvider, contextProvider);
  }

  /**
   * newInstance does not use the providers, so a caller that already holds a ConfigRepository and
   * a Context can build an AdsUseCase directly. Its argument order must follow the AdsUseCase
   * constructor.
   */
  public static AdsUseCase newInstance(ConfigRepository configRepository, Context context) {
    return new AdsUseCase(configRepository, context);
  }
}
