/*
 * Builds SplashScreenViewModel instances for dependency injection. The factory keeps a
 * dependencies provider and a dispatchers provider, and get reads both and passes them to
 * newInstance. create is the public way to build the factory, and newInstance calls the
 * constructor directly.
 */
package com.mivavan.chat.app.ui.splash;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<SplashScreenDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private SplashScreenViewModel_Factory(Provider<SplashScreenDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Both providers are read on every call, so each call returns a new view model.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      Provider<SplashScreenDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SplashScreenViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  public static SplashScreenViewModel newInstance(SplashScreenDependencies dependencies,
      AppDispatchers dispatchers) {
    return new SplashScreenViewModel(dependencies, dispatchers);
  }
}
