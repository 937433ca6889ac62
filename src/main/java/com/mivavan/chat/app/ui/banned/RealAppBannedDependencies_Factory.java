/*
 * Builds RealAppBannedDependencies for Dagger from four providers: an Application and the user,
 * alert and talk use cases. get() reads each provider once per call and hands the values to
 * newInstance, which calls the constructor with the arguments in that same order.
 */
package com.mivavan.chat.app.ui.banned;

import android.app.Application;

import com.mivavan.chat.app.data.usecase.AlertUseCase;
import com.mivavan.chat.app.data.usecase.TalkUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealAppBannedDependencies_Factory implements Factory<RealAppBannedDependencies> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AlertUseCase> alertUseCaseProvider;

  private final Provider<TalkUseCase> talkUseCaseProvider;

  private RealAppBannedDependencies_Factory(Provider<Application> applicationProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<AlertUseCase> alertUseCaseProvider,
      Provider<TalkUseCase> talkUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.alertUseCaseProvider = alertUseCaseProvider;
    this.talkUseCaseProvider = talkUseCaseProvider;
  }

  @Override
  public RealAppBannedDependencies get() {
    // Providers are read in constructor order: application, user, alert, then talk. Each call
    // produces a new dependencies object, although the use cases inside may be shared if their
    // providers are scoped.
    return newInstance(applicationProvider.get(), userUseCaseProvider.get(), alertUseCaseProvider.get(), talkUseCaseProvider.get());
  }

  public static RealAppBannedDependencies_Factory create(
      Provider<Application> applicationProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<AlertUseCase> alertUseCaseProvider, Provider<TalkUseCase> talkUseCaseProvider) {
    return new RealAppBannedDependencies_Factory(applicationProvider, userUseCaseProvider, alertUseCaseProvider, talkUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold all four values; it builds the object
   * directly without touching any provider.
   */
  public static RealAppBannedDependencies newInstance(Application application, UserUseCase uuc,
      AlertUseCase auc, TalkUseCase tuc) {
    return new RealAppBannedDependencies(application, uuc, auc, tuc);
  }
}
