/*
 * Pairs RegisterViewModel's class name, the KeyModule map key, with a static field of that type.
 */
package com.mivavan.chat.app.ui.register;

public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.register.RegisterViewModel";

  static RegisterViewModel keepFieldType;
}
