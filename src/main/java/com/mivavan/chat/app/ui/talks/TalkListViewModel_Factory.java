/*
 * Builds TalkListViewModel instances from two providers: create stores them, and each get asks for
 * the application and the dependencies and hands both to newInstance, which calls the constructor.
 */
package com.mivavan.chat.app.ui.talks;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TalkListViewModel_Factory implements Factory<TalkListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TalkListDependencies> dependenciesProvider;

  private TalkListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TalkListDependencies> dependenciesProvider) {
    this.applicationProvider = applicationProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public TalkListViewModel get() {
    // Every call returns a new view model; whether its arguments are shared depends on the
    // providers' bindings.
    return newInstance(applicationProvider.get(), dependenciesProvider.get());
  }

  public static TalkListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TalkListDependencies> dependenciesProvider) {
    return new TalkListViewModel_Factory(applicationProvider, dependenciesProvider);
  }

  /**
   * Static, so code holding plain values can build the view model without providers.
   */
  public static TalkListViewModel newInstance(Application application,
      TalkListDependencies dependencies) {
    return new TalkListViewModel(application, dependencies);
  }
}
