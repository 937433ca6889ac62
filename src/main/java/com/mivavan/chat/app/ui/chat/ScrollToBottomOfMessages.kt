package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.mivavan.chat.app.data.entity.MessageChat

/** Animate toward newest row (last item in message list). */
internal suspend fun scrollToBottomOfMessages(
    listState: LazyListState,
    messages: State<List<MessageChat>>
) {
    // An empty list gives lastIndex -1, which is passed on unchanged.
    animateScrollToBottom(listState, messages.value.lastIndex)
}
