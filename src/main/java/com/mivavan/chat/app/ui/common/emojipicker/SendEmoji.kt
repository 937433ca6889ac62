package com.mivavan.chat.app.ui.common.emojipicker

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Picks [emoji] from the grid: closes any open skin-tone row, moves the emoji to the front of the
 * recent history (the stored list is replaced by the one EmojiHistoryStore returns, so the first
 * pick can make the history tab appear), then hands it to [onEmojiSelected].
 */
internal fun sendEmoji(
    context: Context,
    onEmojiSelected: (String) -> Unit,
    skinToneOptions: MutableState<List<String>?>,
    historyEmojis: MutableState<List<String>>,
    emoji: String,
) {
    skinToneOptions.value = null
    historyEmojis.value = EmojiHistoryStore.record(context, emoji)
    onEmojiSelected(emoji)
}
