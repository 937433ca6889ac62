/*
 * Holds the view model's class name, used as the string key for the lazy Boolean map entry.
 */
package com.mivavan.chat.app.ui.purchase;

public final class RemoveAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RemoveAdsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel";
}
