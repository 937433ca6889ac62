/*
 * Builds a flow of the list's viewport size, item count and near-bottom flag from Compose snapshot
 * state. It drops repeated values and hands each change to ViewportSnapshotCollector, which
 * updates the shared size states and keeps the list pinned to the bottom.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import com.mivavan.chat.app.data.entity.MessageChat
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref

/**
 * Tracks the list viewport size and keeps the list pinned to the last message when the viewport
 * resizes while the user was at the bottom.
 */
@Composable
internal fun ViewportSnapshotEffect(
    listState: LazyListState,
    messages: State<List<MessageChat>>,
    latestListViewportSize: MutableIntState,
    emojiPanelVisible: MutableState<Boolean>,
    pendingEmojiPanelOpen: MutableState<Boolean>,
    maxListViewportWithoutOverlay: MutableIntState,
) {
    val density = LocalDensity.current
    // Keyed only on listState, so a new list state restarts collection with an empty previous
    // snapshot. Density is captured when the effect launches, so a later density change does not
    // restart it.
    LaunchedEffect(listState) {
        // The dp tolerance is converted to pixels once per launch, not on every snapshot.
        val autoScrollTolerancePx = with(density) {
            AUTO_SCROLL_TOLERANCE_DP.roundToPx()
        }
        // The element starts as null, so the first snapshot only records state and never triggers
        // a scroll.
        val previousSnapshot = Ref.ObjectRef<ListViewportSnapshot>()
        // The flow re-reads layoutInfo whenever it changes. After distinctUntilChanged, scrolling
        // that leaves size, count and the bottom flag unchanged emits nothing.
        snapshotFlow {
            ListViewportSnapshot(
                viewportSize = listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset,
                totalItemsCount = listState.layoutInfo.totalItemsCount,
                isAtBottom = listState.isNearBottom(autoScrollTolerancePx),
            )
        }
            .distinctUntilChanged()
            .collect(
                ViewportSnapshotCollector(
                    previousSnapshot,
                    listState,
                    latestListViewportSize,
                    emojiPanelVisible,
                    pendingEmojiPanelOpen,
                    maxListViewportWithoutOverlay,
                    messages,
                )
            )
    }
}
