/*
 * Contract the activity component must satisfy so Hilt_ChatActivity can inject a ChatActivity.
 */
package com.mivavan.chat.app.ui.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
