/*
 * Builds BeforeTalkViewModel instances from two providers: create stores them, and each get asks
 * both for current values and hands them to newInstance, which calls the constructor.
 */
package com.mivavan.chat.app.ui.talks;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BeforeTalkViewModel_Factory implements Factory<BeforeTalkViewModel> {
  private final Provider<BeforeTalkDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private BeforeTalkViewModel_Factory(Provider<BeforeTalkDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BeforeTalkViewModel get() {
    // Every call returns a new view model; whether its two arguments are shared between calls
    // depends on how the providers are bound.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static BeforeTalkViewModel_Factory create(
      Provider<BeforeTalkDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new BeforeTalkViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  /**
   * Static, so code holding plain values can build the view model without any providers.
   */
  public static BeforeTalkViewModel newInstance(BeforeTalkDependencies dependencies,
      AppDispatchers dispatchers) {
    return new BeforeTalkViewModel(dependencies, dispatchers);
  }
}
