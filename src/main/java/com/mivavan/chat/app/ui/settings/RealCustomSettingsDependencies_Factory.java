/*
 * Dagger factory for RealCustomSettingsDependencies that holds providers for the Application and
 * four use cases. get draws one value from each provider and passes them, in constructor order, to
 * newInstance, which calls the constructor directly. create is the only way to build the factory,
 * because its constructor is private.
 */
package com.mivavan.chat.app.ui.settings;

import android.app.Application;

import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.PresenceUseCase;
import com.mivavan.chat.app.data.usecase.TalkUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealCustomSettingsDependencies_Factory implements Factory<RealCustomSettingsDependencies> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<TalkUseCase> talkUseCaseProvider;

  private final Provider<PresenceUseCase> presenceUseCaseProvider;

  /**
   * Private, so instances come only through create.
   */
  private RealCustomSettingsDependencies_Factory(Provider<Application> applicationProvider,
      Provider<ConfigUseCase> configUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<TalkUseCase> talkUseCaseProvider, Provider<PresenceUseCase> presenceUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.talkUseCaseProvider = talkUseCaseProvider;
    this.presenceUseCaseProvider = presenceUseCaseProvider;
  }

  @Override
  public RealCustomSettingsDependencies get() {
    // Every call asks each provider again, so a new RealCustomSettingsDependencies is built on
    // each call. Whether its use cases are shared depends on each provider's scope.
    return newInstance(applicationProvider.get(), configUseCaseProvider.get(), userUseCaseProvider.get(), talkUseCaseProvider.get(), presenceUseCaseProvider.get());
  }

  public static RealCustomSettingsDependencies_Factory create(
      Provider<Application> applicationProvider, Provider<ConfigUseCase> configUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<TalkUseCase> talkUseCaseProvider,
      Provider<PresenceUseCase> presenceUseCaseProvider) {
    return new RealCustomSettingsDependencies_Factory(applicationProvider, configUseCaseProvider, userUseCaseProvider, talkUseCaseProvider, presenceUseCaseProvider);
  }

  /**
   * Takes values that are already resolved, so callers can build the object without providers. The
   * arguments go to the constructor in the order they are listed.
   */
  public static RealCustomSettingsDependencies newInstance(Application application,
      ConfigUseCase configUseCase, UserUseCase userUseCase, TalkUseCase talkUseCase,
      PresenceUseCase presenceUseCase) {
    return new RealCustomSettingsDependencies(application, configUseCase, userUseCase, talkUseCase, presenceUseCase);
  }
}
