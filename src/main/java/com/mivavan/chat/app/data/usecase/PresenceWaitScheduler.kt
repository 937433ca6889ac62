package com.mivavan.chat.app.data.usecase

/**
 * The pause between the checks of a search that waits for the server's answer.
 */
internal interface PresenceWaitScheduler {
    suspend fun wait(timeMillis: Long)
}
