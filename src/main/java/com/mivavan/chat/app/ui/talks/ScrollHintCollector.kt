/*
 * Receives (first visible index, scroll offset) pairs and hides the new-items hint when a user
 * scroll moves back toward the start. The shared previous index and offset refs are updated on
 * every emission, so each check compares against the last seen position.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ScrollHintCollector(
    private val listState: LazyListState,
    private val previousIndex: Ref.IntRef,
    private val previousOffset: Ref.IntRef,
    private val showNewItemsHint: MutableState<Boolean>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (idx, off) = value
        // Hide the hint once the user scrolls towards the top of the list.
        if (listState.isScrollInProgress) {
            // For example, previous (5, 40) then (5, 10) counts as moved up, as does (4, 200), but
            // (6, 0) does not.
            val movedUp =
                idx < previousIndex.element ||
                    (idx == previousIndex.element && off < previousOffset.element)
            if (movedUp) {
                showNewItemsHint.value = false
            }
        }
        previousIndex.element = idx
        previousOffset.element = off
    }
}
