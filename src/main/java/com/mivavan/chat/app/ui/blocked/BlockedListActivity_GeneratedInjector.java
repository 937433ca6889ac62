package com.mivavan.chat.app.ui.blocked;

/**
 * This is generated code. Please do not modify.
 */
public interface BlockedListActivity_GeneratedInjector {
  /**
   * Hilt_BlockedListActivity casts its generated component to this type and calls it at most once.
   */
  void injectBlockedListActivity(BlockedListActivity blockedListActivity);
}
