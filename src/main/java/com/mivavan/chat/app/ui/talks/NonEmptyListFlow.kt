/*
 * Adds a nonEmpty operator to flows of lazy-list item info. Each collection wraps the downstream
 * collector in NonEmptyListCollector, so empty lists never reach it.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<List<LazyListItemInfo>>.nonEmpty(): Flow<List<LazyListItemInfo>> = object : Flow<List<LazyListItemInfo>> {
    override suspend fun collect(collector: FlowCollector<List<LazyListItemInfo>>) {
        this@nonEmpty.collect(NonEmptyListCollector(collector))
    }
}
