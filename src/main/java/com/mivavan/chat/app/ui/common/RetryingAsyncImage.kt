/*
 * Shows an image through Coil's AsyncImage and reloads it after failures, waiting longer each
 * time. Each failure reported to the request listener starts a coroutine that waits, then
 * increments retryAttempt. Because the request is remembered on that counter, the increment builds
 * a fresh request and AsyncImage loads again. State is keyed by model, so a new model starts again
 * from attempt zero. Once retries run out, or no imageUrl is given, errorPainter replaces the
 * placeholder.
 */
package com.mivavan.chat.app.ui.common

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "RetryingAsyncImage"

@Composable
fun RetryingAsyncImage(
    model: Any?,
    imageUrl: String?,
    screenTag: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholder: Painter? = null,
    errorPainter: Painter? = null,
    onLoading: (() -> Unit)? = null,
    onLoaded: (() -> Unit)? = null,
    fallback: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    maxRetries: Int = 10,
    retryDelaysMs: List<Long> = listOf(500L, 1_000L, 2_000L, 3_000L, 5_000L, 7_000L, 10_000L, 13_000L, 16_000L, 20_000L),
    requestBuilder: (ImageRequest.Builder) -> Unit = {}
) {
    val context = LocalContext.current
    // Counts the retries scheduled so far and also indexes retryDelaysMs.
    var retryAttempt by remember(model) { mutableIntStateOf(0) }
    var isLoading by remember(model) { mutableStateOf(false) }
    var showErrorFallback by remember(model) { mutableStateOf(false) }
    // Holds the waiting retry coroutine so it can be cancelled on dispose or when a newer failure
    // reschedules.
    val retryJob = remember(model) { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    // A null or blank imageUrl turns retrying off, so the first failure goes straight to the error
    // state.
    val shouldRetry = !imageUrl.isNullOrBlank()

    // Cancels a waiting retry when the model changes or the composable leaves composition, so a
    // stale job cannot increment the counter.
    DisposableEffect(model) {
        onDispose { retryJob.value?.cancel() }
    }

    // A new request is built whenever the retry attempt changes, which triggers a reload.
    val request = remember(model, retryAttempt, showErrorFallback) {
        // An ImageRequest model is copied into a builder so its own settings stay while the
        // listener is attached.
        val builder = when (model) {
            is ImageRequest -> ImageRequest.Builder(model, context)
            else -> ImageRequest.Builder(context).data(model)
        }

        builder.apply {
            listener(
                object : ImageRequest.Listener {

                    override fun onStart(request: ImageRequest) {
                        isLoading = true
                        onLoading?.invoke()
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        // The guard makes onLoaded fire only once per started load.
                        if (isLoading) {
                            isLoading = false
                            onLoaded?.invoke()
                        }
                    }

                    override fun onError(
                        request: ImageRequest,
                        result: ErrorResult
                    ) {
                        val failedAttempt = retryAttempt + 1
                        // With the defaults, the first failure has retryAttempt 0 and waits 500
                        // ms. A list shorter than the attempts reuses its last entry, and an empty
                        // list falls back to 500 ms.
                        val nextDelayMs = retryDelaysMs.getOrElse(retryAttempt) {
                            retryDelaysMs.lastOrNull() ?: 500L
                        }
                        Log.w(
                            TAG,
                            "Image load failed screen=$screenTag attempt=$failedAttempt/${maxRetries + 1} url=${imageUrl ?: request.data}",
                            result.throwable
                        )

                        // With maxRetries 10 the load is tried 11 times: it retries at attempts 0
                        // through 9 and gives up at 10.
                        if (shouldRetry && retryAttempt < maxRetries) {
                            // Cancelling first leaves only one delayed increment pending.
                            retryJob.value?.cancel()
                            retryJob.value = scope.launch {
                                delay(nextDelayMs)
                                retryAttempt += 1
                            }
                        } else {
                            isLoading = false
                            // Setting this rebuilds the request and swaps the placeholder for
                            // errorPainter.
                            showErrorFallback = true
                            onLoaded?.invoke()
                        }
                    }

                    override fun onCancel(request: ImageRequest) {
                        isLoading = false
                    }
                }
            )
            // Runs after the listener is set, so the caller's settings are applied last.
            requestBuilder(this)
        }.build()
    }

    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = if (errorPainter != null && showErrorFallback) errorPainter else placeholder,
        error = fallback,
        contentScale = contentScale
    )
}
