/*
 * Shows one image that the user can zoom with pinch or double tap and pan while zoomed, and
 * reports loading and error states to the caller through onStateChange(loading, error). Coil loads
 * the model with the app's singleton loader. A failed http/https string is retried by raising a
 * retry counter, which is a key of the request, so a fresh load starts. Once the image has loaded,
 * its intrinsic size and the measured box size give a base scale. The zoom factor is clamped
 * between that base and five times it, and calculateBaseScale and clampOffset supply the base and
 * the pan limits.
 */
package com.mivavan.chat.app.ui.media

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun ZoomableImage(
    model: Any?,
    modifier: Modifier = Modifier,
    onStateChange: (Boolean, Boolean) -> Unit
) {
    val context = LocalContext.current
    // 只有 http/https 網址才會重試
    val remoteUrl =
        (model as? String)?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
    // Kept per model, so a new model starts with a fresh retry count.
    val remoteImageRetryCount =
        remember(model) { mutableIntStateOf(0) }
    // Indexed by the current retry count: count 0 waits 500 ms, count 1 waits 1500 ms, count 2
    // waits 3000 ms, and any later index falls back to the last entry.
    val retryDelaysMs = listOf(500L, 1500L, 3000L)
    val maxRetries = 3
    val painter =
        rememberAsyncImagePainter(
            model =
                remember(model, remoteImageRetryCount.intValue) {
                    // Built again whenever the retry count changes, so raising the counter makes
                    // the painter issue a new load.
                    ImageRequest.Builder(context)
                        .data(model)
                        .build()
                },
            imageLoader = SingletonImageLoader.get(context)
        )
    val painterState by painter.state.collectAsState()
    // Stays at zero until a successful load reports a usable size, so the base scale is 1 until
    // then.
    val cachedIntrinsicSize =
        remember { mutableStateOf(IntSize.Zero) }
    // Sets the counter back to zero when the model changes or the composable leaves.
    DisposableEffect(model) {
        onDispose { remoteImageRetryCount.intValue = 0 }
    }
    // Restarts on each painter state change, which also cancels any retry delay still running.
    LaunchedEffect(painterState, remoteImageRetryCount.intValue, remoteUrl) {
        when (val state = painterState) {
            is AsyncImagePainter.State.Loading -> onStateChange(true, false)

            is AsyncImagePainter.State.Success -> {
                // A painter with no intrinsic size reports non-finite dimensions, and those are
                // skipped so the cached size keeps its last value.
                state.painter.intrinsicSize
                    .takeIf {
                        it.width.isFinite() &&
                            it.height.isFinite() &&
                            it.width > 0f &&
                            it.height > 0f
                    }
                    ?.let {
                        // Rounding is floored at 1, so a 0.4 px wide image is cached as width 1
                        // and never as zero.
                        val w = max(1, it.width.roundToInt())
                        val h = max(1, it.height.roundToInt())
                        cachedIntrinsicSize.value = IntSize(w, h)
                    }

                onStateChange(false, false)
            }

            is AsyncImagePainter.State.Error -> {
                // Strings that are not http/https, and any other model type, fail at once; a
                // remote URL fails only after the counter reaches 3, giving 4 attempts in total.
                if (remoteUrl == null || remoteImageRetryCount.intValue >= maxRetries) {
                    onStateChange(false, true)
                } else {
                    val attempt = remoteImageRetryCount.intValue + 1
                    val maxAttempts = maxRetries + 1
                    Log.w("SingleTouchImageView", "Image load failed attempt=$attempt/$maxAttempts url=$remoteUrl", state.result.throwable)

                    // Reports loading rather than error while waiting, so the caller keeps its
                    // progress state during a retry.
                    onStateChange(true, false)

                    // 遠端圖片載入失敗時延遲後重試
                    delay(retryDelaysMs.getOrElse(remoteImageRetryCount.intValue) { retryDelaysMs.last() })
                    remoteImageRetryCount.intValue += 1
                }
            }

            else -> Unit
        }
    }

    // An absolute scale that goes straight into graphicsLayer, not a multiple of baseScale.
    val zoomFactor = remember { mutableFloatStateOf(1f) }

    val panOffset = remember { mutableStateOf(Offset.Zero) }

    // Written by onGloballyPositioned and zero before the first layout, so gestures are ignored
    // until the box is measured.
    val parentSize =
        remember { mutableStateOf(IntSize.Zero) }

    // 基準比例
    val baseScale =
        remember(
            parentSize.value,
            cachedIntrinsicSize.value
        ) {
            calculateBaseScale(
                containerSize = parentSize.value,
                imageSize = cachedIntrinsicSize.value
            )
        }
    // 最大縮放值
    val maxZoom = baseScale * 5f
    // A new base scale, for example after the image size or box size arrives, resets zoom to fit
    // and clears any pan.
    LaunchedEffect(baseScale) {
        zoomFactor.floatValue = baseScale
        panOffset.value = Offset.Zero
    }

    val transformableState =
        rememberTransformableState { zoom, pan, _ ->
            if (parentSize.value.width == 0 ||
                parentSize.value.height == 0
            ) {
                // With no measured size there are no pan limits to compute, so the gesture changes
                // nothing.
                return@rememberTransformableState
            }

            // Rotation is discarded. Pinching out from 2 with a base of 1 stops at 5, and pinching
            // in stops at the base.
            val nextScale =
                (zoomFactor.floatValue * zoom).coerceIn(
                    baseScale,
                    maxZoom
                )

            zoomFactor.floatValue = nextScale

            // Within 0.01 of the base the image snaps back to the centre, so a zoom-out never
            // leaves it shifted.
            panOffset.value =
                if (nextScale <= baseScale + 0.01f) {
                    Offset.Zero
                } else {
                    clampOffset(
                        offset = panOffset.value + pan,
                        scale = nextScale,
                        baseScale = baseScale,
                        containerSize = parentSize.value
                    )
                }
        }

    // clipToBounds keeps the enlarged image from drawing outside the box.
    Box(
        modifier =
            modifier
                .clipToBounds()
                .onGloballyPositioned {
                    parentSize.value = it.size
                }
                .pointerInput(baseScale) {
                    // Keyed on baseScale, so the tap detector restarts with the current base and
                    // maximum.
                    detectTapGestures(
                        onDoubleTap = { tapOffset ->

                            val doubleTapScale =
                                if (zoomFactor.floatValue > baseScale + 0.01f) {
                                    // Toggles between the base and twice the base. Because the
                                    // maximum is five times the base, the cap never lowers the
                                    // doubled value.
                                    baseScale
                                } else {
                                    (baseScale * 2f)
                                        .coerceAtMost(maxZoom)
                                }

                            val nextScale = doubleTapScale

                            zoomFactor.floatValue = nextScale

                            val nextOffset =
                                Offset.Zero

                            panOffset.value = nextOffset
                        }
                    )
                }
                .transformable(
                    state = transformableState
                )
                .testTag("single_touch_image:image")
    ) {
        // graphicsLayer scales about the centre, which the symmetric pan limits in clampOffset
        // assume.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(alignment = Alignment.Center).graphicsLayer(
                    scaleX = zoomFactor.floatValue,
                    scaleY = zoomFactor.floatValue,
                    translationX = panOffset.value.x,
                    translationY = panOffset.value.y
                ),
            contentScale = ContentScale.Fit
        )
    }
}

// 計算基準比例：讓圖片 fit 進畫面
private fun calculateBaseScale(containerSize: IntSize, imageSize: IntSize): Float {
    // Any unmeasured size falls back to scale 1.
    if (containerSize.width == 0 ||
        containerSize.height == 0 ||
        imageSize.width == 0 ||
        imageSize.height == 0
    ) {
        return 1f
    }

    // A 1080×1920 box and a 540×480 image give fitX 2 and fitY 4, so the base is 2.
    val fitX = containerSize.width.toFloat() / imageSize.width.toFloat()
    val fitY = containerSize.height.toFloat() / imageSize.height.toFloat()
    val fitScale = min(fitX, fitY)

    // Never below 1: a 2160×1920 image in that box gives 0.5 and 1, and the result is 1.
    return max(1f, fitScale)
}

private fun clampOffset(offset: Offset, scale: Float, baseScale: Float, containerSize: IntSize): Offset {
    if (containerSize.width == 0 || containerSize.height == 0) return Offset.Zero

    // Zoom relative to the base. With scale 3 and base 1.5 this is 2.
    val relativeScale = max(scale / baseScale, 1f)

    // 基準比例沒有放大，不允許任何拖曳
    if (relativeScale <= 1.01f) return Offset.Zero

    // Half the extra width, so at relative zoom 2 a 1000×2000 box allows ±500 px horizontally and
    // ±1000 px vertically.
    val maxX =
        (containerSize.width * (relativeScale - 1f)) / 2f
    val maxY =
        (containerSize.height * (relativeScale - 1f)) / 2f

    return Offset(
        x = offset.x.coerceIn(-maxX, maxX),
        y = offset.y.coerceIn(-maxY, maxY)
    )
}
