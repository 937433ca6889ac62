package com.mivavan.chat.app.ui.chat

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.ui.chat.Screen.click
import com.mivavan.chat.app.ui.chat.Screen.hasText
import com.mivavan.chat.app.ui.chat.Screen.waitFor
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** A signed-up user's chat with a partner on the chat-server stand-in, driven through the activity. */
abstract class ChatScreenTest {

    protected lateinit var app: MyApplication
    protected lateinit var partner: ChatPartner
    protected lateinit var screen: ActivityController<ChatActivity>
    protected lateinit var chat: ChatActivity
    protected lateinit var model: ChatViewModel

    @Before
    fun setUp() {
        app = TestHost.signUp()
        partner = ChatPartner(app.userUseCase.userId)
    }

    @After
    fun tearDown() {
        partner.disconnect()
    }

    /** Opens a new chat with the partner online (as a match does), or [talk] as the talk list does. */
    protected fun open(talk: TalkChat? = null) {
        val intent = Intent(app, ChatActivity::class.java)
        if (talk == null) {
            intent.putExtra(ChatActivity.EXTRA_TALK, TalkChat(idProfile = partner.uid, nick = "Partner", status = StatusType.SENT))
                .putExtra(ChatActivity.EXTRA_NEW_CHAT, true)
                .putExtra(ChatActivity.EXTRA_PRESENCE, Presence().apply { id = partner.uid; isOnline = true })
        } else {
            intent.putExtra(ChatActivity.EXTRA_TALK, talk)
        }
        screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        chat = screen.get()
        model = ViewModelProvider(chat)[ChatViewModel::class.java]
        waitFor { model.initialized.value }
    }

    protected fun text(id: Int) = app.getString(id)

    /** Waits for [read] of the chat, laid out again before each read as its rows need (see [Screen.relayout]). */
    protected fun <T> onScreen(read: () -> T?): T = waitFor { Screen.relayout(chat); read() }

    protected fun shown(text: String) = onScreen { hasText(text).takeIf { it } }

    protected fun send(text: String) {
        Screen.type(ChatTestTags.COMPOSER_INPUT, text)
        click(ChatTestTags.SEND_BUTTON)
    }
}
