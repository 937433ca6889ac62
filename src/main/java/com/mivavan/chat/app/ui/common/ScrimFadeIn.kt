/*
 * Suspends while the scrim alpha animates up to 0.32, the same maximum the drag step uses, with
 * the supplied tween.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

private suspend fun scrimFadeIn(
    scrimAlpha: Animatable<Float, AnimationVector1D>,
    scrimExitSpec: TweenSpec<Float>
) {
    scrimAlpha.animateTo(0.32f, scrimExitSpec)
}
