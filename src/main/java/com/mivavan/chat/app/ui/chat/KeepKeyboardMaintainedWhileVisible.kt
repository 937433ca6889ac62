package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import com.mivavan.chat.app.data.entity.MessageChat

/**
 * Giữ màn hình chat ở đáy theo frame trong lúc bàn phím mở. Stops once the list has stayed near
 * the bottom for 60 consecutive frames, or when the user starts scrolling.
 */
internal suspend fun keepKeyboardMaintainedWhileVisible(
    listState: LazyListState,
    keyboardMaintainActive: MutableState<Boolean>,
    keyboardVisibleState: State<Boolean>,
    latestMessages: State<List<MessageChat>>
) {
    if (!keyboardMaintainActive.value) return
    var stableFrames = 0
    while (true) {
        if (!keyboardMaintainActive.value || !keyboardVisibleState.value || stableFrames >= 60) {
            keyboardMaintainActive.value = false
            return
        }
        // A user scroll ends the loop without clearing keyboardMaintainActive, unlike the exit
        // above.
        if (listState.isScrollInProgress) {
            return
        }
        ensureLatestItemVisible(listState, { latestMessages.value }, animate = false)
        if (isNearBottom(listState, 0)) {
            stableFrames++
        } else {
            // Any frame off the bottom restarts the count, so the 60 frames must be consecutive.
            stableFrames = 0
        }
        // One pass per frame, so each check sees the layout after the keyboard resize.
        withFrameNanos { }
    }
}
