package com.mivavan.chat.app.ui.common.emojipicker

import androidx.compose.runtime.MutableIntState
import androidx.emoji2.text.EmojiCompat

/**
 * Sets loadState to LOAD_STATE_SUCCEEDED when EmojiCompat loads and to LOAD_STATE_FAILED when it
 * fails; the throwable is dropped.
 */
class EmojiCompatLoadCallback(
    private val loadState: MutableIntState,
) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        loadState.intValue = EmojiCompat.LOAD_STATE_SUCCEEDED
    }
    
    override fun onFailed(throwable: Throwable?) {
        loadState.intValue = EmojiCompat.LOAD_STATE_FAILED
    }
}
