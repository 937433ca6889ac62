/*
 * Holds the FileShareViewModel class name as text for the BindsModule lazy class key.
 */
package com.mivavan.chat.app.ui.media;

public final class FileShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static FileShareViewModel keepFieldType;
   public static String lazyClassKeyName = "com.mivavan.chat.app.ui.media.FileShareViewModel";
}
