package com.mivavan.chat.app.ui.settings;

/**
 * Holds the key type of the lazy class key and its class name.
 */
public final class CustomSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomSettingsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, since the lazy key is matched by this
   * string.
   */
  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.settings.CustomSettingsViewModel";
}
