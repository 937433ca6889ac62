/*
 * Focuses the reply input and shows the keyboard, but only while a reply is pending, the composer
 * is enabled and recording is off.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mivavan.chat.app.data.entity.MessageChat

internal suspend fun chatComposerFocusReply(
    pendingReply: MessageChat?,
    enabled: Boolean,
    effectiveRecordActive: Boolean,
    inputFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    if (pendingReply == null || !enabled || effectiveRecordActive) return
    // Waits one frame first; focus and keyboard errors are swallowed.
    withFrameNanos { }
    runCatching { inputFocusRequester.requestFocus() }
    if (keyboardController != null) {
        runCatching { keyboardController.show() }
    }
}
