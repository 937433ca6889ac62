/*
 * Supplies UploadUtils to the Dagger graph by holding one provider per constructor parameter and,
 * on each request, pulling a UserRepository and a ConfigRepository from them and passing both to
 * newInstance.
 */
package com.mivavan.chat.app.util;

import com.mivavan.chat.app.data.repository.ConfigRepository;
import com.mivavan.chat.app.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an UploadUtils on each get() call; the Dagger root wraps it in DoubleCheck, so the app
 * keeps one instance.
 */
public final class UploadUtils_Factory implements Factory<UploadUtils> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private UploadUtils_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public UploadUtils get() {
    // Both providers are asked again on every call; UploadUtils takes the two repositories only as
    // constructor parameters and keeps neither.
    return newInstance(userRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static UploadUtils_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // The constructor is private, so create is the only way to obtain a factory.
    return new UploadUtils_Factory(userRepositoryProvider, configRepositoryProvider);
  }

  /**
   * Builds from repositories the caller has already resolved, bypassing the providers.
   */
  public static UploadUtils newInstance(
      UserRepository userRepository, ConfigRepository configRepository) {
    return new UploadUtils(userRepository, configRepository);
  }
}
