/*
 * The one method a component implements to inject a ReportProfileActivity's members;
 * Hilt_ReportProfileActivity casts its component to it.
 */
package com.mivavan.chat.app.ui.report;

public interface ReportProfileActivity_GeneratedInjector {
  void injectReportProfileActivity(ReportProfileActivity reportProfileActivity);
}
