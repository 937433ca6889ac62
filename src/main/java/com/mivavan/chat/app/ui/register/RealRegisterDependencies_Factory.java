/*
 * Builds RealRegisterDependencies from eight providers: an Application, a SocketRepository, an
 * AnalyticsTracker and the alert, user, config, socket-session and Firebase use cases. create()
 * stores the providers. Each get() asks every provider for a value and hands the results, in
 * constructor order, to newInstance, which calls the constructor. No instance is kept, so every
 * get() returns a new RealRegisterDependencies.
 */
package com.mivavan.chat.app.ui.register;

import android.app.Application;

import com.mivavan.chat.app.analytics.AnalyticsTracker;
import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.usecase.AlertUseCase;
import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.FirebaseUseCase;
import com.mivavan.chat.app.data.usecase.SocketSessionUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealRegisterDependencies_Factory implements Factory<RealRegisterDependencies> {
  // Providers rather than values are stored, so each dependency is resolved only when get() runs,
  // not when the factory is made.
  private final Provider<Application> applicationProvider;

  private final Provider<AlertUseCase> alertUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<SocketSessionUseCase> socketSessionUseCaseProvider;

  private final Provider<FirebaseUseCase> firebaseUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  // Private, so instances come only from create(), which forwards its eight arguments unchanged
  // and in the same order.
  private RealRegisterDependencies_Factory(Provider<Application> applicationProvider,
      Provider<AlertUseCase> alertUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<SocketSessionUseCase> socketSessionUseCaseProvider,
      Provider<FirebaseUseCase> firebaseUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.alertUseCaseProvider = alertUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.socketSessionUseCaseProvider = socketSessionUseCaseProvider;
    this.firebaseUseCaseProvider = firebaseUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RealRegisterDependencies get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order; if
    // one throws, no object is built and the later ones are not asked.
    return newInstance(applicationProvider.get(), alertUseCaseProvider.get(), userUseCaseProvider.get(), configUseCaseProvider.get(), socketRepositoryProvider.get(), socketSessionUseCaseProvider.get(), firebaseUseCaseProvider.get(), analyticsTrackerProvider.get());
  }

  public static RealRegisterDependencies_Factory create(
      Provider<Application> applicationProvider, Provider<AlertUseCase> alertUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ConfigUseCase> configUseCaseProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<SocketSessionUseCase> socketSessionUseCaseProvider,
      Provider<FirebaseUseCase> firebaseUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RealRegisterDependencies_Factory(applicationProvider, alertUseCaseProvider, userUseCaseProvider, configUseCaseProvider, socketRepositoryProvider, socketSessionUseCaseProvider, firebaseUseCaseProvider, analyticsTrackerProvider);
  }

  // Static so the constructor can be called without a factory; the eight values are passed by
  // position, so their order must match RealRegisterDependencies's constructor.
  public static RealRegisterDependencies newInstance(Application application, AlertUseCase auc,
      UserUseCase uuc, ConfigUseCase cuc, SocketRepository sockRepo, SocketSessionUseCase ssuc,
      FirebaseUseCase fuc, AnalyticsTracker tracker) {
    return new RealRegisterDependencies(application, auc, uuc, cuc, sockRepo, ssuc, fuc, tracker);
  }
}
