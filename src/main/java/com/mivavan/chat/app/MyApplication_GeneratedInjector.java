package com.mivavan.chat.app;

/**
 * This is generated code. Please do not modify.
 */
public interface MyApplication_GeneratedInjector {
  /**
   * Hilt_MyApplication casts the singleton component to this type and calls it once, in onCreate.
   */
  void injectMyApplication(MyApplication myApplication);
}
