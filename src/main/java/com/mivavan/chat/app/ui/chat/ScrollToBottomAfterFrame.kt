package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import com.mivavan.chat.app.data.entity.MessageChat

/**
 * Waits for the next frame so the updated message list is laid out, then scrolls to the last
 * message.
 */
internal suspend fun LazyListState.scrollToBottomAfterFrame(messages: State<List<MessageChat>>) {
    // Suspends until the next frame; messages are read afterwards, so the newest list is used.
    withFrameNanos { }
    scrollToBottom(messages.value.lastIndex)
}
