/*
 * Puts the side effects billing code needs behind one interface: warning and exception logging,
 * launching a coroutine that returns its Job, and suspending for a set number of milliseconds.
 */
package com.mivavan.chat.app.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface BillingRepositoryRuntime {
    fun logWarning(tag: String, message: String)
    fun logException(throwable: Throwable)
    fun launch(block: suspend CoroutineScope.() -> Unit): Job
    suspend fun delay(millis: Long)
}
