/*
 * Starts each media activity directly through Robolectric with an intent like the one the chat
 * sends. Each test then checks the result code and data the activity finishes with, the activity
 * it starts, or the pixels it draws. setUp gives every test a freshly signed-up app and a small
 * JPEG in its cache directory. Crop results are answered by handing them back through
 * shadowOf(...).receiveResult. The file-share test first stores a talk by sending a message
 * through ChatActivity, so its search has something to find. The zoom test measures scale by
 * counting red pixels in a software snapshot of the decor view.
 */
package com.mivavan.chat.app.ui.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.content.IntentCompat
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.chat.ChatActivity
import com.mivavan.chat.app.ui.chat.ChatPartner
import com.mivavan.chat.app.ui.chat.ChatTestTags
import com.mivavan.chat.app.ui.chat.Screen
import com.mivavan.chat.app.ui.chat.Screen.click
import com.mivavan.chat.app.ui.chat.Screen.waitFor
import com.mivavan.chat.app.ui.chat.jpeg
import com.yalantis.ucrop.UCrop
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The send-image, send-GIF, file-share and image-viewer screens, driven through their activities. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {

    private lateinit var app: MyApplication
    /**
     * A 64 by 48 JPEG; its non-square shape lets the crop test recognise a square result.
     */
    private lateinit var image: File

    @Before
    fun setUp() {
        app = TestHost.signUp()
        image = File(app.cacheDir, "photo.jpg").apply { writeBytes(jpeg()) }
    }

    /**
     * setClass points the caller's intent at T, so tests fill in only extras; setup runs create,
     * start and resume.
     */
    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    @Test
    fun sendImageSendsAResizedCopyOfTheCropOrCancels() {
        val screen = start<SendImageActivity>(Intent().putExtra("image_url", image.path))
        waitFor { Screen.has(SendImageTestTags.PREVIEW).takeIf { it } }
        // The crop button starts uCrop for a result, passing the source file as its input URI and
        // naming an output URI for the cropped file.
        click(SendImageTestTags.CROP_BUTTON)
        val crop = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Uri.fromFile(image), crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        val square = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The test writes a 40 by 40 image to that output path itself, where uCrop would put the
        // crop.
        File(square.path!!).outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, square))
        click(SendImageTestTags.SEND_BUTTON)
        // Sending finishes with result code 301 and the URI as the string extra url_upload.
        assertEquals(301, shadowOf(screen).resultCode)
        val sent = Uri.parse(shadowOf(screen).resultIntent.getStringExtra("url_upload"))
        // The sent image is a copy served through the app's file provider, not the original file.
        assertEquals(app.packageName + ".fileprovider", sent.authority)
        val bitmap = app.contentResolver.openInputStream(sent)!!.use { BitmapFactory.decodeStream(it) }
        // Equal sides show the copy comes from the square crop, since the original is 64 by 48.
        assertEquals(bitmap.width, bitmap.height)
        // The crop's output file is deleted once the copy exists.
        assertFalse(File(square.path!!).exists())
        assertTrue(screen.isFinishing)
        val cancelled = start<SendImageActivity>(Intent().putExtra("image_url", image.path))
        // Pressing back without sending finishes with RESULT_CANCELED.
        cancelled.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
    }

    @Test
    fun sendGifSendsThePreviewedGifOrCancels() {
        // Thirty-two zero bytes under a .gif name suffice, because the test checks only that the
        // same URI comes back as a parcelable extra.
        val gif = Uri.fromFile(File(app.cacheDir, "a.gif").apply { writeBytes(ByteArray(32)) })
        val screen = start<SendGifActivity>(Intent().putExtra("image_url", gif))
        click(SendGifTestTags.SEND_BUTTON)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(gif, IntentCompat.getParcelableExtra(shadowOf(screen).resultIntent, "url_upload", Uri::class.java))
        val cancelled = start<SendGifActivity>(Intent().putExtra("image_url", gif))
        cancelled.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
    }

    @Test
    fun fileShareOpensTheChosenTalkWithTheFile() {
        // A talk found by a search and written to, then left.
        val partner = ChatPartner(app.userUseCase.userId)
        val talk = TalkChat(idProfile = partner.uid, nick = "Partner")
        // Opening as a new chat and sending a message stores the talk locally under the partner's
        // talkId.
        val chatScreen = Robolectric.buildActivity(
            ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra(ChatActivity.EXTRA_TALK, talk).putExtra(ChatActivity.EXTRA_NEW_CHAT, true)
        ).setup()
        Screen.type(ChatTestTags.COMPOSER_INPUT, "hello")
        click(ChatTestTags.SEND_BUTTON)
        waitFor { TalkDao(TestHost.store(app)).get(partner.talkId) }
        chatScreen.pause().stop().destroy()
        val shared = Uri.fromFile(image)
        val screen = start<FileShareActivity>(Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, shared))
        // The search field appears after the search button is clicked. Typing part of the nick
        // filters the talk list.
        click(FileShareTestTags.SEARCH_BUTTON)
        Screen.type(FileShareTestTags.SEARCH_FIELD, "Part")
        // Each poll relays out the share screen, because a list that just appeared places its rows
        // only after a layout.
        waitFor { Screen.relayout(screen); Screen.tagged(FileShareTestTags.TALK_ROW).firstOrNull() }
        click(FileShareTestTags.TALK_ROW)
        // The row opens ChatActivity carrying the shared stream URI and the stored talk, whose
        // idServer must equal the partner's talkId.
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(shared, IntentCompat.getParcelableExtra(chat, Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(partner.talkId, IntentCompat.getSerializableExtra(chat, ChatActivity.EXTRA_TALK, TalkChat::class.java)?.idServer)
        // No base class manages this partner, so the test closes its socket itself.
        partner.disconnect()
    }

    @Test
    fun imageViewerShowsAndSharesALocalImage() {
        val screen = start<SingleTouchImageViewActivity>(Intent().putExtra("file", image.path))
        waitFor { Screen.has(SingleTouchImageTestTags.IMAGE).takeIf { it } }
        click(SingleTouchImageTestTags.SHARE_BUTTON)
        // Share starts a chooser whose EXTRA_INTENT wraps the actual ACTION_SEND intent.
        val chooser = shadowOf(screen).nextStartedActivity
        val share = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Offered through the app's file provider (Robolectric's IoBridge cannot open it to read back).
        assertEquals(app.packageName + ".fileprovider", IntentCompat.getParcelableExtra(share, Intent.EXTRA_STREAM, Uri::class.java)?.authority)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageViewerZoomsOnADoubleTapAndBack() {
        val red = File(app.cacheDir, "red.png")
        // A fully red 40 by 40 PNG makes the image's on-screen area countable as red pixels.
        red.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = start<SingleTouchImageViewActivity>(Intent().putExtra("file", red.path))
        // Waits until some red is drawn, then settles so the fitted size is stable before it is
        // measured.
        waitFor { redPixels(screen).takeIf { it > 0 } }
        TestHost.settle()
        val fit = redPixels(screen)
        doubleTap(screen)
        // The first double tap enlarges the image, so more red shows; the second must return to
        // exactly the fitted count.
        assertTrue(redPixels(screen) > fit)
        doubleTap(screen)
        assertEquals(fit, redPixels(screen))
    }

    private fun doubleTap(screen: Activity) {
        // The taps land at the centre of the image node's bounds in window coordinates, which the
        // decor view receives directly.
        val at = Screen.tagged(SingleTouchImageTestTags.IMAGE).first().boundsInWindow.center
        val start = SystemClock.uptimeMillis()
        // All four events share one down time, and their event times fall 0, 50, 100 and 150 ms
        // later, forming two quick taps. Five frames then let the zoom finish.
        for ((time, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 150L to MotionEvent.ACTION_UP)) {
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + time, action, at.x, at.y, 0))
        }
        TestHost.settle(5)
    }

    private fun redPixels(screen: Activity): Int {
        val view = screen.window.decorView
        // Draws the decor view into a bitmap of its own size.
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Counts only pixels exactly equal to opaque red; edge pixels blended by scaling are left
        // out.
        return IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }.count { it == Color.RED }
    }
}
