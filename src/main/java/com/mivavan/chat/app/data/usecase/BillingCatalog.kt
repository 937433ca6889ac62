package com.mivavan.chat.app.data.usecase

/**
 * Provides billing product identifiers used by the current store integration.
 */
interface BillingCatalog {
    /** Returns subscription product identifiers used to check paid access. */
    val subscriptionProductIds: List<String>
}
