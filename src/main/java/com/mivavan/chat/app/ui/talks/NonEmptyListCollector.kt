/*
 * Forwards only non-empty lists of visible list items to the wrapped collector; an empty list is
 * dropped without any emission.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListCollector(
    private val collector: FlowCollector<List<LazyListItemInfo>>
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
