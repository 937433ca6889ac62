package com.mivavan.chat.app.ui.purchase

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance

import com.android.billingclient.api.ProductDetails
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance
import com.mivavan.chat.app.ui.common.UiNotificationHost

import kotlinx.coroutines.delay

/**
 * Composable entry point for the Remove Ads screen.
 *
 * Collects all state from [model] LiveData, tracks whether the pricing details have loaded
 * or failed to load, and renders [RemoveAdsScreen] inside [RemoveAdsTheme].
 *
 * @param model ViewModel supplying the product details, subscription state, and billing availability.
 * @param previewPricingInfo Optional pricing info override; when non-null, skips conversion from [ProductDetails].
 * @param loadingTimeoutMs time to wait for the billing details before exposing a failed state.
 * @param onDismiss invoked after the failed state has been cleared.
 */
@Composable
fun RemoveAdsRoute(
    model: RemoveAdsViewModel,
    previewPricingInfo: PricingInfo?,
    onBuy: () -> Unit,
    onRestore: () -> Unit,
    onBack: () -> Unit,
    loadingTimeoutMs: Long = 8_000L,
    onDismiss: () -> Unit,
) {
    val productDetails by model.productDetails.observeAsState()
    val subscribed by model.subscribed.observeAsState()
    val isUnsupported by model.unsupported.observeAsState()
    // A preview counts as already loaded. The flag survives configuration changes.
    var hasLoadedDetails by rememberSaveable { mutableStateOf(previewPricingInfo != null) }
    var hasFailed by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(productDetails, previewPricingInfo) {
        if (previewPricingInfo != null || productDetails != null) {
            hasLoadedDetails = true
            hasFailed = false
        }
    }

    LaunchedEffect(isUnsupported) {
        // Unsupported billing counts as a failure only before any details arrived.
        if (isUnsupported == true && !hasLoadedDetails) {
            hasFailed = true
        }
    }

    // Keyed only on hasFailed, so clearing the failure on dismiss restarts the wait. It never arms
    // once details are loaded or a preview is supplied.
    LaunchedEffect(hasFailed) {
        if (hasFailed || hasLoadedDetails || previewPricingInfo != null) {
            return@LaunchedEffect
        }

        delay(loadingTimeoutMs)

        // Fails only if details are still missing after the full timeout.
        if (productDetails == null) {
            hasFailed = true
        }
    }

    RemoveAdsTheme {
        // Sync the status-bar icon appearance with the toolbar colour.
        val toolbarColor = RandoChatTheme.colors.toolbar
        // A light toolbar (luminance above 0.5) passes true.
        SystemBarAppearance(toolbarColor, toolbarColor.luminance() > 0.5f)

        val pricingInfo = remember(productDetails, previewPricingInfo) {
            previewPricingInfo ?: productDetails?.toPricingInfo()
        }

        val uiState = remember(
            hasLoadedDetails,
            hasFailed,
            subscribed,
            isUnsupported,
            pricingInfo,
            previewPricingInfo,
        ) {
            // Loading and failed never hold together. Once details have loaded, the failed and
            // unsupported flags stay false.
            RemoveAdsUiState(
                !hasLoadedDetails && !hasFailed,
                hasFailed && !hasLoadedDetails,
                isUnsupported == true && !hasLoadedDetails,
                previewPricingInfo == null && subscribed == true,
                pricingInfo,
            )
        }

        Box(modifier = Modifier.fillMaxSize()) {
            RemoveAdsScreen(
                uiState,
                onBack,
                onBuy,
                onRestore,
                {
                    // Resetting hasFailed relaunches the timeout effect above, giving billing
                    // another loadingTimeoutMs.
                    hasFailed = false
                    onDismiss()
                },
            )

            UiNotificationHost(Modifier, true)
        }
    }
}

/**
 * Converts the subscription offers of [ProductDetails] to [PricingInfo].
 *
 * Iterates all subscription offers and their pricing phases, picks the **highest**
 * price as the display price, and records whether any phase is free.
 *
 * @return [PricingInfo] populated from the subscription data, or null if unavailable.
 */
fun ProductDetails.toPricingInfo(): PricingInfo? {
    val offers = subscriptionOfferDetails ?: return null

    // Starting at Long.MIN_VALUE lets the first phase win even when its price is zero.
    var highestPrice = Long.MIN_VALUE
    var displayPrice = ""
    var isFree = false

    offers.forEach { offer ->
        val phases = offer.pricingPhases.pricingPhaseList

        // Keep the highest price across all phases.
        phases.forEach { phase ->
            if (phase.priceAmountMicros > highestPrice) {
                highestPrice = phase.priceAmountMicros
                // Example: phases of 0 and 4_990_000 micros show the 4_990_000 phase's formatted
                // price, and isFree ends up true.
                displayPrice = phase.formattedPrice
            }
            if (phase.priceAmountMicros == 0L) {
                isFree = true
            }
        }
    }

    // Null when no phase was seen or the chosen formatted price is empty.
    return displayPrice
        .takeIf(String::isNotEmpty)
        ?.let { PricingInfo(it, isFree) }
}
