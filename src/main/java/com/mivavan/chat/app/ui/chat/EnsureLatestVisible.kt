/*
 * Animates the chat list toward the newest message, allowing up to twenty offset passes.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.mivavan.chat.app.data.entity.MessageChat

internal suspend fun ensureLatestVisible(
    listState: LazyListState,
    messages: State<List<MessageChat>>
) {
    // The lambda yields the current messages value on every call rather than a fixed list.
    ensureLatestItemVisible(listState, { messages.value }, maxOffsetPasses = 20, animate = true)
}
