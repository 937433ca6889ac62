/*
 * Serializes a clean-talk request as JSON, with the user id under "fr" and the talk id under "it".
 */
package com.mivavan.chat.app.data.usecase

import org.json.JSONException
import org.json.JSONObject

object JsonTalkPayloadFactory : TalkPayloadFactory {

  @Throws(JSONException::class)
  override fun cleanTalk(userId: String, talkId: String): String {
    return JSONObject().apply {
      put("fr", userId)
      put("it", talkId)
    }.toString()
  }
}
