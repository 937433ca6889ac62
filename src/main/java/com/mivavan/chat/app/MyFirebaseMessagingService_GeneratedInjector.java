package com.mivavan.chat.app;

/**
 * This is generated code. Please do not modify.
 */
public interface MyFirebaseMessagingService_GeneratedInjector {
  /**
   * Hilt_MyFirebaseMessagingService casts its service component to this type and calls it once.
   */
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
