/*
 * Wraps subscription billing behind a narrow interface: a readiness check, connection start and
 * end, callback-based product and purchase queries, and acknowledgement by token. The purchase
 * launch returns its BillingResult at once. Connection outcomes reach the caller through the
 * listener passed to startConnection.
 */
package com.mivavan.chat.app.data.repository

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

interface BillingClientGateway {
    fun isReady(): Boolean

    fun startConnection(listener: BillingClientConnectionListener)

    fun endConnection()

    fun queryProductDetails(
        productId: String,
        callback: (BillingResult, List<ProductDetails>) -> Unit,
    )

    fun queryPurchases(
        callback: (BillingResult, List<Purchase>) -> Unit,
    )

    fun launchSubscriptionPurchase(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String,
    ): BillingResult

    fun acknowledgePurchase(
        purchaseToken: String,
        callback: (BillingResult) -> Unit,
    )
}
