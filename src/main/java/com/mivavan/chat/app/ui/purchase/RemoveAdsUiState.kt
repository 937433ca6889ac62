/*
 * Flags and pricing data that RemoveAdsScreen reads to choose what to show.
 */
package com.mivavan.chat.app.ui.purchase

data class RemoveAdsUiState(
    val isLoading: Boolean,
    val isError: Boolean = false,
    val isUnsupported: Boolean = false,
    val isSubscribed: Boolean,
    val pricingInfo: PricingInfo?,
)
