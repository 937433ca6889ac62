/*
 * Holds the view-model class name, as a string, for the BindsModule map key.
 */
package com.mivavan.chat.app.ui.banned;

public final class AppBannedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppBannedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.banned.AppBannedViewModel";
}
