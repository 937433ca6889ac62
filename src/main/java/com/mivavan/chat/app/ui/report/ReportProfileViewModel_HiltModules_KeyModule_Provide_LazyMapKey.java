/*
 * Pairs ReportProfileViewModel's class name, the KeyModule map key, with a static field of that
 * type.
 */
package com.mivavan.chat.app.ui.report;

public final class ReportProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.report.ReportProfileViewModel";

  static ReportProfileViewModel keepFieldType;
}
