package com.mivavan.chat.app.data.usecase

internal interface TypingBlockedStore {
    /**
     * True when this user blocked the profile; its typing is then ignored.
     */
    fun isBlocked(idProfile: String): Boolean
}
