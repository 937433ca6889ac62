/*
 * Implements the gateway directly on a Google Play BillingClient, limited to subscription
 * products. Each method forwards to a single client call. It builds the matching params object and
 * passes the client's result on through the plain Kotlin callback or return value that the
 * interface defines. The client is the only state held, so readiness and the connection lifecycle
 * come from the client itself.
 */
package com.mivavan.chat.app.data.repository

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class DefaultBillingClientGateway(
    private val client: BillingClient,
) : BillingClientGateway {
    override fun isReady(): Boolean =
        client.isReady

    override fun startConnection(listener: BillingClientConnectionListener) {
        // The client's BillingClientStateListener is wrapped in an anonymous adapter that passes
        // both callbacks unchanged to the gateway's own listener type, so callers never deal with
        // the client's listener interface.
        client.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    listener.onBillingSetupFinished(result)
                }

                override fun onBillingServiceDisconnected() {
                    listener.onBillingServiceDisconnected()
                }
            },
        )
    }

    override fun endConnection() {
        client.endConnection()
    }

    override fun queryProductDetails(
        productId: String,
        callback: (BillingResult, List<ProductDetails>) -> Unit,
    ) {
        // Asks for exactly one product, of type SUBS, and the callback receives the
        // productDetailsList taken out of the client's result object instead of that object
        // itself.
        client.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                    ),
                )
                .build(),
        ) { result, detailsResult ->
            callback(result, detailsResult.productDetailsList)
        }
    }

    override fun queryPurchases(
        callback: (BillingResult, List<Purchase>) -> Unit,
    ) {
        // Only subscription purchases are queried, and toList gives the callback a Kotlin List
        // built from the list the client returns.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
        ) { result, purchases ->
            callback(result, purchases.toList())
        }
    }

    override fun launchSubscriptionPurchase(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String,
    ): BillingResult {
        // The returned BillingResult only says whether the purchase flow could be launched. The
        // outcome of the purchase itself arrives later through the purchase update listener the
        // client was built with.
        return client.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build(),
                    ),
                )
                .build(),
        )
    }

    override fun acknowledgePurchase(
        purchaseToken: String,
        callback: (BillingResult) -> Unit,
    ) {
        // Acknowledges by purchase token alone and passes the client's result straight to the
        // callback.
        client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build(),
        ) { result ->
            callback(result)
        }
    }
}
