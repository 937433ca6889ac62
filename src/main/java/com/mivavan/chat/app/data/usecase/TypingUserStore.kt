package com.mivavan.chat.app.data.usecase

internal interface TypingUserStore {
    /**
     * This device's user id, sent as the sender of typing events.
     */
    fun userId(): String
}
