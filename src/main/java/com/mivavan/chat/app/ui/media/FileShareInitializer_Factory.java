/*
 * Supplies FileShareInitializer objects to Dagger. create returns one shared factory, and every
 * get call builds a new initializer through the no-argument constructor.
 */
package com.mivavan.chat.app.ui.media;

import dagger.internal.Factory;

public final class FileShareInitializer_Factory implements Factory<FileShareInitializer> {
   public static FileShareInitializer_Factory create() {
      return FileShareInitializer_Factory.InstanceHolder.INSTANCE;
   }

   public static FileShareInitializer newInstance() {
      return new FileShareInitializer();
   }

   @Override
   public FileShareInitializer get() {
      return newInstance();
   }

   public static final class InstanceHolder {
      /**
       * Java initializes the holder class only on first use, so this single factory is made lazily
       * and without explicit locking.
       */
      static final FileShareInitializer_Factory INSTANCE = new FileShareInitializer_Factory();

      private InstanceHolder() {
      }
   }
}
