/*
 * Holds the view model's class name, used as the string key for the lazy Boolean map entry.
 */
package com.mivavan.chat.app.ui.profile;

public final class EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.profile.EditProfileViewModel";
}
