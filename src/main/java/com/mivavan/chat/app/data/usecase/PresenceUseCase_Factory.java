/*
 * Builds PresenceUseCase objects from six providers: the socket, config, blocked, user, talk and
 * report repositories. create keeps the providers, get() resolves one value from each in
 * constructor order, and newInstance calls the PresenceUseCase constructor. The factory caches
 * nothing, so every get() returns a new PresenceUseCase.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.BlockedRepository;
import com.mivavan.chat.app.data.repository.ConfigRepository;
import com.mivavan.chat.app.data.repository.ReportRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.repository.TalkRepository;
import com.mivavan.chat.app.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenceUseCase_Factory implements Factory<PresenceUseCase> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<BlockedRepository> blockedRepositoryProvider;

  /**
   * When this provider is a UserRepository_Factory, each PresenceUseCase gets a UserRepository
   * that no other object holds, because that factory builds a new one on every call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TalkRepository> talkRepositoryProvider;

  /**
   * The report and blocked repositories are also inputs to ReportProfileUseCase and
   * BlockProfileUseCase. Whether those objects share instances with this one depends only on what
   * the supplied providers return.
   */
  private final Provider<ReportRepository> reportRepositoryProvider;

  private PresenceUseCase_Factory(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.blockedRepositoryProvider = blockedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.talkRepositoryProvider = talkRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  /**
   * The six provider calls run left to right. If, say, the fourth one (userRepositoryProvider)
   * throws, the talk and report providers are never asked and no PresenceUseCase is built.
   */
  @Override
  public PresenceUseCase get() {
    return newInstance(
        socketRepositoryProvider.get(),
        configRepositoryProvider.get(),
        blockedRepositoryProvider.get(),
        userRepositoryProvider.get(),
        talkRepositoryProvider.get(),
        reportRepositoryProvider.get());
  }

  public static PresenceUseCase_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new PresenceUseCase_Factory(
        socketRepositoryProvider,
        configRepositoryProvider,
        blockedRepositoryProvider,
        userRepositoryProvider,
        talkRepositoryProvider,
        reportRepositoryProvider);
  }

  /**
   * All parameter types are distinct, so reordering the arguments against the constructor fails to
   * compile.
   */
  public static PresenceUseCase newInstance(
      SocketRepository socketRepository,
      ConfigRepository configRepository,
      BlockedRepository blockedRepository,
      UserRepository userRepository,
      TalkRepository talkRepository,
      ReportRepository reportRepository) {
    return new PresenceUseCase(
        socketRepository,
        configRepository,
        blockedRepository,
        userRepository,
        talkRepository,
        reportRepository);
  }
}
