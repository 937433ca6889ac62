/*
 * Dagger factory for RealSplashScreenDependencies, backed by providers for seven use cases. create
 * stores the providers through the private constructor. get resolves one value from each provider
 * and hands them to newInstance in constructor order. newInstance calls the constructor directly,
 * so code that already holds the use cases can build the object without providers.
 */
package com.mivavan.chat.app.ui.splash;

import com.mivavan.chat.app.data.usecase.AdsUseCase;
import com.mivavan.chat.app.data.usecase.AlertUseCase;
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase;
import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.FirebaseUseCase;
import com.mivavan.chat.app.data.usecase.TalkUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealSplashScreenDependencies_Factory implements Factory<RealSplashScreenDependencies> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<BlockProfileUseCase> blockProfileUseCaseProvider;

  private final Provider<AlertUseCase> alertUseCaseProvider;

  private final Provider<FirebaseUseCase> firebaseUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<TalkUseCase> talkUseCaseProvider;

  private final Provider<AdsUseCase> adsUseCaseProvider;

  /**
   * Private, so the factory is only built through create.
   */
  private RealSplashScreenDependencies_Factory(Provider<ConfigUseCase> configUseCaseProvider,
      Provider<BlockProfileUseCase> blockProfileUseCaseProvider,
      Provider<AlertUseCase> alertUseCaseProvider, Provider<FirebaseUseCase> firebaseUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<TalkUseCase> talkUseCaseProvider,
      Provider<AdsUseCase> adsUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
    this.blockProfileUseCaseProvider = blockProfileUseCaseProvider;
    this.alertUseCaseProvider = alertUseCaseProvider;
    this.firebaseUseCaseProvider = firebaseUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.talkUseCaseProvider = talkUseCaseProvider;
    this.adsUseCaseProvider = adsUseCaseProvider;
  }

  @Override
  public RealSplashScreenDependencies get() {
    // Each call resolves all seven providers afresh and builds a new object. Whether those use
    // cases are shared between objects depends on each provider's own scope.
    return newInstance(configUseCaseProvider.get(), blockProfileUseCaseProvider.get(), alertUseCaseProvider.get(), firebaseUseCaseProvider.get(), userUseCaseProvider.get(), talkUseCaseProvider.get(), adsUseCaseProvider.get());
  }

  /**
   * The parameter order here is the order the fields are stored and the order get passes values
   * on.
   */
  public static RealSplashScreenDependencies_Factory create(
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<BlockProfileUseCase> blockProfileUseCaseProvider,
      Provider<AlertUseCase> alertUseCaseProvider,
      Provider<FirebaseUseCase> firebaseUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<TalkUseCase> talkUseCaseProvider, Provider<AdsUseCase> adsUseCaseProvider) {
    return new RealSplashScreenDependencies_Factory(configUseCaseProvider, blockProfileUseCaseProvider, alertUseCaseProvider, firebaseUseCaseProvider, userUseCaseProvider, talkUseCaseProvider, adsUseCaseProvider);
  }

  /**
   * The order is config, block profile, alert, Firebase, user, talk and ads. It must match the
   * RealSplashScreenDependencies constructor.
   */
  public static RealSplashScreenDependencies newInstance(ConfigUseCase configUseCase,
      BlockProfileUseCase blockProfileUseCase, AlertUseCase alertUseCase,
      FirebaseUseCase firebaseUseCase, UserUseCase userUseCase, TalkUseCase talkUseCase,
      AdsUseCase adsUseCase) {
    return new RealSplashScreenDependencies(configUseCase, blockProfileUseCase, alertUseCase, firebaseUseCase, userUseCase, talkUseCase, adsUseCase);
  }
}
