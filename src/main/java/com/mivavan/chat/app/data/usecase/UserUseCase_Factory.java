/*
 * Builds UserUseCase instances from nine repository providers plus a provider of FirebaseUseCase,
 * so one use case depends on another. A FirebaseUseCase must be obtainable before a UserUseCase
 * can be built. create() keeps the ten providers, get() resolves them and passes the values to
 * newInstance(), and newInstance() calls the UserUseCase constructor. Unlike the talk and typing
 * factories, this one also takes an alert repository.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.AlertRepository;
import com.mivavan.chat.app.data.repository.BlockedRepository;
import com.mivavan.chat.app.data.repository.ConfigRepository;
import com.mivavan.chat.app.data.repository.MessageRepository;
import com.mivavan.chat.app.data.repository.ReportRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.repository.SyncRepository;
import com.mivavan.chat.app.data.repository.TalkRepository;
import com.mivavan.chat.app.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<BlockedRepository> blockedRepositoryProvider;

  private final Provider<TalkRepository> talkRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The only dependency here that is a use case rather than a repository. It is resolved last in
   * get(), after all nine repositories.
   */
  private final Provider<FirebaseUseCase> firebaseUseCaseProvider;

  /**
   * Parameter order differs from TalkUseCase_Factory: sync and alert come right after socket, and
   * user comes near the end. The names, not the positions, tie each provider to its role.
   */
  private UserUseCase_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseUseCase> firebaseUseCaseProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.blockedRepositoryProvider = blockedRepositoryProvider;
    this.talkRepositoryProvider = talkRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseUseCaseProvider = firebaseUseCaseProvider;
  }

  @Override
  public UserUseCase get() {
    // Resolves all ten providers from left to right, ending with firebaseUseCaseProvider, and
    // builds a new UserUseCase from the results. An exception from any provider ends the call with
    // no use case built.
    return newInstance(socketRepositoryProvider.get(), syncRepositoryProvider.get(), alertRepositoryProvider.get(), configRepositoryProvider.get(), blockedRepositoryProvider.get(), talkRepositoryProvider.get(), messageRepositoryProvider.get(), reportRepositoryProvider.get(), userRepositoryProvider.get(), firebaseUseCaseProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so creating the factory never builds a
   * repository or a FirebaseUseCase.
   */
  public static UserUseCase_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseUseCase> firebaseUseCaseProvider) {
    return new UserUseCase_Factory(socketRepositoryProvider, syncRepositoryProvider, alertRepositoryProvider, configRepositoryProvider, blockedRepositoryProvider, talkRepositoryProvider, messageRepositoryProvider, reportRepositoryProvider, userRepositoryProvider, firebaseUseCaseProvider);
  }

  /**
   * Bypasses providers entirely: callers pass ready objects in the order of the UserUseCase
   * constructor. Every parameter type differs, so a mismatch fails to compile.
   */
  public static UserUseCase newInstance(SocketRepository socketRepository,
      SyncRepository syncRepository, AlertRepository alertRepository,
      ConfigRepository configRepository, BlockedRepository blockedRepository,
      TalkRepository talkRepository, MessageRepository messageRepository,
      ReportRepository reportRepository, UserRepository userRepository,
      FirebaseUseCase firebaseUseCase) {
    return new UserUseCase(socketRepository, syncRepository, alertRepository, configRepository, blockedRepository, talkRepository, messageRepository, reportRepository, userRepository, firebaseUseCase);
  }
}
