/*
 * Wraps one Play Billing Purchase as a BillingPurchaseItem, reading each property from it on every
 * access, and hands acknowledgement to BillingRepository.
 */
package com.mivavan.chat.app.data.usecase

import com.android.billingclient.api.Purchase
import com.mivavan.chat.app.data.repository.BillingRepository

internal class RepositoryBillingPurchaseItem(
    private val purchase: com.android.billingclient.api.Purchase,
    private val billingRepository: BillingRepository
) : BillingPurchaseItem {
    override val developerPayload: String get() = purchase.developerPayload
    override val orderId: String? get() = purchase.orderId
    override val originalJson: String get() = purchase.originalJson
    override val packageName: String get() = purchase.packageName
    /**
     * Takes the first product id only; an empty products list makes first() throw
     * NoSuchElementException.
     */
    override val productId: String get() = purchase.products.first()
    override val purchaseState: Int get() = purchase.purchaseState
    override val purchaseTime: Long get() = purchase.purchaseTime
    override val purchaseToken: String get() = purchase.purchaseToken
    override val signature: String get() = purchase.signature
    override val isAcknowledged: Boolean get() = purchase.isAcknowledged
    override val isAutoRenewing: Boolean get() = purchase.isAutoRenewing
    /**
     * True only for PURCHASED, so PENDING or UNSPECIFIED_STATE purchases give false.
     */
    override val isPurchased: Boolean get() = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
    override val isSuspended: Boolean get() = purchase.isSuspended

    /**
     * Returns the wrapped object itself, for calls that need the library type.
     */
    override fun rawPurchase(): com.android.billingclient.api.Purchase = purchase

    /**
     * Suspends until the repository's acknowledgePurchase returns; any error it throws reaches the
     * caller.
     */
    override suspend fun acknowledge() {
        billingRepository.acknowledgePurchase(purchase)
    }
}
