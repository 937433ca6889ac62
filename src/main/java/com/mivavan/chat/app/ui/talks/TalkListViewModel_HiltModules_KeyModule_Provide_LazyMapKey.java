/*
 * Holds KeyModule's map key as the view model's qualified class name string.
 */
package com.mivavan.chat.app.ui.talks;

public final class TalkListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TalkListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.talks.TalkListViewModel";
}
