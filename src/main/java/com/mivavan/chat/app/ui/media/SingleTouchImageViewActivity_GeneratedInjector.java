/*
 * Declares the call Hilt_SingleTouchImageViewActivity.inject makes to inject its activity.
 */
package com.mivavan.chat.app.ui.media;

public interface SingleTouchImageViewActivity_GeneratedInjector {
   void injectSingleTouchImageViewActivity(SingleTouchImageViewActivity activity);
}
