package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import com.mivavan.chat.app.data.entity.MessageChat

/**
 * Keeps the newest message fully in view: with [animate] it first glides to the last item, then
 * it pins the bottom frame by frame for up to [maxOffsetPasses] frames, stopping early once the
 * bottom is reached or the user scrolls.
 */
internal suspend fun ensureLatestItemVisible(
    listState: LazyListState,
    latestMessages: () -> List<MessageChat>,
    maxOffsetPasses: Int = 6,
    animate: Boolean = false,
) {
    if (animate) {
        val messages = latestMessages()
        if (messages.isNotEmpty() && !listState.isScrollInProgress) {
            listState.animateScrollToBottom(messages.size - 1)
        }
    }
    listState.ensureLatestItemVisible(latestMessages, maxFrames = maxOffsetPasses)
}

/** Whether the list's last item ends within [tolerancePx] of the viewport's end. */
internal fun isNearBottom(listState: LazyListState, tolerancePx: Int): Boolean = listState.isNearBottom(tolerancePx)

/** Glides to the bottom edge of the item at [index]. */
internal suspend fun animateScrollToBottom(listState: LazyListState, index: Int) {
    listState.animateScrollToBottom(index)
}
