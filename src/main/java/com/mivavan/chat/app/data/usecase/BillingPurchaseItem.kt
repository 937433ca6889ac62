package com.mivavan.chat.app.data.usecase

import com.android.billingclient.api.Purchase

/**
 * Purchase data used by billing policy.
 */
interface BillingPurchaseItem {
    val productId: String
    val purchaseToken: String
    val purchaseTime: Long
    val purchaseState: Int
    /**
     * This is the only nullable field, so readers must handle purchases without an order id.
     */
    val orderId: String?
    val originalJson: String
    val packageName: String
    val signature: String
    val developerPayload: String
    val isPurchased: Boolean
    val isAcknowledged: Boolean
    val isAutoRenewing: Boolean
    val isSuspended: Boolean

    /** Returns the original billing-native purchase for API-specific handling. */
    fun rawPurchase(): Purchase

    /** Acknowledges this purchase. */
    suspend fun acknowledge()
}
