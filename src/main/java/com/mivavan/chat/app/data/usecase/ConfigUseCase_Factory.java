/*
 * Builds ConfigUseCase objects from SocketRepository, ConfigRepository and UserRepository
 * providers. create only stores the three providers; get() takes one value from each, in
 * constructor order, and hands them to newInstance.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.ConfigRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigUseCase_Factory implements Factory<ConfigUseCase> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * When this provider is a UserRepository_Factory, each ConfigUseCase built here gets its own new
   * UserRepository. That factory resolves a ConfigRepository from its own provider, which can be a
   * different instance from the one passed here.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private ConfigUseCase_Factory(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ConfigUseCase get() {
    return newInstance(
        socketRepositoryProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ConfigUseCase_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConfigUseCase_Factory(
        socketRepositoryProvider, configRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The three parameter types are distinct, so a call with the arguments out of order fails to
   * compile instead of swapping dependencies.
   */
  public static ConfigUseCase newInstance(
      SocketRepository socketRepository,
      ConfigRepository configRepository,
      UserRepository userRepository) {
    return new ConfigUseCase(socketRepository, configRepository, userRepository);
  }
}
