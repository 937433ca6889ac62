package com.mivavan.chat.app.ui.splash;

/**
 * Holds the key type of the lazy class key and its class name.
 */
public final class SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashScreenViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, since the lazy key is matched by this
   * string.
   */
  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.splash.SplashScreenViewModel";
}
