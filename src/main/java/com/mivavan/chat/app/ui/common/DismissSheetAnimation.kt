/*
 * Suspends while the sheet offset springs to its hidden position with the given spec, and returns
 * only after that animation ends.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

private suspend fun dismissSheetAnimation(
    sheetOffset: Animatable<Float, AnimationVector1D>,
    hiddenOffsetPx: Float,
    sheetAnimationSpec: SpringSpec<Float>
) {
    sheetOffset.animateTo(hiddenOffsetPx, sheetAnimationSpec)
}
