package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Scrolls the target row into view, keeps it highlighted briefly, then clears the highlight if it
 * still points at the same message.
 */
internal suspend fun scrollAndClearHighlight(listState: LazyListState, index: Int, targetId: String, highlightedMessageId: MutableState<String?>) {
    // Offset 0 puts the target row at the top of the viewport.
    listState.scrollToItem(index, 0)
    delay(1_200)
    // A different message highlighted during the delay stays highlighted.
    if (highlightedMessageId.value == targetId) highlightedMessageId.value = null
}
