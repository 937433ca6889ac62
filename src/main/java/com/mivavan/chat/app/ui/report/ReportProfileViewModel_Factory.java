/*
 * Builds a ReportProfileViewModel from a ReportProfileDependencies and an AppDispatchers, read
 * from their providers on each get(). create() keeps the providers, and get() passes the values to
 * newInstance, which calls the constructor, so every call yields a new view model.
 */
package com.mivavan.chat.app.ui.report;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportProfileViewModel_Factory implements Factory<ReportProfileViewModel> {
  private final Provider<ReportProfileDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private ReportProfileViewModel_Factory(Provider<ReportProfileDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReportProfileViewModel get() {
    // The dependencies arrive as the ReportProfileDependencies interface; which implementation
    // comes is set by the binding behind dependenciesProvider.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static ReportProfileViewModel_Factory create(
      Provider<ReportProfileDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ReportProfileViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  public static ReportProfileViewModel newInstance(ReportProfileDependencies dependencies,
      AppDispatchers dispatchers) {
    return new ReportProfileViewModel(dependencies, dispatchers);
  }
}
