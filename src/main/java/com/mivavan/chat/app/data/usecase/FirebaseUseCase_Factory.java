/*
 * Builds FirebaseUseCase objects from a ConfigUseCase provider, which is resolved on each get()
 * before newInstance is called.
 */
package com.mivavan.chat.app.data.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseUseCase_Factory implements Factory<FirebaseUseCase> {
  /**
   * If this provider is a ConfigUseCase_Factory, each FirebaseUseCase built here brings in a fresh
   * ConfigUseCase along with its three repositories.
   */
  private final Provider<ConfigUseCase> configUseCaseProvider;

  private FirebaseUseCase_Factory(Provider<ConfigUseCase> configUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public FirebaseUseCase get() {
    return newInstance(configUseCaseProvider.get());
  }

  public static FirebaseUseCase_Factory create(Provider<ConfigUseCase> configUseCaseProvider) {
    return new FirebaseUseCase_Factory(configUseCaseProvider);
  }

  public static FirebaseUseCase newInstance(ConfigUseCase configUseCase) {
    return new FirebaseUseCase(configUseCase);
  }
}
