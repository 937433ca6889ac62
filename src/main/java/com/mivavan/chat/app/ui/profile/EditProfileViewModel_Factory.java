/*
 * Builds EditProfileViewModel instances for Dagger from two inputs, the screen's dependencies and
 * the app dispatchers. The factory keeps one provider per constructor argument. Each get call asks
 * both providers for a value and hands them to newInstance, which calls the constructor. A factory
 * can only be obtained through create, because its constructor is private.
 */
package com.mivavan.chat.app.ui.profile;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<EditProfileDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private EditProfileViewModel_Factory(Provider<EditProfileDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // The providers are asked again on every call, so whether instances share inputs is decided by
    // the providers given to create.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<EditProfileDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new EditProfileViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  public static EditProfileViewModel newInstance(EditProfileDependencies dependencies,
      AppDispatchers dispatchers) {
    return new EditProfileViewModel(dependencies, dispatchers);
  }
}
