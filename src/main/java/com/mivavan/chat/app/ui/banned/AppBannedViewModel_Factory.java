/*
 * Builds AppBannedViewModel instances for Dagger. The factory keeps a provider for the
 * dependencies object and one for the dispatchers, and each get() call pulls one value from each
 * and passes both to newInstance, which calls the constructor.
 */
package com.mivavan.chat.app.ui.banned;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppBannedViewModel_Factory implements Factory<AppBannedViewModel> {
  private final Provider<AppBannedDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private AppBannedViewModel_Factory(Provider<AppBannedDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AppBannedViewModel get() {
    // Both providers are read again on every call, so each get() yields a new view model. Whether
    // the arguments are shared between view models depends on how those providers are scoped.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static AppBannedViewModel_Factory create(
      Provider<AppBannedDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AppBannedViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  public static AppBannedViewModel newInstance(AppBannedDependencies dependencies,
      AppDispatchers dispatchers) {
    return new AppBannedViewModel(dependencies, dispatchers);
  }
}
