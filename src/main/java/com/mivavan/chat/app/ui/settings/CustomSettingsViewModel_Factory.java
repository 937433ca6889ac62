/*
 * Builds CustomSettingsViewModel instances for dependency injection from two providers, one for
 * its dependencies and one for its dispatchers. create stores the providers, get pulls a value
 * from each and passes them to newInstance, and newInstance calls the constructor.
 */
package com.mivavan.chat.app.ui.settings;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomSettingsViewModel_Factory implements Factory<CustomSettingsViewModel> {
  private final Provider<CustomSettingsDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private CustomSettingsViewModel_Factory(
      Provider<CustomSettingsDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CustomSettingsViewModel get() {
    // Both providers are asked again on every call, so a new view model is built each time, while
    // whether two view models share dependencies depends on how those providers are scoped.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static CustomSettingsViewModel_Factory create(
      Provider<CustomSettingsDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new CustomSettingsViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  public static CustomSettingsViewModel newInstance(CustomSettingsDependencies dependencies,
      AppDispatchers dispatchers) {
    return new CustomSettingsViewModel(dependencies, dispatchers);
  }
}
