package com.mivavan.chat.app.ui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.data.dao.BaseDao
import com.mivavan.chat.app.data.dao.BlockedDao
import com.mivavan.chat.app.data.dao.MessageDao
import com.mivavan.chat.app.data.dao.SyncDao
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest
import com.mivavan.chat.app.ui.chat.Screen.click
import com.mivavan.chat.app.ui.chat.Screen.has
import com.mivavan.chat.app.ui.chat.Screen.hasText
import com.mivavan.chat.app.ui.chat.Screen.waitFor
import com.mivavan.chat.app.ui.media.SendImageActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One chat with a partner on the chat-server stand-in, driven through the activity. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    private lateinit var app: MyApplication
    private lateinit var partner: ChatPartner
    private lateinit var chat: ChatActivity
    private lateinit var model: ChatViewModel

    @Before
    fun setUp() {
        app = TestHost.signUp()
        partner = ChatPartner(app.userUseCase.userId)
    }

    @After
    fun tearDown() {
        partner.disconnect()
    }

    /**
     * Opens the chat as the talk list does on a match (a new talk, the partner online), or, for a
     * [stored] talk, as it does from the list.
     */
    private fun open(stored: Boolean = false) {
        val talk = TalkChat(idProfile = partner.uid, nick = "Partner", status = StatusType.SENT)
        if (stored) talk.idServer = partner.talkId
        val intent = Intent(app, ChatActivity::class.java).putExtra(ChatActivity.EXTRA_TALK, talk)
        if (!stored) {
            intent.putExtra(ChatActivity.EXTRA_NEW_CHAT, true)
                .putExtra(ChatActivity.EXTRA_PRESENCE, Presence().apply { id = partner.uid; isOnline = true })
        }
        chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        model = ViewModelProvider(chat)[ChatViewModel::class.java]
        waitFor { model.initialized.value }
    }

    private fun text(id: Int) = app.getString(id)

    private fun send(text: String) {
        Screen.type(ChatTestTags.COMPOSER_INPUT, text)
        click(ChatTestTags.SEND_BUTTON)
    }

    private fun sentByMe(text: String?, type: MessageType = MessageType.TEXT): MessageChat = waitFor {
        partner.history().firstOrNull { it.idProfileFrom == app.userUseCase.userId && it.type == type && it.message == text }
    }

    /** Picks [item] from the open menu, then [button] of the dialog it opens. */
    private fun confirm(item: Int, button: Int) {
        click(text = text(item))
        waitFor { Screen.withText(text(button)).size.takeIf { it == 1 } }
        click(text = text(button))
    }

    private fun shown(text: String) = waitFor { hasText(text).takeIf { it } }

    @Test
    fun sendsATextThatReachesThePartnerAndStoresTheNewTalk() {
        open()
        send("hello there")
        shown("hello there")
        waitFor { has(ChatTestTags.messageStatus(StatusType.SENT)).takeIf { it } }
        assertEquals(partner.talkId, sentByMe("hello there").idTalk)
        assertEquals(partner.uid, TalkDao(BaseDao(app)).get(partner.talkId)?.idProfile)
    }

    @Test
    fun aTextSentOfflineWaitsInTheOutboxUntilTheSessionIsBack() {
        open()
        BlockedListActivityTest.singleton<SocketRepository>(app, "socketRepositoryImplProvider").disconnect()
        send("while offline")
        val outbox = SyncDao(BaseDao(app))
        waitFor { outbox.load(SyncType.SEND_MESSAGE).firstOrNull { "while offline" in it.value.orEmpty() } }
        TestHost.settle()
        assertTrue(partner.history().none { it.message == "while offline" })

        app.socketSessionUseCase.onChatForeground(app.userUseCase.userId)

        sentByMe("while offline")
        waitFor { outbox.load(SyncType.SEND_MESSAGE).none { "while offline" in it.value.orEmpty() }.takeIf { it } }
    }

    @Test
    fun showsAReceivedMessageAndSendsItsSeenReceipt() {
        open()
        val sent = partner.send("hi from the partner")
        shown("hi from the partner")
        val receipt = waitFor { partner.history().firstOrNull { it.idServer == sent.idServer && it.status != StatusType.SEND } }
        assertEquals(StatusType.OTHER_VISUALIZED, receipt.status)
    }

    @Test
    fun repliesToAMessage() {
        open()
        val original = partner.send("reply to me")
        shown("reply to me")
        // What the swipe on its bubble calls: under Robolectric the list's rows get no touches.
        model.setPendingReply(model.messages.value!!.first { it.idServer == original.idServer })
        waitFor { has(ChatTestTags.REPLY_PREVIEW).takeIf { it } }
        send("my answer")
        assertEquals(original.idServer, sentByMe("my answer").replyToMessageId)
        assertFalse(has(ChatTestTags.REPLY_PREVIEW))
    }

    @Test
    fun showsPresenceAndTypingBothWays() {
        open()
        shown(text(R.string.online))
        partner.run("typing", """{"to":"${app.userUseCase.userId}","fr":"${partner.uid}","ty":true}""")
        shown(text(R.string.typing))
        Screen.type(ChatTestTags.COMPOSER_INPUT, "h")
        waitFor { partner.typing.lastOrNull()?.takeIf { it } }
        // An offline partner is not typing any more.
        partner.run("presence", """{"uid":"${partner.uid}","online":false}""")
        waitFor { (!hasText(text(R.string.typing)) && !hasText(text(R.string.online))).takeIf { it } }
    }

    @Test
    fun typingEndsWhenNoTypingEventCameForItsTimeout() {
        open()
        partner.run("typing", """{"to":"${app.userUseCase.userId}","fr":"${partner.uid}","ty":true}""")
        shown(text(R.string.typing))
        // TypingUseCase.TYPING_TIMEOUT_MS (15 s), checked every 10 s, with no further typing event.
        TestHost.waitFor(40_000) { (!hasText(text(R.string.typing))).takeIf { it } }
        assertEquals(true, hasText(text(R.string.online)))
    }

    @Test
    fun deletesSelectedMessagesFromTheDevice() {
        open()
        partner.send("keep me")
        partner.send("delete me")
        shown("delete me")
        Screen.longClick(text = "delete me")
        click(ChatTestTags.DELETE_SELECTION_BUTTON)
        click(text = text(R.string.delete_for_me))
        waitFor { (!hasText("delete me")).takeIf { it } }
        assertEquals(listOf("keep me"), MessageDao(BaseDao(app)).listFromDatabase(partner.talkId).map { it.message })
        assertEquals("keep me", TalkDao(BaseDao(app)).get(partner.talkId)?.lastMessage?.message)
    }

    @Test
    fun blocksAndUnblocksThePartner() {
        open()
        Screen.clickNear(text(R.string.action_add_favorite), 2)
        confirm(R.string.action_block, R.string.block)
        waitFor { model.blocked.value?.takeIf { it } }
        assertTrue(BlockedDao(BaseDao(app)).listAll().any { it.idProfile == partner.uid })
        shown(text(R.string.blocked_message))
        Screen.clickNear(text(R.string.action_add_favorite), 2)
        click(text = text(R.string.action_unblock))
        waitFor { model.blocked.value?.takeIf { !it }?.let { true } }
        assertFalse(BlockedDao(BaseDao(app)).listAll().any { it.idProfile == partner.uid })
    }

    @Test
    fun addsAndRemovesTheFavourite() {
        open()
        click(text = text(R.string.action_add_favorite))
        waitFor { TalkDao(BaseDao(app)).get(partner.talkId)?.isFavorite?.takeIf { it } }
        click(text = text(R.string.action_remove_favorite))
        waitFor { TalkDao(BaseDao(app)).get(partner.talkId)?.isFavorite?.takeIf { !it }?.let { true } }
    }

    @Test
    fun hidesTheImagesOfAPartnerUntilAllowed() {
        open()
        partner.send(null, MessageType.IMAGE, partner.upload(ByteArray(64), "image/jpeg"))
        waitFor { has(ChatTestTags.ALLOW_IMAGES_PROMPT).takeIf { it } }
        assertFalse(has(ChatTestTags.MESSAGE_IMAGE))
        click(text = text(R.string.yes))
        waitFor { has(ChatTestTags.MESSAGE_IMAGE).takeIf { it } }
        assertTrue(TalkDao(BaseDao(app)).get(partner.talkId)!!.isAllowImages)
    }

    @Test
    fun loadsOlderMessagesPageByPage() {
        repeat(55) { partner.send("message $it") }
        waitFor { TalkDao(BaseDao(app)).get(partner.talkId)?.lastMessage?.message?.takeIf { it == "message 54" } }
        open(stored = true)
        fun texts() = model.messages.value!!.filter { it.type == MessageType.TEXT }
        assertEquals(50, texts().size)
        assertEquals(MessageType.LOAD_MORE, model.messages.value!!.first().type)
        // Reaching the top of the list loads the older page.
        Screen.scrollToTop(ChatTestTags.MESSAGE_LIST)
        waitFor { texts().size.takeIf { it == 55 } }
        assertFalse(model.messages.value!!.any { it.type == MessageType.LOAD_MORE })
    }

    @Test
    fun sendsAnImageOnlyAfterEnoughMessagesAndUploadsIt() {
        open()
        Screen.clickNear(text(R.string.action_add_favorite), 1)
        shown(text(R.string.msg_can_not_upload))
        partner.send("one")
        partner.send("two")
        shown("two")
        Screen.clickNear(text(R.string.action_add_favorite), 1)
        val gallery = waitFor { shadowOf(chat).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg()) }
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val preview = waitFor { shadowOf(chat).nextStartedActivityForResult }
        assertEquals(SendImageActivity::class.java.name, preview.intent.component?.className)
        shadowOf(chat).receiveResult(preview.intent, 301, Intent().putExtra("url_upload", picked.path))
        val image = sentByMe(null, MessageType.IMAGE)
        assertTrue(partner.download(image.url).isNotEmpty())
    }
}
