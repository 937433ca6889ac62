/*
 * Assembles RealTalkListDependencies from ten providers: the application, the socket repository
 * and eight use cases. create stores them, and each get asks every provider for a value in one
 * fixed order and passes the values to newInstance, which calls the constructor. Nothing is
 * requested from a provider until get runs, so building the factory does no work beyond storing
 * references.
 */
package com.mivavan.chat.app.ui.talks;

import android.app.Application;

import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.usecase.AdsUseCase;
import com.mivavan.chat.app.data.usecase.AlertUseCase;
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase;
import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.PresenceUseCase;
import com.mivavan.chat.app.data.usecase.TalkUseCase;
import com.mivavan.chat.app.data.usecase.TypingUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealTalkListDependencies_Factory implements Factory<RealTalkListDependencies> {
  /**
   * Each field holds one provider and is read only in get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<AlertUseCase> alertUseCaseProvider;

  private final Provider<AdsUseCase> adsUseCaseProvider;

  private final Provider<PresenceUseCase> presenceUseCaseProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<TalkUseCase> talkUseCaseProvider;

  private final Provider<TypingUseCase> typingUseCaseProvider;

  private final Provider<BlockProfileUseCase> blockProfileUseCaseProvider;

  /**
   * Private; callers go through create, which forwards the ten providers in this same order.
   */
  private RealTalkListDependencies_Factory(Provider<Application> applicationProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ConfigUseCase> configUseCaseProvider,
      Provider<AlertUseCase> alertUseCaseProvider, Provider<AdsUseCase> adsUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<TalkUseCase> talkUseCaseProvider, Provider<TypingUseCase> typingUseCaseProvider,
      Provider<BlockProfileUseCase> blockProfileUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.alertUseCaseProvider = alertUseCaseProvider;
    this.adsUseCaseProvider = adsUseCaseProvider;
    this.presenceUseCaseProvider = presenceUseCaseProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.talkUseCaseProvider = talkUseCaseProvider;
    this.typingUseCaseProvider = typingUseCaseProvider;
    this.blockProfileUseCaseProvider = blockProfileUseCaseProvider;
  }

  @Override
  public RealTalkListDependencies get() {
    // Java evaluates these arguments left to right, so the application is requested first and the
    // block profile use case last; if any provider throws, the constructor never runs and nothing
    // partial is returned.
    return newInstance(applicationProvider.get(), userUseCaseProvider.get(), configUseCaseProvider.get(), alertUseCaseProvider.get(), adsUseCaseProvider.get(), presenceUseCaseProvider.get(), socketRepositoryProvider.get(), talkUseCaseProvider.get(), typingUseCaseProvider.get(), blockProfileUseCaseProvider.get());
  }

  public static RealTalkListDependencies_Factory create(Provider<Application> applicationProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ConfigUseCase> configUseCaseProvider,
      Provider<AlertUseCase> alertUseCaseProvider, Provider<AdsUseCase> adsUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<TalkUseCase> talkUseCaseProvider, Provider<TypingUseCase> typingUseCaseProvider,
      Provider<BlockProfileUseCase> blockProfileUseCaseProvider) {
    // Forwards its ten providers unchanged into the private constructor.
    return new RealTalkListDependencies_Factory(applicationProvider, userUseCaseProvider, configUseCaseProvider, alertUseCaseProvider, adsUseCaseProvider, presenceUseCaseProvider, socketRepositoryProvider, talkUseCaseProvider, typingUseCaseProvider, blockProfileUseCaseProvider);
  }

  /**
   * Parameter order follows the RealTalkListDependencies constructor, and get passes its values in
   * that order.
   */
  public static RealTalkListDependencies newInstance(Application application,
      UserUseCase userUseCase, ConfigUseCase configUseCase, AlertUseCase alertUseCase,
      AdsUseCase adsUseCase, PresenceUseCase presenceUseCase,
      SocketRepository socketRepository, TalkUseCase talkUseCase, TypingUseCase typingUseCase,
      BlockProfileUseCase blockProfileUseCase) {
    // Builds a new object on each call; any sharing among the ten arguments comes from how their
    // providers are bound.
    return new RealTalkListDependencies(application, userUseCase, configUseCase, alertUseCase, adsUseCase, presenceUseCase, socketRepository, talkUseCase, typingUseCase, blockProfileUseCase);
  }
}
