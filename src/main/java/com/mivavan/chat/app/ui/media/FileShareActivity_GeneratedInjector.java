/*
 * Declares the call that Hilt_FileShareActivity.inject makes to inject a FileShareActivity.
 */
package com.mivavan.chat.app.ui.media;

public interface FileShareActivity_GeneratedInjector {
   void injectFileShareActivity(FileShareActivity activity);
}
