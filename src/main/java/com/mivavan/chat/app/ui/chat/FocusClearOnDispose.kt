/*
 * When the effect is disposed, clears focus without forcing it, and any exception from the focus
 * manager is swallowed.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusManager

internal class FocusClearOnDispose(
    private val scope: DisposableEffectScope,
    private val focusManager: FocusManager,
) : DisposableEffectResult {
    override fun dispose() {
        runCatching { focusManager.clearFocus(force = false) }
    }
}
