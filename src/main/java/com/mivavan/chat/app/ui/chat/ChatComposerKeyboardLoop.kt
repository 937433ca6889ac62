/*
 * Three times in a row, waits for a frame, moves focus to a non-text target and hides the software
 * keyboard, ignoring any focus error.
 */
package com.mivavan.chat.app.ui.chat

import android.content.Context
import android.view.View
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun chatComposerKeyboardLoop(
    nonTextFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    view: View,
) {
    repeat(3) {
        withFrameNanos { }
        runCatching { nonTextFocusRequester.requestFocus() }
        chatComposerHideKeyboard(keyboardController, context, view)
    }
}
