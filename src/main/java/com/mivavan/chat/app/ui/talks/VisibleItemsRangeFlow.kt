/*
 * A cold flow that maps visible item lists to (first, last) index pairs by wrapping each
 * downstream collector.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisibleItemsRangeFlow(
    private val source: Flow<List<LazyListItemInfo>>,
) : Flow<Pair<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        // Each collect call starts a new collection of source.
        source.collect(VisibleItemsRangeCollector(collector))
    }
}
