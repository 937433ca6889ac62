/*
 * Mirrors the billing client's two connection callbacks: setup finished with its result, and
 * service disconnected.
 */
package com.mivavan.chat.app.data.repository

import com.android.billingclient.api.BillingResult

interface BillingClientConnectionListener {
    fun onBillingSetupFinished(result: BillingResult)

    fun onBillingServiceDisconnected()
}
