package com.mivavan.chat.app.ui.chat

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the soft keyboard through Compose's controller and, in case that is not enough, through
 * the input method manager for the view's window. Failures are ignored.
 */
internal fun chatComposerHideKeyboard(
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    view: View,
) {
    runCatching { keyboardController?.hide() }
    runCatching {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
