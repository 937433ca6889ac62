/*
 * Builds the search-queue payload as a JSON object with no fields, which serializes to "{}".
 */
package com.mivavan.chat.app.data.usecase

import org.json.JSONObject

internal object JsonPresenceSearchPayloadFactory : PresenceSearchPayloadFactory {

  override fun searchQueuePayload(): String {
    return JSONObject().apply {
    }.toString()
  }
}
