/*
 * Watches whether the list sits within a density-scaled tolerance of the bottom, mirrors that into
 * shouldAutoScroll, and zeroes the new-message counter whenever the bottom is reached.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun trackNearBottomForAutoScroll(
    density: Density,
    listState: LazyListState,
    shouldAutoScroll: MutableState<Boolean>,
    newMessageCountState: MutableIntState
) {
    val tolerancePx = with(density) { AUTO_SCROLL_TOLERANCE_DP.roundToPx() }
    // distinctUntilChanged makes the state writes happen only on transitions, not on every scroll
    // frame.
    snapshotFlow { isNearBottom(listState, tolerancePx) }
        .distinctUntilChanged()
        .collect { near ->
            shouldAutoScroll.value = near
            if (near) {
                newMessageCountState.intValue = 0
            }
        }
}
