/*
 * Holds the view-model class name, as a string, for the KeyModule map key.
 */
package com.mivavan.chat.app.ui.banned;

public final class AppBannedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AppBannedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.banned.AppBannedViewModel";
}
