/*
 * Applies one drag delta to the sheet offset at once and dims the scrim to match the new position.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.ranges.coerceIn

private suspend fun dragStateSettle(
    canExpandSheet: Boolean,
    expandedOffsetPx: Float,
    collapsedOffsetPx: Float,
    sheetOffset: Animatable<Float, AnimationVector1D>,
    delta: Float,
    hiddenOffsetPx: Float,
    scrimAlpha: Animatable<Float, AnimationVector1D>
) {
    // This is the topmost reachable offset, which is the expanded position only when expansion is
    // allowed.
    val min = if (canExpandSheet) expandedOffsetPx else collapsedOffsetPx
    val nextOffset = (sheetOffset.value + delta).coerceIn(min, hiddenOffsetPx)
    sheetOffset.snapTo(nextOffset)
    val total = hiddenOffsetPx - min
    // An empty range skips this step, which avoids dividing by zero and leaves the scrim
    // unchanged.
    if (total > 0f) {
        // For example, min 0, hidden 1000 and offset 250 give progress 0.25 and alpha 0.24.
        val progress = (nextOffset - min) / total
        scrimAlpha.snapTo((0.32f * (1f - progress)).coerceIn(0f, 0.32f))
    }
}
