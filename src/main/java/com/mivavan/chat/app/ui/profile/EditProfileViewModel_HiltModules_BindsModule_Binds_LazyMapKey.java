/*
 * Holds the view model's class name, used as the string key for the lazy ViewModel map entry.
 */
package com.mivavan.chat.app.ui.profile;

public final class EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.profile.EditProfileViewModel";
}
