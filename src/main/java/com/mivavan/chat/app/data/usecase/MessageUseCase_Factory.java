/*
 * Builds MessageUseCase objects from ten providers covering the socket, upload utilities, media
 * transfer, messages, config, talks, sync, blocked users and users. create stores the providers,
 * get() resolves all ten in one pass, and newInstance hands them to the MessageUseCase constructor
 * in the same fixed order. The constructor, create, get and newInstance all share that order, so
 * adding or removing a dependency means editing all four, together with the fields.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.data.repository.BlockedRepository;
import com.mivavan.chat.app.data.repository.ConfigRepository;
import com.mivavan.chat.app.data.repository.MediaTransferRepository;
import com.mivavan.chat.app.data.repository.MessageRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.repository.SyncRepository;
import com.mivavan.chat.app.data.repository.TalkRepository;
import com.mivavan.chat.app.data.repository.UserRepository;
import com.mivavan.chat.app.util.UploadUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageUseCase_Factory implements Factory<MessageUseCase> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<UploadUtils> uploadUtilsProvider;

  private final Provider<MediaTransferRepository> mediaTransferRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Both a TalkRepository and a TalkUseCase are injected. They come from separate providers, so
   * nothing here ties the TalkUseCase to the TalkRepository instance passed alongside it.
   */
  private final Provider<TalkRepository> talkRepositoryProvider;

  private final Provider<TalkUseCase> talkUseCaseProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<BlockedRepository> blockedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The constructor is private so that create is the single entry point. It only copies references
   * and calls none of the providers.
   */
  private MessageUseCase_Factory(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<UploadUtils> uploadUtilsProvider,
      Provider<MediaTransferRepository> mediaTransferRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<TalkUseCase> talkUseCaseProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.uploadUtilsProvider = uploadUtilsProvider;
    this.mediaTransferRepositoryProvider = mediaTransferRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.talkRepositoryProvider = talkRepositoryProvider;
    this.talkUseCaseProvider = talkUseCaseProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.blockedRepositoryProvider = blockedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolution happens here and not in create, so providers can be wired before their own
   * dependencies are ready. The ten get() calls run left to right, and an exception from any one
   * stops construction, leaving the later providers uncalled.
   */
  @Override
  public MessageUseCase get() {
    return newInstance(
        socketRepositoryProvider.get(),
        uploadUtilsProvider.get(),
        mediaTransferRepositoryProvider.get(),
        messageRepositoryProvider.get(),
        configRepositoryProvider.get(),
        talkRepositoryProvider.get(),
        talkUseCaseProvider.get(),
        syncRepositoryProvider.get(),
        blockedRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * create does not check the providers. A null one is stored and fails with a
   * NullPointerException only when get() reaches it.
   */
  public static MessageUseCase_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<UploadUtils> uploadUtilsProvider,
      Provider<MediaTransferRepository> mediaTransferRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TalkRepository> talkRepositoryProvider,
      Provider<TalkUseCase> talkUseCaseProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<BlockedRepository> blockedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessageUseCase_Factory(
        socketRepositoryProvider,
        uploadUtilsProvider,
        mediaTransferRepositoryProvider,
        messageRepositoryProvider,
        configRepositoryProvider,
        talkRepositoryProvider,
        talkUseCaseProvider,
        syncRepositoryProvider,
        blockedRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * newInstance lets a caller that holds ready objects build a MessageUseCase without providers.
   * Every parameter has a distinct type, so an argument in the wrong slot is rejected at compile
   * time.
   */
  public static MessageUseCase newInstance(
      SocketRepository socketRepository,
      UploadUtils uploadUtils,
      MediaTransferRepository mediaTransferRepository,
      MessageRepository messageRepository,
      ConfigRepository configRepository,
      TalkRepository talkRepository,
      TalkUseCase talkUseCase,
      SyncRepository syncRepository,
      BlockedRepository blockedRepository,
      UserRepository userRepository) {
    return new MessageUseCase(
        socketRepository,
        uploadUtils,
        mediaTransferRepository,
        messageRepository,
        configRepository,
        talkRepository,
        talkUseCase,
        syncRepository,
        blockedRepository,
        userRepository);
  }
}
