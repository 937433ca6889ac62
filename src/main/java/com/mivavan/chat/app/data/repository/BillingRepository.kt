/*
 * Declares the billing operations offered to callers. They cover connecting, plus scheduled,
 * cancelled and forced disconnects. They also cover suspend forms of the product query, purchase
 * query, launch and acknowledge calls. Two SharedFlows broadcast purchase updates and connection
 * events to every collector.
 */
package com.mivavan.chat.app.data.repository

import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.SharedFlow

interface BillingRepository {
    val purchaseUpdates: SharedFlow<List<Purchase>>
    val connectionEvents: SharedFlow<BillingConnectionEvent>

    suspend fun connect(): Boolean
    fun scheduleDisconnect()
    fun cancelDisconnect()
    fun forceDisconnect()

    suspend fun queryProductDetails(productId: String): ProductDetails?
    suspend fun queryPurchases(): Result<List<Purchase>>
    suspend fun launchSubscriptionPurchase(
        activity: Activity,
        productDetails: ProductDetails,
    ): BillingResult?
    suspend fun acknowledgePurchase(purchase: Purchase)
}
