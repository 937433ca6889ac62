package com.mivavan.chat.app.data.usecase

/**
 * What the talk rules read from the running app.
 */
internal interface TalkRuntime {
    /**
     * The nick shown for a profile whose details have not arrived, or that this user reported.
     */
    fun anonymousName(): String

    /**
     * Server id of the talk whose chat is open; empty when none is.
     */
    fun chatOpenedId(): String

    fun currentTimeMillis(): Long
}
