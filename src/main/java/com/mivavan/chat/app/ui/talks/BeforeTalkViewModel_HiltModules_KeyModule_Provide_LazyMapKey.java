/*
 * Holds KeyModule's map key as the view model's qualified class name string.
 */
package com.mivavan.chat.app.ui.talks;

public final class BeforeTalkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BeforeTalkViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.talks.BeforeTalkViewModel";
}
