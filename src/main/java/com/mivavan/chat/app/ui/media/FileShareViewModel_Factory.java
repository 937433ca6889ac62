/*
 * Builds FileShareViewModel objects for Dagger from three providers. create only stores the
 * providers. Each get call asks every provider for a value at that moment and passes the three
 * values to newInstance, which calls the view model constructor. Nothing is cached here, so
 * whether the dependencies are shared depends on how the providers are scoped.
 */
package com.mivavan.chat.app.ui.media;

import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileShareViewModel_Factory implements Factory<FileShareViewModel> {
   private final Provider<FileShareDependencies> dependenciesProvider;
   private final Provider<AppDispatchers> dispatchersProvider;
   private final Provider<FileShareInitializer> initializerProvider;

   private FileShareViewModel_Factory(
      Provider<FileShareDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<FileShareInitializer> initializerProvider
   ) {
      this.dependenciesProvider = dependenciesProvider;
      this.dispatchersProvider = dispatchersProvider;
      this.initializerProvider = initializerProvider;
   }

   public static FileShareViewModel_Factory create(
      Provider<FileShareDependencies> dependenciesProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<FileShareInitializer> initializerProvider
   ) {
      return new FileShareViewModel_Factory(dependenciesProvider, dispatchersProvider, initializerProvider);
   }

   public static FileShareViewModel newInstance(
      FileShareDependencies dependencies, AppDispatchers dispatchers, FileShareInitializer initializer
   ) {
      return new FileShareViewModel(dependencies, dispatchers, initializer);
   }

   @Override
   public FileShareViewModel get() {
      // Providers are read in the order dependencies, dispatchers, initializer, and every call
      // returns a new view model.
      return newInstance(this.dependenciesProvider.get(), this.dispatchersProvider.get(), this.initializerProvider.get());
   }
}
