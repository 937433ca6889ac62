package com.mivavan.chat.app.data.usecase

/**
 * Builds the JSON payloads of talk events that are not a TalkChat.
 */
interface TalkPayloadFactory {
    /**
     * The "clean talk" payload: the user who cleans ("fr") and the talk ("it").
     */
    fun cleanTalk(userId: String, talkId: String): String
}
