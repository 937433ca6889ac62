/*
 * Tests ChatActivity in one chat with a partner client on the chat server, set up by
 * ChatScreenTest. Each test opens the chat, acts through semantics nodes, synthetic touches or
 * input connections, and then checks three places: the partner's server history, the local store
 * read through the DAOs on TestHost.store(app), and the view model's live data. Media flows are
 * faked at the activity boundary: results are fed back with receiveResult, camera output is
 * written to the given Uri, and a shadow MediaRecorder writes fixed bytes. Most checks poll with
 * waitFor, because delivery runs off the main thread.
 */
package com.mivavan.chat.app.ui.chat

import android.Manifest
import android.app.Activity
import android.content.ClipDescription
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputContentInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import com.mivavan.chat.app.R
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.data.dao.BlockedDao
import com.mivavan.chat.app.data.dao.MessageDao
import com.mivavan.chat.app.data.dao.SyncDao
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest
import com.mivavan.chat.app.ui.chat.Screen.click
import com.mivavan.chat.app.ui.chat.Screen.has
import com.mivavan.chat.app.ui.chat.Screen.hasText
import com.mivavan.chat.app.ui.chat.Screen.waitFor
import com.mivavan.chat.app.ui.chat.androidaudio.AudioPlayer
import com.mivavan.chat.app.ui.media.FileShareActivity
import com.mivavan.chat.app.ui.media.SendGifActivity
import com.mivavan.chat.app.ui.media.SendImageActivity
import com.mivavan.chat.app.ui.media.SendImageTestTags
import com.mivavan.chat.app.ui.media.SingleTouchImageViewActivity
import com.mivavan.chat.app.util.AppConstants
import java.io.File
import java.net.ServerSocket
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder

/** One chat with a partner on the chat-server stand-in, driven through the activity. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest : ChatScreenTest() {

    /**
     * Polls the partner's history for a message from this user with the given type and text. Media
     * messages are matched with null text.
     */
    private fun sentByMe(text: String?, type: MessageType = MessageType.TEXT): MessageChat = waitFor {
        partner.history().firstOrNull { it.idProfileFrom == app.userUseCase.userId && it.type == type && it.message == text }
    }

    /** Picks [item] from the open menu, then [button] of the dialog it opens. */
    private fun confirm(item: Int, button: Int) {
        click(text = text(item))
        // Waits until exactly one node shows the button's text, so the click lands on the dialog's
        // button.
        waitFor { Screen.withText(text(button)).size.takeIf { it == 1 } }
        click(text = text(button))
    }

    @Test
    fun sendsATextThatReachesThePartnerAndStoresTheNewTalk() {
        open()
        send("hello there")
        shown("hello there")
        // The bubble's status tag for SENT must appear.
        onScreen { has(ChatTestTags.messageStatus(StatusType.SENT)).takeIf { it } }
        // The sent message belongs to the partner's talk, and that talk is stored locally with the
        // partner's profile id.
        assertEquals(partner.talkId, sentByMe("hello there").idTalk)
        assertEquals(partner.uid, TalkDao(TestHost.store(app)).get(partner.talkId)?.idProfile)
    }

    @Test
    fun aTextSentOfflineWaitsInTheOutboxUntilTheSessionIsBack() {
        open()
        // Drops the socket through the app's SocketRepository singleton, so the next send cannot
        // go out.
        BlockedListActivityTest.singleton<SocketRepository>(app, "socketRepositoryImplProvider").disconnect()
        send("while offline")
        val outbox = SyncDao(TestHost.store(app))
        // The queued SEND_MESSAGE row holds the text inside its value.
        waitFor { outbox.load(SyncType.SEND_MESSAGE).firstOrNull { "while offline" in it.value.orEmpty() } }
        TestHost.settle()
        // After settling, the partner still has not received it.
        assertTrue(partner.history().none { it.message == "while offline" })

        // Bringing the chat session back makes the queued rows go out.
        app.socketSessionUseCase.onChatForeground(app.userUseCase.userId)

        sentByMe("while offline")
        // Once delivered, the row leaves the outbox.
        waitFor { outbox.load(SyncType.SEND_MESSAGE).none { "while offline" in it.value.orEmpty() }.takeIf { it } }
        // The talk it started joins the server too.
        waitFor { outbox.load(SyncType.JOIN_TALK).isEmpty().takeIf { it } }
    }

    @Test
    fun showsAReceivedMessageAndSendsItsSeenReceipt() {
        open()
        val sent = partner.send("hi from the partner")
        shown("hi from the partner")
        // A receipt is the history entry with the same server id whose status is no longer SEND;
        // it must be OTHER_VISUALIZED.
        val receipt = waitFor { partner.history().firstOrNull { it.idServer == sent.idServer && it.status != StatusType.SEND } }
        assertEquals(StatusType.OTHER_VISUALIZED, receipt.status)
    }

    @Test
    fun repliesToAMessage() {
        open()
        val original = partner.send("reply to me")
        shown("reply to me")
        // The swipe starts from the centre of the last node showing the text.
        swipeRight(Screen.withText("reply to me").last().boundsInWindow.center)
        waitFor { has(ChatTestTags.REPLY_PREVIEW).takeIf { it } }
        send("my answer")
        assertEquals(original.idServer, sentByMe("my answer").replyToMessageId)
        // The reply preview is cleared once the answer is sent.
        assertFalse(has(ChatTestTags.REPLY_PREVIEW))
    }

    @Test
    fun showsPresenceAndTypingBothWays() {
        open()
        shown(text(R.string.online))
        // A typing event from the partner addressed to this user, with ty true.
        partner.run("typing", """{"to":"${app.userUseCase.userId}","fr":"${partner.uid}","ty":true}""")
        shown(text(R.string.typing))
        Screen.type(ChatTestTags.COMPOSER_INPUT, "h")
        // Typing one character must reach the partner as true.
        waitFor { partner.typing.lastOrNull()?.takeIf { it } }
        // An offline partner is not typing any more.
        partner.run("presence", """{"uid":"${partner.uid}","online":false}""")
        // Both labels must go: the partner is neither typing nor online.
        waitFor { (!hasText(text(R.string.typing)) && !hasText(text(R.string.online))).takeIf { it } }
    }

    @Test
    fun typingEndsWhenNoTypingEventCameForItsTimeout() {
        open()
        partner.run("typing", """{"to":"${app.userUseCase.userId}","fr":"${partner.uid}","ty":true}""")
        shown(text(R.string.typing))
        // TypingUseCase.TYPING_TIMEOUT_MS (15 s), checked every 10 s, with no further typing event.
        TestHost.waitFor(40_000) { (!hasText(text(R.string.typing))).takeIf { it } }
        // Only the typing label goes; presence stays online.
        assertEquals(true, hasText(text(R.string.online)))
    }

    @Test
    fun deletesSelectedMessagesFromTheDevice() {
        open()
        partner.send("keep me")
        partner.send("delete me")
        shown("delete me")
        // A long press selects the message; delete for me removes it only locally.
        Screen.longClick(text = "delete me")
        click(ChatTestTags.DELETE_SELECTION_BUTTON)
        click(text = text(R.string.delete_for_me))
        onScreen { (!hasText("delete me")).takeIf { it } }
        // Only the kept message remains, and the talk's lastMessage falls back to it.
        assertEquals(listOf("keep me"), MessageDao(TestHost.store(app)).listFromDatabase(partner.talkId).map { it.message })
        assertEquals("keep me", TalkDao(TestHost.store(app)).get(partner.talkId)?.lastMessage?.message)
    }

    @Test
    fun blocksAndUnblocksThePartner() {
        open()
        Screen.clickNear(text(R.string.action_add_favorite), 2)
        // With the menu opened by clickNear, block is picked and confirmed.
        confirm(R.string.action_block, R.string.block)
        waitFor { model.blocked.value?.takeIf { it } }
        assertTrue(BlockedDao(TestHost.store(app)).listAll().any { it.idProfile == partner.uid })
        shown(text(R.string.blocked_message))
        Screen.clickNear(text(R.string.action_add_favorite), 2)
        click(text = text(R.string.action_unblock))
        // takeIf keeps only false, then let maps it to true, so waitFor gets a non-null value once
        // unblocked.
        waitFor { model.blocked.value?.takeIf { !it }?.let { true } }
        assertFalse(BlockedDao(TestHost.store(app)).listAll().any { it.idProfile == partner.uid })
    }

    @Test
    fun addsAndRemovesTheFavourite() {
        open()
        click(text = text(R.string.action_add_favorite))
        waitFor { TalkDao(TestHost.store(app)).get(partner.talkId)?.isFavorite?.takeIf { it } }
        click(text = text(R.string.action_remove_favorite))
        // The same mapping waits for isFavorite to become false.
        waitFor { TalkDao(TestHost.store(app)).get(partner.talkId)?.isFavorite?.takeIf { !it }?.let { true } }
    }

    @Test
    fun hidesTheImagesOfAPartnerUntilAllowed() {
        open()
        // 64 zero bytes uploaded as a JPEG; the image bubble stays hidden behind the prompt.
        partner.send(null, MessageType.IMAGE, partner.upload(ByteArray(64), "image/jpeg"))
        waitFor { has(ChatTestTags.ALLOW_IMAGES_PROMPT).takeIf { it } }
        assertFalse(has(ChatTestTags.MESSAGE_IMAGE))
        click(text = text(R.string.yes))
        onScreen { has(ChatTestTags.MESSAGE_IMAGE).takeIf { it } }
        // Answering yes stores the permission on the talk.
        assertTrue(TalkDao(TestHost.store(app)).get(partner.talkId)!!.isAllowImages)
    }

    @Test
    fun loadsOlderMessagesPageByPage() {
        // All 55 arrive before the chat opens; "message 54" as lastMessage shows the last one has
        // been stored.
        repeat(55) { partner.send("message $it") }
        waitFor { TalkDao(TestHost.store(app)).get(partner.talkId)?.lastMessage?.message?.takeIf { it == "message 54" } }
        open(TalkDao(TestHost.store(app)).get(partner.talkId))
        fun texts() = model.messages.value!!.filter { it.type == MessageType.TEXT }
        // The first page holds 50 texts with a LOAD_MORE item at its head, so 55 − 50 = 5 older
        // ones wait.
        assertEquals(50, texts().size)
        assertEquals(MessageType.LOAD_MORE, model.messages.value!!.first().type)
        // Reaching the top of the list loads the older page.
        Screen.scrollToTop(ChatTestTags.MESSAGE_LIST)
        waitFor { texts().size.takeIf { it == 55 } }
        // After the last page loads, the LOAD_MORE item is gone.
        assertFalse(model.messages.value!!.any { it.type == MessageType.LOAD_MORE })
    }

    @Test
    fun sendsAnImageOnlyAfterEnoughMessagesAndUploadsIt() {
        open()
        Screen.clickNear(text(R.string.action_add_favorite), 1)
        // Before the partner has written, the same action refuses with msg_can_not_upload.
        shown(text(R.string.msg_can_not_upload))
        partner.send("one")
        partner.send("two")
        shown("two")
        Screen.clickNear(text(R.string.action_add_favorite), 1)
        val gallery = waitFor { shadowOf(chat).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg()) }
        // The gallery result points at the picked file, which opens the SendImageActivity preview.
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val preview = waitFor { shadowOf(chat).nextStartedActivityForResult }
        assertEquals(SendImageActivity::class.java.name, preview.intent.component?.className)
        // The preview's result carries the file path as "url_upload".
        shadowOf(chat).receiveResult(preview.intent, 301, Intent().putExtra("url_upload", picked.path))
        val image = sentByMe(null, MessageType.IMAGE)
        // The uploaded image can be downloaded and is not empty.
        assertTrue(partner.download(image.url).isNotEmpty())
    }

    @Test
    fun refusesImagesWhileUploadsAreBlocked() {
        val user = app.userUseCase.getLocalUser()
        user.userConfig.isUploadBlocked = true
        // Uploads are blocked until one day (86 400 000 ms) from now.
        user.userConfig.uploadBlockedTime = Date(System.currentTimeMillis() + 86_400_000)
        app.userUseCase.update(user)
        open()
        talkFirst()
        Screen.clickNear(text(R.string.action_add_favorite), 1)
        shown(text(R.string.upload_blocked_title))
        // No picker is started while uploads are blocked.
        assertNull(shadowOf(chat).nextStartedActivityForResult)
    }

    /** Two messages from the partner, which media sending waits for. */
    private fun talkFirst() {
        partner.send("one")
        partner.send("two")
        shown("two")
    }

    /** Gives [file] as a keyboard gives a GIF: committed into the focused composer. */
    private fun commitGif(file: File) {
        val input = waitFor { Screen.tagged(ChatTestTags.COMPOSER_INPUT).firstOrNull() }
        // Focus is requested through the semantics action, and settling lets the focused view
        // appear.
        input.config[SemanticsActions.RequestFocus].action!!.invoke()
        TestHost.settle(3)
        // The authority is the package name plus ".fileprovider".
        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
        // The focused view's input connection receives the GIF as a keyboard would commit it.
        val connection = chat.window.decorView.findFocus().onCreateInputConnection(EditorInfo())!!
        connection.commitContent(InputContentInfo(uri, ClipDescription("gif", arrayOf("image/gif"))), 0, null)
    }

    /** A finger on the record button; Compose reads the touches, it has no click to call. */
    private fun touchRecordButton(action: Int) {
        val at = waitFor { Screen.tagged(ChatTestTags.RECORD_BUTTON).firstOrNull() }.boundsInWindow.center
        val now = SystemClock.uptimeMillis()
        // Down and up share the same timestamps at the button's centre.
        chat.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0))
        TestHost.settle(3)
    }

    /** A finger drags sideways from [from], as a reply swipe on a bubble. */
    private fun swipeRight(from: Offset) {
        val start = SystemClock.uptimeMillis()
        val root = chat.window.decorView
        // Down, then ten moves 16 ms and 30 px apart, then up at 176 ms and 300 px: a 300 px drag
        // to the right.
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from.x, from.y, 0))
        for (step in 1..10) {
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, from.x + step * 30, from.y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, from.x + 300, from.y, 0))
        TestHost.settle(3)
    }

    /**
     * The newest message of this user of the given type in the view model.
     */
    private fun mine(type: MessageType) = waitFor { model.messages.value!!.lastOrNull { it.isMine && it.type == type } }

    @Test
    @Config(shadows = [RecordingMediaRecorder::class])
    fun recordsAVoiceMessageForThePartnerThenPlaysAndSeeksIt() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every media file reports 10 000 ms of duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        open()
        touchRecordButton(MotionEvent.ACTION_DOWN)
        // Held until the timer shows a second.
        shown("00:01")
        touchRecordButton(MotionEvent.ACTION_UP)
        val sent = waitFor { partner.history().firstOrNull { it.type == MessageType.AUDIO } }
        // The partner gets exactly the bytes the shadow recorder wrote.
        assertArrayEquals(RECORDED, partner.download(sent.url))
        // Tapping the audio bubble starts playback.
        click(text = text(R.string.audio))
        waitFor { mine(MessageType.AUDIO).isPlaying.takeIf { it } }
        // The bubble's slider, moved by its semantics action.
        val slider = onScreen { Screen.tagged(ChatTestTags.MESSAGE_AUDIO).firstOrNull() }.children
            .firstNotNullOf { it.config.getOrNull(SemanticsActions.SetProgress) }
        // Sets the slider to 8 000; the player must then reach position 8 000 or more.
        slider.action!!.invoke(8_000f)
        waitFor { AudioPlayer.mediaPlayer?.currentPosition?.takeIf { it >= 8_000 } }
        // The message must then show playback stopped, with startTime at least 8 000.
        waitFor { mine(MessageType.AUDIO).takeIf { !it.isPlaying && it.startTime >= 8_000 } }
    }

    /** Opens the camera from the chat, which takes a photo into the file it was given. */
    private fun takePhoto(): ShadowActivity.IntentForResult {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        open()
        talkFirst()
        click(text = text(R.string.camera))
        val camera = waitFor { shadowOf(chat).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera intent names its output Uri; writing a 1000 × 750 JPEG there does the
        // camera's part.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(jpeg(1000, 750)) }
        return camera
    }

    @Test
    fun sendsAPhotoFromTheCameraThroughTheImagePreview() {
        val camera = takePhoto()
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val preview = waitFor { shadowOf(chat).nextStartedActivityForResult }
        val screen = Robolectric.buildActivity(SendImageActivity::class.java, preview.intent).setup().get()
        click(SendImageTestTags.SEND_BUTTON)
        // The preview's own result code and intent are passed back to the chat.
        shadowOf(chat).receiveResult(preview.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Sent without a crop: the photo itself, resized.
        val sent = partner.download(sentByMe(null, MessageType.IMAGE).url).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The sent image has width AppConstants.IMAGE_SIZE and height 480.
        assertEquals(AppConstants.IMAGE_SIZE to 480, sent.width to sent.height)
    }

    @Test
    fun keepsTheCameraPhotoWhenTheChatIsRecreatedMeanwhile() {
        val camera = takePhoto()
        val state = Bundle()
        // The state is saved and the chat destroyed while the camera is open, then rebuilt from
        // that bundle.
        screen.saveInstanceState(state).pause().stop().destroy()
        chat = Robolectric.buildActivity(ChatActivity::class.java, chat.intent).setup(state).get()
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The rebuilt chat still finds the photo and opens the preview.
        assertEquals(SendImageActivity::class.java.name, waitFor { shadowOf(chat).nextStartedActivityForResult }.intent.component?.className)
    }

    @Test
    fun sendsAGifFromTheKeyboardOrAShareAtOnce() {
        open()
        talkFirst()
        commitGif(File(app.cacheDir, "keyboard.gif").apply { writeBytes(GIF) })
        val sent = sentByMe(null, MessageType.GIF)
        // A keyboard GIF is sent at once, with seconds set to -2, and arrives byte for byte.
        assertEquals(-2, sent.seconds)
        assertArrayEquals(GIF, partner.download(sent.url))

        // A GIF shared from another app goes straight to the open chat's preview, then out.
        val gif = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", File(app.cacheDir, "shared.gif").apply { writeBytes(GIF) })
        val share = Robolectric.buildActivity(
            FileShareActivity::class.java, Intent(Intent.ACTION_SEND).setType("image/gif").putExtra(Intent.EXTRA_STREAM, gif)
        ).setup().get()
        // The share screen finishes after handing the GIF to the open chat.
        waitFor { share.isFinishing.takeIf { it } }
        val preview = waitFor { shadowOf(chat).nextStartedActivityForResult }.intent
        // The preview is SendGifActivity, given the same Uri as "image_url".
        assertEquals(SendGifActivity::class.java.name to gif, preview.component?.className to preview.getParcelableExtra<Uri>("image_url"))
        shadowOf(chat).receiveResult(preview, Activity.RESULT_OK, Intent().putExtra("url_upload", gif))
        // Both GIFs reach the partner.
        waitFor { partner.history().filter { it.type == MessageType.GIF }.takeIf { it.size == 2 } }
    }

    @Test
    fun cancelsAHangingUploadAndRetriesIt() {
        open()
        talkFirst()
        // Saved, so that the real endpoint can be restored in finally.
        val endpoint = AppConstants.UPLOAD_ENDPOINT
        // A server that takes the connection and never answers.
        ServerSocket(0).use { hanging ->
            AppConstants.UPLOAD_ENDPOINT = "http://127.0.0.1:${hanging.localPort}/upload"
            try {
                commitGif(File(app.cacheDir, "keyboard.gif").apply { writeBytes(GIF) })
                waitFor { mine(MessageType.GIF).takeIf { it.isStarted } }
                // Tapping the bubble while it uploads cancels the upload and marks it failed.
                click(ChatTestTags.MESSAGE_GIF)
                waitFor { mine(MessageType.GIF).takeIf { it.isFailed } }
            } finally {
                // Restored even when a wait fails, so later steps and tests upload normally.
                AppConstants.UPLOAD_ENDPOINT = endpoint
            }
            // Tapping the failed bubble retries against the restored endpoint.
            click(ChatTestTags.MESSAGE_GIF)
            sentByMe(null, MessageType.GIF)
            waitFor { mine(MessageType.GIF).takeIf { it.isFinished } }
        }
        // The cancelled upload fails only now that its server is gone: the bubble stays sent.
        TestHost.settle()
        // The bubble stays sent even after the cancelled upload fails.
        assertFalse(mine(MessageType.GIF).isFailed)
    }

    @Test
    fun downloadsAReceivedVoiceMessageAtOnceAndAnImageOnTap() {
        open()
        partner.send(null, MessageType.AUDIO, partner.upload(RECORDED, "audio/m4a"))
        partner.send(null, MessageType.IMAGE, partner.upload(jpeg(), "image/jpeg"))
        // Allows images from this partner.
        click(text = text(R.string.yes))
        fun stored(type: MessageType) = MessageDao(TestHost.store(app)).listFromDatabase(partner.talkId).first { it.type == type }
        // A voice message downloads at once: its url turns from http to a local path holding the
        // same bytes.
        waitFor { stored(MessageType.AUDIO).url.takeIf { !it.startsWith("http") } }
        assertArrayEquals(RECORDED, File(stored(MessageType.AUDIO).url).readBytes())
        // The image keeps its remote url until it is tapped.
        assertTrue(stored(MessageType.IMAGE).url.startsWith("http"))
        click(ChatTestTags.MESSAGE_IMAGE)
        waitFor { stored(MessageType.IMAGE).url.takeIf { !it.startsWith("http") } }
    }

    @Test
    fun opensAnAutoDownloadedImageAndThePartnersPhotoFullScreen() {
        allowImageDownloads()
        open()
        partner.send(null, MessageType.IMAGE, partner.upload(jpeg(), "image/jpeg"))
        // With downloads allowed, the image is stored locally without a tap.
        val local = waitFor { model.messages.value!!.firstOrNull { it.type == MessageType.IMAGE && !it.url.startsWith("http") } }
        click(ChatTestTags.MESSAGE_IMAGE)
        val viewer = waitFor { shadowOf(chat).nextStartedActivity }
        assertEquals(SingleTouchImageViewActivity::class.java.name, viewer.component?.className)
        // The viewer is given the local path as "file".
        assertEquals(local.url, viewer.getStringExtra("file"))
        val photo = partner.upload(jpeg(), "image/jpeg")
        // A profile update that gives the partner one photo.
        partner.run("update profile", """{"uid":"${partner.uid}","ud":{"uid":"${partner.uid}","nc":"Partner","ag":30,"gd":"M","imgs":[{"img":"$photo","tmb":"$photo","idx":0}]},"uc":{}}""")
        waitFor { model.talk.value?.images?.firstOrNull() }
        click(text = "Partner")
        click(text = text(R.string.image_profile))
        // Tapping the name and then image_profile opens the viewer with the remote photo url.
        assertEquals(photo, waitFor { shadowOf(chat).nextStartedActivity }.getStringExtra("file"))
    }

    @Test
    fun downloadsAnImageAtReceiptWhileTheChatIsInTheBackground() {
        allowImageDownloads()
        open()
        // Paused and stopped, the chat is in the background when the image arrives.
        screen.pause().stop()
        partner.send(null, MessageType.IMAGE, partner.upload(jpeg(), "image/jpeg"))
        // The image is still downloaded and stored with a local path.
        waitFor { MessageDao(TestHost.store(app)).listFromDatabase(partner.talkId).firstOrNull { it.type == MessageType.IMAGE && !it.url.startsWith("http") } }
    }

    /** "download_img" and "always_accept_image" on, with the permission to read images. */
    private fun allowImageDownloads() {
        // Both config keys are set to "true", and the image read permission is granted.
        app.configUseCase.upsert("download_img", "true")
        app.configUseCase.upsert("always_accept_image", "true")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Robolectric's recorder writes no file; this one leaves a recording where it was told to. */
    @Implements(MediaRecorder::class)
    class RecordingMediaRecorder : ShadowMediaRecorder() {
        @Implementation
        override fun stop() {
            super.stop()
            // Writes RECORDED to the path the app gave the recorder, so the upload has content.
            File(outputPath).writeBytes(RECORDED)
        }
    }

    private companion object {
        /**
         * 256 bytes with values 0 to 255.
         */
        val RECORDED = ByteArray(256) { it.toByte() }
        /**
         * The "GIF89a" header bytes followed by 32 zero bytes.
         */
        val GIF = "GIF89a".toByteArray() + ByteArray(32)
    }
}
