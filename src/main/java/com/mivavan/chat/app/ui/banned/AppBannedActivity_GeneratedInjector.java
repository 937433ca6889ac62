package com.mivavan.chat.app.ui.banned;

/**
 * This is generated code. Please do not modify.
 */
public interface AppBannedActivity_GeneratedInjector {
  /**
   * Hilt_AppBannedActivity casts its generated component to this type and calls it at most once.
   */
  void injectAppBannedActivity(AppBannedActivity appBannedActivity);
}
