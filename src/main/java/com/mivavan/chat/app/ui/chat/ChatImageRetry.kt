/*
 * After an image load error with a remote URL, logs the failure, waits a delay chosen by attempt
 * count, then bumps the attempt counter.
 */
package com.mivavan.chat.app.ui.chat

import android.util.Log
import androidx.compose.runtime.MutableIntState
import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.delay

internal suspend fun chatImageRetry(
    painterState: AsyncImagePainter.State,
    remoteImageUrl: String?,
    imageRetryAttempt: MutableIntState,
) {
    if (painterState !is AsyncImagePainter.State.Error ||
        remoteImageUrl == null ||
        imageRetryAttempt.intValue >= 3
    ) {
        return
    }
    Log.w(
        "ChatImageMessage",
        "Image load failed attempt=${imageRetryAttempt.intValue + 1}/4 url=$remoteImageUrl",
        painterState.result.throwable,
    )
    // Attempt 0 waits the first listed delay, and an index past the list reuses its last entry.
    delay(ChatImageRetryDelaysMs.getOrElse(imageRetryAttempt.intValue) { ChatImageRetryDelaysMs.last() })
    imageRetryAttempt.intValue = imageRetryAttempt.intValue + 1
}
