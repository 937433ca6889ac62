/*
 * Produces the string payload for the search queue; implementations choose its format.
 */
package com.mivavan.chat.app.data.usecase

interface PresenceSearchPayloadFactory {
    fun searchQueuePayload(): String
}
