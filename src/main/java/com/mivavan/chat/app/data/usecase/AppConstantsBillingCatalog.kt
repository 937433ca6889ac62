package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.util.AppConstants

/**
 * Connects billing policy to the app-wide product catalog.
 */
internal object AppConstantsBillingCatalog : BillingCatalog {
    /**
     * As a getter, every read returns AppConstants.SKU_BILLING as it is at that moment.
     */
    override val subscriptionProductIds: List<String>
        get() = AppConstants.SKU_BILLING
}
