/*
 * Declares one suspending wait with no arguments or result.
 */
package com.mivavan.chat.app.data.usecase

internal interface UserIntegrityWaitScheduler {

    suspend fun waitForProvider()
}
