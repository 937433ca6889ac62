/*
 * Builds SocketSessionUseCase objects from eleven providers: the SocketRepository, nine use cases
 * (Firebase, user, config, message, talk, presence, typing, alert and billing) and the
 * MediaTransferRepository. create stores the providers, get() resolves each in constructor order,
 * and newInstance calls the SocketSessionUseCase constructor. Since most inputs are use cases, one
 * get() here can cascade through other factories; for example, a MessageUseCase_Factory behind
 * messageUseCaseProvider would resolve its own ten providers first.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.MediaTransferRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SocketSessionUseCase_Factory implements Factory<SocketSessionUseCase> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  /**
   * FirebaseUseCase and ConfigUseCase come from separate providers. If both are backed by the
   * factories in this package, the FirebaseUseCase holds a different ConfigUseCase from the one
   * passed in directly here, since each factory get() builds a new one.
   */
  private final Provider<FirebaseUseCase> firebaseUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<MessageUseCase> messageUseCaseProvider;

  /**
   * MessageUseCase is resolved before TalkUseCase, and a MessageUseCase_Factory would itself ask a
   * TalkUseCase provider. So two TalkUseCase objects can exist per session when the providers do
   * not share one.
   */
  private final Provider<TalkUseCase> talkUseCaseProvider;

  private final Provider<PresenceUseCase> presenceUseCaseProvider;

  private final Provider<TypingUseCase> typingUseCaseProvider;

  private final Provider<AlertUseCase> alertUseCaseProvider;

  private final Provider<BillingUseCase> billingUseCaseProvider;

  /**
   * Besides SocketRepository, this is the only repository taken directly. MessageUseCase also
   * receives a MediaTransferRepository through its own provider.
   */
  private final Provider<MediaTransferRepository> mediaTransferRepositoryProvider;

  private SocketSessionUseCase_Factory(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<FirebaseUseCase> firebaseUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<MessageUseCase> messageUseCaseProvider,
      Provider<TalkUseCase> talkUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider,
      Provider<TypingUseCase> typingUseCaseProvider,
      Provider<AlertUseCase> alertUseCaseProvider,
      Provider<BillingUseCase> billingUseCaseProvider,
      Provider<MediaTransferRepository> mediaTransferRepositoryProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.firebaseUseCaseProvider = firebaseUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
    this.talkUseCaseProvider = talkUseCaseProvider;
    this.presenceUseCaseProvider = presenceUseCaseProvider;
    this.typingUseCaseProvider = typingUseCaseProvider;
    this.alertUseCaseProvider = alertUseCaseProvider;
    this.billingUseCaseProvider = billingUseCaseProvider;
    this.mediaTransferRepositoryProvider = mediaTransferRepositoryProvider;
  }

  /**
   * The eleven provider calls run left to right. An exception in any of them stops the whole
   * build, leaving the objects already resolved unused and the later providers uncalled.
   */
  @Override
  public SocketSessionUseCase get() {
    return newInstance(
        socketRepositoryProvider.get(),
        firebaseUseCaseProvider.get(),
        userUseCaseProvider.get(),
        configUseCaseProvider.get(),
        messageUseCaseProvider.get(),
        talkUseCaseProvider.get(),
        presenceUseCaseProvider.get(),
        typingUseCaseProvider.get(),
        alertUseCaseProvider.get(),
        billingUseCaseProvider.get(),
        mediaTransferRepositoryProvider.get());
  }

  public static SocketSessionUseCase_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<FirebaseUseCase> firebaseUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<MessageUseCase> messageUseCaseProvider,
      Provider<TalkUseCase> talkUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider,
      Provider<TypingUseCase> typingUseCaseProvider,
      Provider<AlertUseCase> alertUseCaseProvider,
      Provider<BillingUseCase> billingUseCaseProvider,
      Provider<MediaTransferRepository> mediaTransferRepositoryProvider) {
    return new SocketSessionUseCase_Factory(
        socketRepositoryProvider,
        firebaseUseCaseProvider,
        userUseCaseProvider,
        configUseCaseProvider,
        messageUseCaseProvider,
        talkUseCaseProvider,
        presenceUseCaseProvider,
        typingUseCaseProvider,
        alertUseCaseProvider,
        billingUseCaseProvider,
        mediaTransferRepositoryProvider);
  }

  /**
   * Every parameter type is different, so an argument in the wrong position is a compile error
   * rather than a silent swap.
   */
  public static SocketSessionUseCase newInstance(
      SocketRepository socketRepository,
      FirebaseUseCase firebaseUseCase,
      UserUseCase userUseCase,
      ConfigUseCase configUseCase,
      MessageUseCase messageUseCase,
      TalkUseCase talkUseCase,
      PresenceUseCase presenceUseCase,
      TypingUseCase typingUseCase,
      AlertUseCase alertUseCase,
      BillingUseCase billingUseCase,
      MediaTransferRepository mediaTransferRepository) {
    return new SocketSessionUseCase(
        socketRepository,
        firebaseUseCase,
        userUseCase,
        configUseCase,
        messageUseCase,
        talkUseCase,
        presenceUseCase,
        typingUseCase,
        alertUseCase,
        billingUseCase,
        mediaTransferRepository);
  }
}
