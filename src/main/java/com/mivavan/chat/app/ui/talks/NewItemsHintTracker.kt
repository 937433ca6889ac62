/*
 * While active, watches which rows of a lazy list are laid out and passes each new pair of first
 * and last visible indices to a NewItemsHintCollector. The collector also gets the range callback,
 * the load-more callback, the items and the hint state. Layouts with no visible items are dropped.
 * Repeated ranges are suppressed, so scrolling inside the same rows causes no emission.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.mivavan.chat.app.data.entity.TalkChat
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal class NewItemsHintTracker(
    private val isActive: Boolean,
    private val listState: LazyListState,
    private val autoScrollOffset: Int,
    private val onVisibleRangeChanged: (Int, Int) -> Unit,
    private val items: List<TalkChat>,
    private val onLoadMore: (Int) -> Unit,
    private val showNewItemsHint: MutableState<Boolean>,
) {
    companion object {
        fun visibleItems(listState: LazyListState): List<LazyListItemInfo> =
            listState.layoutInfo.visibleItemsInfo
    }

    /**
     * This suspends until the calling coroutine is cancelled, because collecting a snapshot flow
     * does not end by itself. When inactive, it returns at once.
     */
    suspend fun start() {
        if (isActive) {
            // The empty filter must stay, because VisibleItemsRangeCollector reads first() and
            // last(), and both throw on an empty list.
            snapshotFlow { visibleItems(listState) }
                .filter { it.isNotEmpty() }
                .let { VisibleItemsRangeFlow(it) }
                .distinctUntilChanged()
                .collect(
                    NewItemsHintCollector(
                        listState,
                        autoScrollOffset,
                        onVisibleRangeChanged,
                        items,
                        onLoadMore,
                        showNewItemsHint,
                    ),
                )
        }
    }
}
