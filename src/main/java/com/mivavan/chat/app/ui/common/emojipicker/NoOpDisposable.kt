/*
 * A disposable effect result whose dispose does nothing.
 */
package com.mivavan.chat.app.ui.common.emojipicker

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
