/*
 * Removes the load callback from EmojiCompat when the effect is disposed, so it stops writing the
 * shared load state.
 */
package com.mivavan.chat.app.ui.common.emojipicker

import androidx.compose.runtime.DisposableEffectResult
import androidx.emoji2.text.EmojiCompat

class EmojiCompatUnregister(
    private val emojiCompat: EmojiCompat,
    private val callback: EmojiCompatLoadCallback,
) : DisposableEffectResult {
    override fun dispose() {
        emojiCompat.unregisterInitCallback(callback)
    }
}
