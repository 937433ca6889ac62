/*
 * While active, follows the first visible item index and scroll offset through a snapshot flow. It
 * feeds each change to ScrollHintCollector, which may hide the new-items hint.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

internal class ScrollHintTracker(
    private val isActive: Boolean,
    private val listState: LazyListState,
    private val showNewItemsHint: MutableState<Boolean>,
) {
    companion object {
        /**
         * This returns only the first visible item's index and pixel offset, not a range.
         */
        fun visibleIndexRange(listState: LazyListState): Pair<Int, Int> =
            listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
    }

    /**
     * This suspends until cancelled. When inactive, it returns immediately.
     */
    suspend fun start() {
        if (isActive) {
            // The refs are seeded with the current position before collection. The snapshot flow's
            // first emission then equals them and is not treated as moving up.
            val previousIndex = Ref.IntRef()
            previousIndex.element = listState.firstVisibleItemIndex
            val previousOffset = Ref.IntRef()
            previousOffset.element = listState.firstVisibleItemScrollOffset
            snapshotFlow { visibleIndexRange(listState) }
                .collect(
                    ScrollHintCollector(
                        listState,
                        previousIndex,
                        previousOffset,
                        showNewItemsHint,
                    ),
                )
        }
    }
}
