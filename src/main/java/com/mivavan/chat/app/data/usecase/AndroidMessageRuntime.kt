package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.ui.chat.ChatActivity

/**
 * Android implementation of [MessageRuntime]: the foreground state from MyApplication and the open
 * chat from ChatActivity.
 */
internal object AndroidMessageRuntime : MessageRuntime {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Notify while the app is in the background, or while another chat is open; the talk list
     * shows new messages itself.
     */
    override fun shouldNotifyForMessage(idTalk: String): Boolean {
        if (!MyApplication.isRunning()) return true
        val opened = ChatActivity.CHAT_OPENED_ID
        return opened.isNotEmpty() && opened != idTalk
    }

    /**
     * True while the app is in front with this talk's chat open.
     */
    override fun isChatOpen(idTalk: String): Boolean =
        MyApplication.isRunning() && ChatActivity.CHAT_OPENED_ID == idTalk
}
