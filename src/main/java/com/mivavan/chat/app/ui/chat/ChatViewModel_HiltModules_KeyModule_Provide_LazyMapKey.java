/*
 * Gives the class name used as the lazy map key of the provide entry.
 */
package com.mivavan.chat.app.ui.chat;

public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivavan.chat.app.ui.chat.ChatViewModel";
}
