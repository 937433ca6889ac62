/*
 * Builds a gateway already bound to the listener that will receive its purchase updates.
 */
package com.mivavan.chat.app.data.repository

interface BillingClientGatewayFactory {
    fun create(purchaseUpdateListener: BillingPurchaseUpdateListener): BillingClientGateway
}
