/*
 * Reduces each list of visible item infos to its first and last item index and forwards that pair
 * downstream.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.FlowCollector

class VisibleItemsRangeCollector(
    private val collector: FlowCollector<Pair<Int, Int>>,
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        // An empty list would throw here, so callers must emit only non-empty lists.
        val first = value.first().index
        val last = value.last().index
        collector.emit(first to last)
    }
}
