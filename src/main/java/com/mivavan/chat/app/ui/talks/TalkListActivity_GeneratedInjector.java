/*
 * Lets Hilt_TalkListActivity.inject have its component fill a TalkListActivity's injected fields.
 */
package com.mivavan.chat.app.ui.talks;

public interface TalkListActivity_GeneratedInjector {
  void injectTalkListActivity(TalkListActivity activity);
}
