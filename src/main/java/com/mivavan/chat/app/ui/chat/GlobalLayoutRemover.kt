/*
 * Removes a global layout listener from the root view's tree observer when the owning Compose
 * effect is disposed.
 */
package com.mivavan.chat.app.ui.chat

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutRemover(
    private val rootView: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
