/*
 * Sets the user and billing controller fields of an existing RemoveAdsViewModel from two Dagger
 * Providers. The constructor or create stores the providers. Each injectMembers call then asks
 * both providers for a value and passes it to the matching static setter, which writes the field
 * directly. The fields must therefore be visible from this package, and the caller supplies the
 * instance, since nothing here constructs it.
 */
package com.mivavan.chat.app.ui.purchase;

import com.mivavan.chat.app.data.controller.BillingController;
import com.mivavan.chat.app.data.controller.UserController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemoveAdsViewModel_MembersInjector implements MembersInjector<RemoveAdsViewModel> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<BillingController> billingControllerProvider;

  public RemoveAdsViewModel_MembersInjector(Provider<UserController> userControllerProvider,
      Provider<BillingController> billingControllerProvider) {
    this.userControllerProvider = userControllerProvider;
    this.billingControllerProvider = billingControllerProvider;
  }

  public static MembersInjector<RemoveAdsViewModel> create(
      Provider<UserController> userControllerProvider,
      Provider<BillingController> billingControllerProvider) {
    return new RemoveAdsViewModel_MembersInjector(userControllerProvider, billingControllerProvider);
  }

  /**
   * Whether get() returns a shared or a new object depends on the provider's binding, not on this
   * class. A second call on the same instance overwrites both fields.
   */
  @Override
  public void injectMembers(RemoveAdsViewModel instance) {
    injectUserController(instance, userControllerProvider.get());
    injectBillingController(instance, billingControllerProvider.get());
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel.userController")
  public static void injectUserController(RemoveAdsViewModel instance,
      UserController userController) {
    instance.userController = userController;
  }

  @InjectedFieldSignature("com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel.billingController")
  public static void injectBillingController(RemoveAdsViewModel instance,
      BillingController billingController) {
    instance.billingController = billingController;
  }
}
