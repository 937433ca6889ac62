/*
 * Builds a RegisterViewModel from a RegisterDependencies and an AppDispatchers, both read from
 * their providers at call time. create() stores the two providers, and get() passes their values
 * to newInstance, which calls the constructor, so each get() yields a new view model.
 */
package com.mivavan.chat.app.ui.register;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<RegisterDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private RegisterViewModel_Factory(Provider<RegisterDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The dependencies arrive as the RegisterDependencies interface, so the implementation is
    // decided by the binding behind dependenciesProvider.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<RegisterDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RegisterViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  public static RegisterViewModel newInstance(RegisterDependencies dependencies,
      AppDispatchers dispatchers) {
    return new RegisterViewModel(dependencies, dispatchers);
  }
}
