/*
 * Suspends while the sheet offset springs to a target chosen by the caller, unlike
 * dismissSheetAnimation, which always targets the hidden offset.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

private suspend fun settleSheetAnimation(
    sheetOffset: Animatable<Float, AnimationVector1D>,
    targetOffset: Float,
    sheetAnimationSpec: SpringSpec<Float>
) {
    sheetOffset.animateTo(targetOffset, sheetAnimationSpec)
}
