package com.mivavan.chat.app.ui.purchase

/**
 * The subscription price as shown to the user, and whether the offer starts with a free phase.
 */
data class PricingInfo(
    val priceText: String,
    val hasTrial: Boolean,
)
