/*
 * Ends a drag by passing the release velocity, the sheet's offsets, its animatables and specs, and
 * the dismiss callback to settleSheet unchanged, then suspends until settleSheet returns.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec

private suspend fun sheetDragSettle(
    velocity: Float,
    canExpandSheet: Boolean,
    expandedOffsetPx: Float,
    collapsedOffsetPx: Float,
    isLandscape: Boolean,
    hiddenOffsetPx: Float,
    sheetOffset: Animatable<Float, AnimationVector1D>,
    onDismiss: () -> Unit,
    sheetAnimationSpec: SpringSpec<Float>,
    scrimAlpha: Animatable<Float, AnimationVector1D>,
    scrimExitSpec: TweenSpec<Float>
) {
    // Named arguments keep the many Float and Animatable parameters of the same type from being
    // swapped; velocity is passed under the name velocityPx.
    settleSheet(
        velocityPx = velocity,
        canExpandSheet = canExpandSheet,
        expandedOffsetPx = expandedOffsetPx,
        collapsedOffsetPx = collapsedOffsetPx,
        isLandscape = isLandscape,
        hiddenOffsetPx = hiddenOffsetPx,
        sheetOffset = sheetOffset,
        onDismiss = onDismiss,
        sheetAnimationSpec = sheetAnimationSpec,
        scrimAlpha = scrimAlpha,
        scrimExitSpec = scrimExitSpec
    )
}
