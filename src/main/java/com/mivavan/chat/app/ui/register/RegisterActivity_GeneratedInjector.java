/*
 * The one method a component implements to inject a RegisterActivity's members;
 * Hilt_RegisterActivity casts its component to it.
 */
package com.mivavan.chat.app.ui.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
