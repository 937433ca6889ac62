/*
 * Cleanup result for a DisposableEffect: on dispose it undoes the window's secure flag, but only
 * when the shared reference records that the flag was applied.
 */
package com.mivavan.chat.app.ui.common

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.mivavan.chat.app.util.AppUtils
import kotlin.jvm.internal.Ref

/** Disposable implementation for secure flag cleanup. */
class SecureFlagDisposable(
    private val secureFlagApplied: Ref.BooleanRef,
    private val disposableEffect: DisposableEffectScope,
    private val window: Window?
) : DisposableEffectResult {
    override fun dispose() {
        if (secureFlagApplied.element) {
            // Failures are logged through AppUtils instead of thrown, and a null window makes the
            // call do nothing.
            runCatching { window?.decrementSecureFlag() }
                .onFailure { AppUtils.logException(it) }
        }
    }
}
