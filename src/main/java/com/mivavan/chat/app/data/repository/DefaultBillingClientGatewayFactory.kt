/*
 * Builds a billing client that sends purchase updates to a listener the caller supplies, then
 * wraps the client in a gateway. The client is only built here, never connected.
 */
package com.mivavan.chat.app.data.repository

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams

internal class DefaultBillingClientGatewayFactory(
    context: Context
) : BillingClientGatewayFactory {
    /**
     * Keeping the application context instead of the passed one stops the client from holding on
     * to an activity or other short-lived context.
     */
    private val appContext = context.applicationContext

    override fun create(
        purchaseUpdateListener: BillingPurchaseUpdateListener
    ): BillingClientGateway {
        // Pending purchases are enabled for one-time products only. A null purchase list from the
        // library reaches the listener as an empty list.
        val client = BillingClient.newBuilder(appContext)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener { billingResult, purchases ->
                purchaseUpdateListener.onPurchasesUpdated(billingResult, purchases?.toList().orEmpty())
            }
            .build()
        return DefaultBillingClientGateway(client)
    }
}
