/*
 * Implements the presence wait as a plain, non-blocking coroutine delay.
 */
package com.mivavan.chat.app.data.usecase

import kotlinx.coroutines.delay

internal object CoroutinePresenceWaitScheduler : PresenceWaitScheduler {
    override suspend fun wait(timeMillis: Long) {
        delay(timeMillis)
    }
}
