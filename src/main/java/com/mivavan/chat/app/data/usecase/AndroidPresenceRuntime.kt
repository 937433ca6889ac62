package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.ui.chat.ChatActivity
import java.util.Date

/**
 * Android implementation of [PresenceRuntime]: the foreground state from MyApplication and the
 * open chat from ChatActivity.
 */
internal object AndroidPresenceRuntime : PresenceRuntime {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun currentDate(): Date = Date()

    override fun isAppRunning(): Boolean = MyApplication.isRunning()

    /**
     * Empty while no chat is open.
     */
    override fun getChatOpenedId(): String = ChatActivity.CHAT_OPENED_ID
}
