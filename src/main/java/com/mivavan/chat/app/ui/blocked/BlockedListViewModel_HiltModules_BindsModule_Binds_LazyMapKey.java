/*
 * Holds the view-model class name, as a string, for the BindsModule map key.
 */
package com.mivavan.chat.app.ui.blocked;

public final class BlockedListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BlockedListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.blocked.BlockedListViewModel";
}
