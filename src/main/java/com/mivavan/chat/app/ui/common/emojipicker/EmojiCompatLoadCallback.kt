package com.mivavan.chat.app.ui.common.emojipicker

import androidx.compose.runtime.MutableIntState
import androidx.emoji2.text.EmojiCompat

/**
 * Sets loadState to 1 when EmojiCompat loads and to 2 when it fails; the throwable is dropped.
 */
class EmojiCompatLoadCallback(
    private val loadState: MutableIntState,
) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        loadState.intValue = 1
    }
    
    override fun onFailed(throwable: Throwable?) {
        loadState.intValue = 2
    }
}
