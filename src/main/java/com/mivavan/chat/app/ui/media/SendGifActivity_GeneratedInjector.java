/*
 * Declares the call that Hilt_SendGifActivity.inject makes to inject a SendGifActivity.
 */
package com.mivavan.chat.app.ui.media;

public interface SendGifActivity_GeneratedInjector {
   void injectSendGifActivity(SendGifActivity activity);
}
