/*
 * Supplies the billing repository's runtime hooks. Coroutines are launched on the shared app
 * scope, delays use the coroutine delay, warnings go to the Android log and exceptions go to the
 * app's own logger.
 */
package com.mivavan.chat.app.data.repository

import android.util.Log
import com.mivavan.chat.app.util.AppCoroutineScope
import com.mivavan.chat.app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal object DefaultBillingRepositoryRuntime : BillingRepositoryRuntime {
    override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return AppCoroutineScope.launch(block = block)
    }

    /**
     * Suspends without blocking the thread, so the wait ends early if the launching job is
     * cancelled.
     */
    override suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }

    override fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun logException(throwable: Throwable) {
        AppUtils.logException(throwable)
    }
}
