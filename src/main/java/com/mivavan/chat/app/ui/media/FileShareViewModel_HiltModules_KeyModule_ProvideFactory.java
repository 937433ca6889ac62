/*
 * Supplies the KeyModule marker to Dagger. create returns one shared factory held in a lazily
 * loaded holder class. get boxes the boolean from KeyModule.provide, which is always true.
 */
package com.mivavan.chat.app.ui.media;

import dagger.internal.Factory;

public final class FileShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   public static FileShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return FileShareViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return FileShareViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      static final FileShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileShareViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
