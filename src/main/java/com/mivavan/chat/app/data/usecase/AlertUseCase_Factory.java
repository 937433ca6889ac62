/*
 * Builds AlertUseCase objects from a SocketRepository provider and an AlertRepository provider.
 * The private constructor makes create the only way to get a factory, and get() resolves both
 * providers before it delegates to newInstance.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.AlertRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlertUseCase_Factory implements Factory<AlertUseCase> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private AlertUseCase_Factory(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public AlertUseCase get() {
    return newInstance(socketRepositoryProvider.get(), alertRepositoryProvider.get());
  }

  /**
   * Null providers are accepted without a check. The failure shows up later, as a
   * NullPointerException on the first get().
   */
  public static AlertUseCase_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider) {
    return new AlertUseCase_Factory(socketRepositoryProvider, alertRepositoryProvider);
  }

  public static AlertUseCase newInstance(
      SocketRepository socketRepository, AlertRepository alertRepository) {
    return new AlertUseCase(socketRepository, alertRepository);
  }
}
