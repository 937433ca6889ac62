/*
 * Creates BlockedListViewModel objects for Dagger. Two providers, one for the dependencies and one
 * for the dispatchers, are stored at construction. Each get() call takes one value from each and
 * passes them to newInstance, which invokes the view-model constructor.
 */
package com.mivavan.chat.app.ui.blocked;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockedListViewModel_Factory implements Factory<BlockedListViewModel> {
  private final Provider<BlockedListDependencies> dependenciesProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private BlockedListViewModel_Factory(Provider<BlockedListDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BlockedListViewModel get() {
    // The providers are queried on every call, so each get() returns a fresh view model. Any
    // sharing of the dependencies or dispatchers comes only from how their providers are scoped.
    return newInstance(dependenciesProvider.get(), dispatchersProvider.get());
  }

  public static BlockedListViewModel_Factory create(
      Provider<BlockedListDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new BlockedListViewModel_Factory(dependenciesProvider, dispatchersProvider);
  }

  public static BlockedListViewModel newInstance(BlockedListDependencies dependencies,
      AppDispatchers dispatchers) {
    return new BlockedListViewModel(dependencies, dispatchers);
  }
}
