/*
 * Dagger factory for RealChatDependencies. It collects eight use cases (talk, message, config,
 * block-profile, typing, presence, user and ads) into one object. Providers are stored when create
 * runs and are only resolved in get, which passes their values in a fixed order to newInstance.
 * newInstance is the single place that calls the RealChatDependencies constructor, so a change to
 * that constructor's parameters has to be made in the fields, constructor, create, get and
 * newInstance together.
 */
package com.mivavan.chat.app.ui.chat;

import com.mivavan.chat.app.data.usecase.AdsUseCase;
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase;
import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.MessageUseCase;
import com.mivavan.chat.app.data.usecase.PresenceUseCase;
import com.mivavan.chat.app.data.usecase.TalkUseCase;
import com.mivavan.chat.app.data.usecase.TypingUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealChatDependencies_Factory implements Factory<RealChatDependencies> {
  /**
   * One provider field for each use case. All eight are kept for the factory's whole life and none
   * is called before get.
   */
  private final Provider<TalkUseCase> talkUseCaseProvider;

  private final Provider<MessageUseCase> messageUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<BlockProfileUseCase> blockProfileUseCaseProvider;

  private final Provider<TypingUseCase> typingUseCaseProvider;

  private final Provider<PresenceUseCase> presenceUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AdsUseCase> adsUseCaseProvider;

  /**
   * Private, so create is the public entry point. It only assigns fields and does no null checks,
   * so a null provider surfaces as a NullPointerException the first time get runs.
   */
  private RealChatDependencies_Factory(Provider<TalkUseCase> talkUseCaseProvider,
      Provider<MessageUseCase> messageUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<BlockProfileUseCase> blockProfileUseCaseProvider,
      Provider<TypingUseCase> typingUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<AdsUseCase> adsUseCaseProvider) {
    this.talkUseCaseProvider = talkUseCaseProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.blockProfileUseCaseProvider = blockProfileUseCaseProvider;
    this.typingUseCaseProvider = typingUseCaseProvider;
    this.presenceUseCaseProvider = presenceUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.adsUseCaseProvider = adsUseCaseProvider;
  }

  @Override
  public RealChatDependencies get() {
    // Every call resolves all eight providers and builds a new RealChatDependencies. Whether the
    // use cases inside are shared between results depends only on how each provider is scoped.
    // Arguments are passed by position in the order newInstance declares them. Each has a distinct
    // type, so putting two in the wrong order fails to compile.
    return newInstance(talkUseCaseProvider.get(), messageUseCaseProvider.get(), configUseCaseProvider.get(), blockProfileUseCaseProvider.get(), typingUseCaseProvider.get(), presenceUseCaseProvider.get(), userUseCaseProvider.get(), adsUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers without resolving them. Resolution happens
   * later, in get.
   */
  public static RealChatDependencies_Factory create(Provider<TalkUseCase> talkUseCaseProvider,
      Provider<MessageUseCase> messageUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<BlockProfileUseCase> blockProfileUseCaseProvider,
      Provider<TypingUseCase> typingUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<AdsUseCase> adsUseCaseProvider) {
    return new RealChatDependencies_Factory(talkUseCaseProvider, messageUseCaseProvider, configUseCaseProvider, blockProfileUseCaseProvider, typingUseCaseProvider, presenceUseCaseProvider, userUseCaseProvider, adsUseCaseProvider);
  }

  /**
   * Builds from use cases that are already resolved and does not touch any provider. get sends
   * every instance it creates through this method.
   */
  public static RealChatDependencies newInstance(TalkUseCase talkUseCase,
      MessageUseCase messageUseCase, ConfigUseCase configUseCase,
      BlockProfileUseCase blockProfileUseCase, TypingUseCase typingUseCase,
      PresenceUseCase presenceUseCase, UserUseCase userUseCase, AdsUseCase adsUseCase) {
    return new RealChatDependencies(talkUseCase, messageUseCase, configUseCase, blockProfileUseCase, typingUseCase, presenceUseCase, userUseCase, adsUseCase);
  }
}
