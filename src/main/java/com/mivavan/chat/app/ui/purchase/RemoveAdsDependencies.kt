/*
 * Abstracts billing for the remove-ads screen: subscription status, billing support and product
 * details arrive as flows; refreshes and the purchase launch, which needs an Activity, suspend.
 */
package com.mivavan.chat.app.ui.purchase

import android.app.Activity

import com.android.billingclient.api.ProductDetails

import kotlinx.coroutines.flow.Flow

interface RemoveAdsDependencies {
    val noAdsActive: Flow<Boolean>
    val billingSupported: Flow<Boolean>
    val productDetails: Flow<ProductDetails?>
    suspend fun refreshPurchases()
    suspend fun refreshProductDetails()
    suspend fun launchSubscriptionPurchase(activity: Activity): Boolean
    fun logException(error: Throwable)
    fun setBillingScreenVisible(visible: Boolean)
}
