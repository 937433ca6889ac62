package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import com.mivavan.chat.app.data.entity.MessageChat

/**
 * While the emoji panel is open, keep the list pinned to the bottom across frames until it has
 * stayed near the bottom for 60 consecutive frames or the user starts scrolling.
 */
internal suspend fun keepEmojiPanelScrolled(
    listState: LazyListState,
    emojiPanelVisible: MutableState<Boolean>,
    lastNearBottomBeforeOverlay: MutableState<Boolean>,
    messages: State<List<MessageChat>>,
    latestMessages: State<List<MessageChat>>
) {
    if (!emojiPanelVisible.value) return
    // Does nothing unless the list was near the bottom before the panel opened.
    if (!lastNearBottomBeforeOverlay.value) return
    if (messages.value.isEmpty()) return
    var stableFrames = 0
    while (true) {
        // Exits only; unlike the keyboard loop it never clears emojiPanelVisible or any other
        // flag.
        if (!emojiPanelVisible.value || stableFrames >= 60 || listState.isScrollInProgress) return
        ensureLatestItemVisible(listState, { latestMessages.value }, animate = false)
        if (isNearBottom(listState, 0)) {
            stableFrames++
        } else {
            // Drifting off the bottom restarts the count, so 60 consecutive stable frames are
            // needed.
            stableFrames = 0
        }
        withFrameNanos { }
    }
}
