/*
 * Builds BillingUseCase objects from five providers: three repositories, a UserUseCase and an
 * AnalyticsTracker. create captures the providers, get() resolves them in the order the
 * constructor takes them, and newInstance does the construction. Nothing is resolved until get()
 * runs, so a provider that cannot supply its value fails at that point, not when the factory is
 * created.
 */
package com.mivavan.chat.app.data.usecase;

import com.mivavan.chat.app.analytics.AnalyticsTracker;
import com.mivavan.chat.app.data.repository.BillingRepository;
import com.mivavan.chat.app.data.repository.SocketRepository;
import com.mivavan.chat.app.data.repository.SyncRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillingUseCase_Factory implements Factory<BillingUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  /**
   * The UserUseCase provider is resolved on every get(), so whatever that provider does to build a
   * UserUseCase runs as part of building each BillingUseCase.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private BillingUseCase_Factory(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * The five get() calls are Java arguments, so they run left to right. If one provider throws,
   * the providers after it are never called and no BillingUseCase is built.
   */
  @Override
  public BillingUseCase get() {
    return newInstance(
        billingRepositoryProvider.get(),
        socketRepositoryProvider.get(),
        syncRepositoryProvider.get(),
        userUseCaseProvider.get(),
        analyticsTrackerProvider.get());
  }

  public static BillingUseCase_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BillingUseCase_Factory(
        billingRepositoryProvider,
        socketRepositoryProvider,
        syncRepositoryProvider,
        userUseCaseProvider,
        analyticsTrackerProvider);
  }

  public static BillingUseCase newInstance(
      BillingRepository billingRepository,
      SocketRepository socketRepository,
      SyncRepository syncRepository,
      UserUseCase userUseCase,
      AnalyticsTracker analyticsTracker) {
    return new BillingUseCase(
        billingRepository, socketRepository, syncRepository, userUseCase, analyticsTracker);
  }
}
