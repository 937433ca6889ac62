/*
 * Waits a fixed 50 milliseconds each time the provider wait is requested.
 */
package com.mivavan.chat.app.data.usecase

import kotlinx.coroutines.delay

internal object CoroutineUserIntegrityWaitScheduler : UserIntegrityWaitScheduler {
    override suspend fun waitForProvider() {
        delay(50)
    }
}
