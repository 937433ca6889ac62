/*
 * Builds RealRemoveAdsDependencies for Dagger from a single BillingUseCase. get asks the held
 * provider for a value and passes it to newInstance, which calls the constructor. Factories come
 * only from create, since the constructor is private.
 */
package com.mivavan.chat.app.ui.purchase;

import com.mivavan.chat.app.data.usecase.BillingUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealRemoveAdsDependencies_Factory implements Factory<RealRemoveAdsDependencies> {
  private final Provider<BillingUseCase> billingUseCaseProvider;

  private RealRemoveAdsDependencies_Factory(Provider<BillingUseCase> billingUseCaseProvider) {
    this.billingUseCaseProvider = billingUseCaseProvider;
  }

  @Override
  public RealRemoveAdsDependencies get() {
    return newInstance(billingUseCaseProvider.get());
  }

  public static RealRemoveAdsDependencies_Factory create(
      Provider<BillingUseCase> billingUseCaseProvider) {
    return new RealRemoveAdsDependencies_Factory(billingUseCaseProvider);
  }

  public static RealRemoveAdsDependencies newInstance(BillingUseCase buc) {
    return new RealRemoveAdsDependencies(buc);
  }
}
