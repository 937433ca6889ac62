package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.chat.ChatActivity

/**
 * Android implementation of [TalkRuntime]: the anonymous nick from the app's resources and the
 * open chat from ChatActivity.
 */
internal object AndroidTalkRuntime : TalkRuntime {
    override fun anonymousName(): String = MyApplication.getInstance().getString(R.string.anonymous)

    override fun chatOpenedId(): String = ChatActivity.CHAT_OPENED_ID

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
