/*
 * Holds the view-model class name, as a string, for the KeyModule map key.
 */
package com.mivavan.chat.app.ui.blocked;

public final class BlockedListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BlockedListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.blocked.BlockedListViewModel";
}
