/*
 * Runs a block repeatedly on the IO dispatcher of the app-wide scope until the returned Job is
 * cancelled.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.util.AppCoroutineScope
import com.mivavan.chat.app.util.AppUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object CoroutineSocketSessionScheduler : SocketSessionScheduler {
    override fun launchPeriodicTask(
        intervalMs: Long,
        initialDelayMs: Long,
        block: suspend () -> Unit
    ): Job = AppCoroutineScope.launch(Dispatchers.IO) {
        try {
            // A zero or negative initial delay starts the first run at once.
            if (initialDelayMs > 0) {
                delay(initialDelayMs)
            }
            while (isActive) {
                try {
                    block()
                } catch (exception: Exception) {
                    AppUtils.logException(exception)
                }
                // The interval counts from the end of one run, so with 1000 ms and a 300 ms block,
                // runs start about 1300 ms apart.
                delay(intervalMs)
            }
        } catch (_: CancellationException) {
            // Cancellation ends the periodic task.
        }
    }
}
