/*
 * Handles each changed viewport snapshot. It stores the snapshot as the previous one, publishes
 * the viewport size, and tracks the largest size seen with no emoji panel shown or pending. It
 * also scrolls back to the last message when the viewport resized while the user was at the
 * bottom.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mivavan.chat.app.data.entity.MessageChat
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ViewportSnapshotCollector(
    private val previousSnapshot: Ref.ObjectRef<ListViewportSnapshot>,
    private val listState: LazyListState,
    private val latestListViewportSize: MutableIntState,
    private val emojiPanelVisible: MutableState<Boolean>,
    private val pendingEmojiPanelOpen: MutableState<Boolean>,
    private val maxListViewportWithoutOverlay: MutableIntState,
    private val messages: State<List<MessageChat>>
) : FlowCollector<ListViewportSnapshot> {
    override suspend fun emit(value: ListViewportSnapshot) {
        val before = previousSnapshot.element
        previousSnapshot.element = value
        latestListViewportSize.intValue = value.viewportSize
        // This maximum only grows. Sizes measured while the panel is visible or about to open are
        // skipped, so the value reflects the list without that overlay.
        if (!emojiPanelVisible.value && !pendingEmojiPanelOpen.value &&
            value.viewportSize > maxListViewportWithoutOverlay.intValue) {
            maxListViewportWithoutOverlay.intValue = value.viewportSize
        }
        val viewportChanged = before?.viewportSize != value.viewportSize
        // The bottom flag and item count are read from the previous snapshot, the state before the
        // resize. For example, if the viewport shrinks from 1800 to 1200 px while the list is at
        // the bottom, it scrolls to lastIndex.
        val wasAtBottom = before?.isAtBottom == true
        val hasItems = before?.totalItemsCount?.let { it > 0 } ?: false
        if (before != null && viewportChanged && hasItems && wasAtBottom && messages.value.isNotEmpty()) listState.scrollToBottom(messages.value.lastIndex)
    }
}
