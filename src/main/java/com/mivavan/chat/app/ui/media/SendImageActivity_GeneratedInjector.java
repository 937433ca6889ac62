/*
 * Declares the call that Hilt_SendImageActivity.inject makes to inject a SendImageActivity.
 */
package com.mivavan.chat.app.ui.media;

public interface SendImageActivity_GeneratedInjector {
   void injectSendImageActivity(SendImageActivity activity);
}
