/*
 * Connection states as values: two fixed objects, plus a failure that carries the BillingResult
 * explaining it.
 */
package com.mivavan.chat.app.data.repository

import com.android.billingclient.api.BillingResult

sealed interface BillingConnectionEvent {
    data object Connected : BillingConnectionEvent
    data object Disconnected : BillingConnectionEvent
    data class Failed(val result: BillingResult) : BillingConnectionEvent
}
