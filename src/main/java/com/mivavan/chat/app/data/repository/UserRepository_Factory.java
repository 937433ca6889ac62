/*
 * Builds UserRepository objects from two providers, a ConfigRepository and a
 * UserRemoteAccountDataSource. create only stores the providers and does not call them; each get()
 * then asks both providers for a value and hands the two values to newInstance, which calls the
 * constructor.
 */
package com.mivavan.chat.app.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRemoteAccountDataSource> remoteAccountDataSourceProvider;

  private UserRepository_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRemoteAccountDataSource> remoteAccountDataSourceProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.remoteAccountDataSourceProvider = remoteAccountDataSourceProvider;
  }

  /**
   * Dependencies are resolved only here, left to right in constructor order. The factory keeps no
   * instance, so two calls return two distinct UserRepository objects.
   */
  @Override
  public UserRepository get() {
    return newInstance(
        configRepositoryProvider.get(), remoteAccountDataSourceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRemoteAccountDataSource> remoteAccountDataSourceProvider) {
    return new UserRepository_Factory(configRepositoryProvider, remoteAccountDataSourceProvider);
  }

  public static UserRepository newInstance(
      ConfigRepository configRepository, UserRemoteAccountDataSource remoteAccountDataSource) {
    return new UserRepository(configRepository, remoteAccountDataSource);
  }
}
