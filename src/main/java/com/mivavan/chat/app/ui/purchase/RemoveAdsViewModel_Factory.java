/*
 * Builds RemoveAdsViewModel instances for Dagger from the screen's dependencies and the app
 * dispatchers. One provider is kept per constructor argument. Every get call asks both providers
 * for values and passes them to newInstance, which invokes the constructor. Because the
 * constructor is private, a factory is obtained only through create.
 */
package com.mivavan.chat.app.ui.purchase;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoveAdsViewModel_Factory implements Factory<RemoveAdsViewModel> {
  private final Provider<RemoveAdsDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private RemoveAdsViewModel_Factory(Provider<RemoveAdsDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RemoveAdsViewModel get() {
    // Both providers are queried on every call, so any sharing of inputs between view models comes
    // from the providers handed to create.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static RemoveAdsViewModel_Factory create(
      Provider<RemoveAdsDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RemoveAdsViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  public static RemoveAdsViewModel newInstance(RemoveAdsDependencies dependencies,
      AppDispatchers dispatchers) {
    return new RemoveAdsViewModel(dependencies, dispatchers);
  }
}
