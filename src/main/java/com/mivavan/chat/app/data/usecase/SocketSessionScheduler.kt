/*
 * Starts a repeating suspend task after an initial delay and returns its Job for cancellation.
 */
package com.mivavan.chat.app.data.usecase

import kotlinx.coroutines.Job

interface SocketSessionScheduler {
    fun launchPeriodicTask(
        periodMs: Long,
        initialDelayMs: Long,
        block: suspend () -> Unit,
    ): Job
}
