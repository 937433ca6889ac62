package com.mivavan.chat.app.data.usecase

/**
 * Applies billing consequences that become local user state.
 */
interface BillingUserStore {
    /** Stores the no-ads state for the supplied purchase. */
    fun noAds(noAds: BillingPurchaseItem?)
}
