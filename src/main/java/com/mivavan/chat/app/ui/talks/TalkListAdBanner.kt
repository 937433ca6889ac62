/*
 * Hosts one fixed-size banner AdView in Compose and ties its loading, pausing and destruction to
 * the composition and a lifecycle. The view and its loaded flag are rebuilt only when the ad unit
 * id or size changes. A LaunchedEffect makes the first request. A DisposableEffect installs a
 * listener that records success in shared state or schedules a reload, mirrors pause and resume
 * onto the view, and tears everything down on disposal. The view stays laid out but transparent
 * until an ad arrives.
 */
package com.mivavan.chat.app.ui.talks

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mivavan.chat.app.ui.common.findActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Composable that manages the lifecycle of a banner [AdView] within the Jetpack Compose hierarchy.
 *
 * Handles ad loading, ensures proper lifecycle management (resume/pause/destroy), and schedules background retries on ad load failure with a 30-second delay.
 *
 * @param adUnitId The Google Ads unit ID for the banner advertisement.
 * @param request The [AdRequest] used for loading impressions.
 * @param modifier The modifier configuring the layout position and size sizing of the banner view.
 */
@Composable
fun AdBanner(
    adUnitId: String,
    request: AdRequest,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Prefer the hosting activity's lifecycle, fall back to the composition's owner
    val lifecycle = remember(context) {
        (context.findActivity() as? LifecycleOwner)?.lifecycle
    } ?: LocalLifecycleOwner.current.lifecycle
    // The banner size is remembered once, and its width and height form the key below, so a size
    // change would also rebuild the view.
    val adSize = remember { AdSize.BANNER }
    val adSizeKey = adSize.width to adSize.height
    // This uses the same keys as adView, so a freshly created view always starts hidden.
    val isAdLoaded = remember(adUnitId, adSizeKey) { mutableStateOf(false) }
    // A new adUnitId creates a new AdView, and the DisposableEffect keyed on the old view destroys
    // it.
    val adView = remember(adUnitId, adSizeKey) {
        AdView(context).apply {
            setAdUnitId(adUnitId)
            setAdSize(adSize)
            // Blocking focus on the view and all its descendants keeps the banner out of keyboard
            // and D-pad focus traversal.
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }
    // This holds the newest request, so the first load and delayed retries use the current
    // argument without restarting either effect.
    val latestRequest = rememberUpdatedState(request)
    val scope = rememberCoroutineScope()

    // This runs once per AdView, and the isLoading check avoids a second request while one is in
    // flight.
    LaunchedEffect(adView) {
        if (!adView.isLoading) {
            adView.loadAd(latestRequest.value)
        }
    }

    DisposableEffect(adView, lifecycle) {
        // This flag starts from the lifecycle's current state, so pause and resume are called only
        // when that state actually changes.
        var isResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        var retryJob: Job? = null

        fun scheduleRetry() {
            // Cancelling first means repeated failures leave at most one pending retry.
            retryJob?.cancel()
            // The job runs in the composition's scope, so it is also cancelled when the composable
            // leaves.
            retryJob = scope.launch {
                delay(30000L)
                if (!adView.isLoading) {
                    adView.loadAd(latestRequest.value)
                }
            }
        }

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isAdLoaded.value = false
                scheduleRetry()
            }

            override fun onAdLoaded() {
                isAdLoaded.value = true
                // A successful load drops any retry still waiting.
                retryJob?.cancel()
            }
        }

        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> if (!isResumed) {
                    adView.resume()
                    isResumed = true
                }
                Lifecycle.Event.ON_PAUSE -> if (isResumed) {
                    adView.pause()
                    isResumed = false
                }
                else -> Unit
            }
        }
        // Adding an observer replays events up to the current state, so the isResumed check stops
        // a replayed ON_RESUME from resuming twice.
        lifecycle.addObserver(observer)

        onDispose {
            retryJob?.cancel()
            // An empty listener replaces the real one, so late callbacks cannot change state or
            // start retries after disposal.
            adView.adListener = object : AdListener() {}
            lifecycle.removeObserver(observer)
            // The view is paused before it is destroyed only if it was last resumed, which keeps
            // pause and resume calls paired.
            if (isResumed) {
                adView.pause()
            }
            adView.clearFocus()
            adView.destroy()
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        val density = LocalDensity.current
        // The height comes from the size's pixel height for this context, converted to dp.
        val adHeightDp = with(density) { adSize.getHeightInPixels(context).toDp() }
        AndroidView(
            factory = { adView },
            modifier = Modifier
                .width(adSize.width.dp)
                .height(adHeightDp)
                .alpha(if (isAdLoaded.value) 1f else 0f),
            update = { }
        )
    }
}
