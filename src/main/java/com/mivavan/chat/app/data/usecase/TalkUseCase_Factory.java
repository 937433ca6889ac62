/*
 * Builds TalkUseCase objects for Dagger from eight repository providers: socket, talk, sync,
 * config, message, user, blocked and report. create() stores the providers and get() pulls one
 * value from each. newInstance() then calls the TalkUseCase constructor directly, so it can also
 * be called with plain repositories outside the graph. The factory holds no state except the
 * providers, which are fixed when it is built.
 */
package com.mivavan.chat.app.data.usecase;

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

public final class TalkUseCase_Factory implements Factory<TalkUseCase> {
  /**
   * Providers are kept rather than resolved values, so each get() resolves them again. Whether
   * that gives the same repository each time depends on how each one is bound.
   */
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<TalkRepository> talkRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BlockedRepository> blockedRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Private, so instances come only from create(). Providers are not checked for null here, so a
   * null provider fails only when get() calls it.
   */
  private TalkUseCase_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.talkRepositoryProvider = talkRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.blockedRepositoryProvider = blockedRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public TalkUseCase get() {
    // Calls get() on all eight providers from left to right in constructor order, so a provider
    // that throws stops the call before any TalkUseCase is constructed.
    return newInstance(socketRepositoryProvider.get(), talkRepositoryProvider.get(), syncRepositoryProvider.get(), configRepositoryProvider.get(), messageRepositoryProvider.get(), userRepositoryProvider.get(), blockedRepositoryProvider.get(), reportRepositoryProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so building the factory never touches a
   * repository.
   */
  public static TalkUseCase_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new TalkUseCase_Factory(socketRepositoryProvider, talkRepositoryProvider, syncRepositoryProvider, configRepositoryProvider, messageRepositoryProvider, userRepositoryProvider, blockedRepositoryProvider, reportRepositoryProvider);
  }

  /**
   * Argument order follows the TalkUseCase constructor. Every parameter has a distinct repository
   * type, so a reordering fails to compile rather than silently swapping dependencies.
   */
  public static TalkUseCase newInstance(SocketRepository socketRepository,
      TalkRepository talkRepository, SyncRepository syncRepository,
      ConfigRepository configRepository, MessageRepository messageRepository,
      UserRepository userRepository, BlockedRepository blockedRepository,
      ReportRepository reportRepository) {
    return new TalkUseCase(socketRepository, talkRepository, syncRepository, configRepository, messageRepository, userRepository, blockedRepository, reportRepository);
  }
}
