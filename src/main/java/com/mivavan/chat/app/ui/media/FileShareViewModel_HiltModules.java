/*
 * Holds two Dagger modules that register FileShareViewModel under its class key. KeyModule puts a
 * true marker under that key, and BindsModule maps the same key to the view model as a ViewModel.
 */
package com.mivavan.chat.app.ui.media;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FileShareViewModel_HiltModules {
   private FileShareViewModel_HiltModules() {
   }

   @dagger.Module
   public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoMap
      @LazyClassKey(FileShareViewModel.class)
      public static boolean provide() {
         // True is the only value provided; the entry only records that the key is present.
         return true;
      }
   }

   @dagger.Module
   public abstract static class BindsModule {
      private BindsModule() {
      }

      @Binds
      @IntoMap
      @LazyClassKey(FileShareViewModel.class)
      public abstract ViewModel binds(FileShareViewModel viewModel);
   }
}
