/*
 * Consumes a pending chat intent by passing it to the callback, then nulls the state so the same
 * intent is not opened again.
 */
package com.mivavan.chat.app.ui.talks

import android.content.Intent
import androidx.compose.runtime.MutableState

internal fun openChatIntentEffect(
    pendingSearchIntent: MutableState<Intent?>,
    onOpenChatIntent: (Intent) -> Unit
) {
    val intent = pendingSearchIntent.value ?: return
    onOpenChatIntent(intent)
    pendingSearchIntent.value = null
}
