/*
 * Produces a Compose brush for a moving shimmer highlight. An infinite transition drives an offset
 * from -1 to 2 every 1200 ms, then restarts. That offset places a 200 px gradient band of base,
 * highlight and base colours. Reading the animated value makes callers recompose and get a new
 * brush on each frame.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

@Composable
fun rememberShimmerBrush(): Brush {
    val transition = rememberInfiniteTransition()
    // The band's left edge is offset times 200 px. It sweeps from x = -200 to x = 400, and the
    // right edge from 0 to 600. At offset 0.5 the band spans 100 to 300.
    val offset by transition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = SHIMMER_DURATION_MS,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )
    val baseColor = MaterialTheme.colorScheme.surfaceVariant
    val highlightColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f)
    // Keying on the offset rebuilds the brush on each frame. Outside the band, the default clamp
    // tile mode shows the base colour.
    return remember(offset, baseColor, highlightColor) {
        Brush.linearGradient(
            colors = listOf(baseColor, highlightColor, baseColor),
            start = Offset(x = offset * SHIMMER_TRAVEL_PX, y = 0f),
            end = Offset(x = offset * SHIMMER_TRAVEL_PX + SHIMMER_TRAVEL_PX, y = 0f),
        )
    }
}

private const val SHIMMER_DURATION_MS = 1200
private const val SHIMMER_TRAVEL_PX = 200f
