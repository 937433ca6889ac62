/*
 * Lets Hilt_BeforeTalkActivity.inject have its component fill a BeforeTalkActivity's injected
 * fields.
 */
package com.mivavan.chat.app.ui.talks;

public interface BeforeTalkActivity_GeneratedInjector {
  void injectBeforeTalkActivity(BeforeTalkActivity activity);
}
