/*
 * Clears the keyboard-maintain flag, then re-arms it only when the keyboard is showing, messages
 * exist and the list was near the bottom before the overlay, after an animated scroll toward the
 * latest item.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mivavan.chat.app.data.entity.MessageChat

internal suspend fun syncKeyboardMaintainActive(
    listState: LazyListState,
    keyboardMaintainActive: MutableState<Boolean>,
    keyboardVisibleState: State<Boolean>,
    messages: State<List<MessageChat>>,
    lastNearBottomBeforeOverlay: MutableState<Boolean>,
    latestMessages: State<List<MessageChat>>
) {
    // Cleared first so every early return leaves it false.
    keyboardMaintainActive.value = false
    if (!keyboardVisibleState.value || messages.value.isEmpty()) return
    if (lastNearBottomBeforeOverlay.value) {
        ensureLatestItemVisible(listState, { latestMessages.value }, maxOffsetPasses = 3, animate = true)
        keyboardMaintainActive.value = true
    }
}
