/*
 * A fun interface, so a lambda can receive results together with a purchase list that may be null.
 */
package com.mivavan.chat.app.data.repository

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

fun interface BillingPurchaseUpdateListener {
    fun onPurchasesUpdated(
        result: BillingResult,
        purchases: List<Purchase>?,
    )
}
