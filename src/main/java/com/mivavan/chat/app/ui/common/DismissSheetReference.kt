/*
 * Builds a no-argument callback that captures the scope, both animatables, their specs, the hidden
 * offset and onDismiss, so dismissal can be handed to a click handler.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

private fun dismissSheetReference(
    scope: kotlinx.coroutines.CoroutineScope,
    scrimAlpha: Animatable<Float, AnimationVector1D>,
    scrimExitSpec: TweenSpec<Float>,
    onDismiss: () -> Unit,
    sheetOffset: Animatable<Float, AnimationVector1D>,
    hiddenOffsetPx: Float,
    sheetAnimationSpec: androidx.compose.animation.core.SpringSpec<Float>
): () -> Unit = {
    dismissSheet(scope, scrimAlpha, scrimExitSpec, onDismiss, sheetOffset, hiddenOffsetPx, sheetAnimationSpec)
}
