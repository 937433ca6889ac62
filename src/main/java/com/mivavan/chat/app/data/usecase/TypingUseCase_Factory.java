/*
 * Supplies TypingUseCase instances from three providers: the socket, blocked and user
 * repositories. get() resolves each provider and passes the results to newInstance(), which can
 * also be called directly with plain repositories.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.BlockedRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TypingUseCase_Factory implements Factory<TypingUseCase> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<BlockedRepository> blockedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only create() calls this constructor, and the providers stay fixed for the factory's lifetime.
   */
  private TypingUseCase_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.blockedRepositoryProvider = blockedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TypingUseCase get() {
    // Resolves the three providers from left to right on every call, and each call builds a
    // separate TypingUseCase.
    return newInstance(socketRepositoryProvider.get(), blockedRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static TypingUseCase_Factory create(Provider<SocketRepository> socketRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TypingUseCase_Factory(socketRepositoryProvider, blockedRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Parameter order matches the TypingUseCase constructor: socket, blocked, user.
   */
  public static TypingUseCase newInstance(SocketRepository socketRepository,
      BlockedRepository blockedRepository, UserRepository userRepository) {
    return new TypingUseCase(socketRepository, blockedRepository, userRepository);
  }
}
