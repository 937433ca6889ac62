/*
 * Sets a GIF's aspect ratio from a successfully loaded painter's intrinsic size, leaving it
 * unchanged for other states or unusable sizes.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.runtime.MutableFloatState
import coil3.compose.AsyncImagePainter

internal fun chatImageGifAspectRatio(
    painterState: AsyncImagePainter.State,
    gifAspectRatioState: MutableFloatState,
) {
    (painterState as? AsyncImagePainter.State.Success)?.let { success ->
        val intrinsicSize = success.painter.intrinsicSize
        if (intrinsicSize.width.isFinite() && intrinsicSize.height.isFinite() && intrinsicSize.height > 0f) {
            // Clamped to 0.5 to 2.5, so 400 by 100 gives 4, stored as 2.5.
            gifAspectRatioState.floatValue =
                (intrinsicSize.width / intrinsicSize.height).coerceIn(0.5f, 2.5f)
        }
    }
}
