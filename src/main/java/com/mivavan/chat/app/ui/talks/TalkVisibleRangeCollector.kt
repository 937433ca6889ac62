/*
 * Handles each new pair of first and last visible indices of the talk list. It hides the new-items
 * hint when the list is at the top, reports the range, and asks for more items when the end is
 * near.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.mivavan.chat.app.data.entity.TalkChat
import kotlinx.coroutines.flow.FlowCollector

internal class TalkVisibleRangeCollector(
    private val listState: LazyListState,
    private val autoScrollOffset: Int,
    private val onVisibleRangeChanged: (Int, Int) -> Unit,
    private val items: List<TalkChat>,
    private val onLoadMore: (Int) -> Unit,
    private val showNewItemsHint: MutableState<Boolean>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (firstVisible, lastVisible) = value
        val total = listState.layoutInfo.totalItemsCount
        // The top means the first item is visible and scrolled by no more than autoScrollOffset
        // pixels.
        if (firstVisible == 0 && listState.firstVisibleItemScrollOffset <= autoScrollOffset) {
            showNewItemsHint.value = false
        }
        onVisibleRangeChanged(firstVisible, lastVisible)
        // Request more items once the last visible row is within 3 rows of the end
        if (total > 0 &&
            lastVisible >= (total - 3)
        ) {
            // The row count comes from the list layout, while the load index comes from items.
            // With 50 rows, the last visible row at 47 and 40 talks, 47 >= 47, so onLoadMore(39)
            // is called. With no talks the index is 0.
            val loadFromIndex = if (items.isNotEmpty()) items.size - 1 else 0
            onLoadMore(loadFromIndex)
        }
    }
}
