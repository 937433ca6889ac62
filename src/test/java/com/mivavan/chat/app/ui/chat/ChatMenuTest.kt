/*
 * Drives the chat activity's overflow menu, selection bar, profile sheet and window settings
 * against a connected partner. Each test checks the outcome in the local database, the sync queue
 * or the server's account data export. Every test opens the chat through the inherited open() and
 * acts through the semantics helpers of Screen. It then waits with waitFor or onScreen until an
 * effect shows, because work completes asynchronously on the main looper and on the server. The
 * private helpers menu and flip reach controls that have no test tag, and stored, pending and
 * serverHistory read state back for assertions. A test that reopens the chat first tears the
 * activity down with pause, stop and destroy.
 */
package com.mivavan.chat.app.ui.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.ads.AdView
import com.mivavan.chat.app.R
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.data.dao.BlockedDao
import com.mivavan.chat.app.data.dao.MessageDao
import com.mivavan.chat.app.data.dao.SyncDao
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.usecase.ConfigUseCase
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest.Companion.singleton
import com.mivavan.chat.app.ui.chat.Screen.click
import com.mivavan.chat.app.ui.chat.Screen.has
import com.mivavan.chat.app.ui.chat.Screen.hasText
import com.mivavan.chat.app.ui.chat.Screen.waitFor
import com.mivavan.chat.app.ui.common.UserProfileSheetTestTags
import com.mivavan.chat.app.ui.report.ReportProfileActivity
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.ui.settings.Ui
import com.mivavan.chat.app.util.AppUtils
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's menus, sheets and window rules, with a partner on the chat-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatMenuTest : ChatScreenTest() {

    /** Opens the top bar's overflow menu and picks [item]. */
    private fun menu(item: Int) {
        // The overflow button has neither text nor tag, so it is found as the clickable two places
        // after the add-favorite action among its siblings. Reordering the top bar's actions would
        // make this click hit something else.
        Screen.clickNear(text(R.string.action_add_favorite), 2)
        // The menu opens in its own window, and click takes the newest matching node, so a label
        // also shown behind the menu still resolves to the menu item.
        click(text = text(item))
    }

    /** Flips the switch that follows [label] in the open dialog. */
    private fun flip(label: Int) {
        // lastOrNull prefers the label in the most recently added window, the dialog, over any
        // identical text behind it.
        val node = waitFor { Screen.withText(text(label)).lastOrNull() }
        // The switch is not inside the label's node but in a later sibling. So the search walks
        // the parent's children from the label onward and takes the first one that has a toggle
        // state. parent!! throws if the label is a root.
        val siblings = node.parent!!.children
        siblings.drop(siblings.indexOfFirst { it.id == node.id })
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Three frames let the dialog recompose with the switch's new state before the confirm
        // button is clicked.
        TestHost.settle(3)
    }

    /**
     * Null once the talk row has been removed, which the delete test waits for.
     */
    private fun stored() = TalkDao(TestHost.store(app)).get(partner.talkId)

    /**
     * Returns the queued sync entries of [type]; an empty list means the server has acknowledged
     * all of them.
     */
    private fun pending(type: SyncType) = SyncDao(TestHost.store(app)).load(type)

    /** This user's messages as the server holds them, from the account data export. */
    private fun serverHistory(): List<MessageChat> {
        // Only the body of the returned pair is used: the zipped account export.
        val (_, body) = StandIn.get("/account/data/" + app.userUseCase.userId)
        ZipInputStream(body.inputStream()).use { zip ->
            while (zip.nextEntry.name != "messages.json") continue
            return AppUtils.gson().fromJson(zip.reader().readText(), Array<MessageChat>::class.java).toList()
        }
    }

    /**
     * The message is first confirmed in the server export, so its later absence proves the clean
     * reached the server.
     */
    @Test
    fun cleansTheChatHereAndOnTheServer() {
        open()
        partner.send("old news")
        shown("old news")
        assertTrue(serverHistory().any { it.idTalk == partner.talkId })
        menu(R.string.action_clean_chat)
        click(text = text(R.string.clean))
        // takeIf turns false into null, so waitFor keeps polling until the row has left the
        // screen.
        onScreen { (!hasText("old news")).takeIf { it } }
        assertEquals(emptyList<MessageChat>(), MessageDao(TestHost.store(app)).listFromDatabase(partner.talkId))
        assertNull(stored()!!.lastMessage)
        // "clean talk" went out, was acknowledged, and the server dropped this user's copies only.
        waitFor { pending(SyncType.CLEAN_TALK).isEmpty().takeIf { it } }
        assertTrue(serverHistory().none { it.idTalk == partner.talkId })
        assertTrue(partner.history().any { it.message == "old news" })
    }

    @Test
    fun deletesTheChatAndBlocksThePartnerWhenAsked() {
        open()
        partner.send("bye")
        shown("bye")
        menu(R.string.action_delete_chat)
        // Ticking the block option before confirming makes the delete also add the partner to the
        // blocked list checked below.
        flip(R.string.also_block_title)
        click(text = text(R.string.delete))
        // The activity finishes and the stored talk disappears at different moments, so each is
        // awaited separately.
        waitFor { chat.isFinishing.takeIf { it } }
        waitFor { (stored() == null).takeIf { it } }
        assertEquals(emptyList<MessageChat>(), MessageDao(TestHost.store(app)).listFromDatabase(partner.talkId))
        assertTrue(BlockedDao(TestHost.store(app)).listAll().any { it.idProfile == partner.uid })
        // The leave-talk sync entry must drain, meaning the server acknowledged leaving.
        waitFor { pending(SyncType.LEAVE_TALK).isEmpty().takeIf { it } }
    }

    @Test
    fun reportsThePartnerFromTheMenuAndFromTheProfileSheet() {
        open()
        menu(R.string.action_report)
        // nextStartedActivity is null until the start happens, so waitFor polls it. Reading it
        // removes it from Robolectric's queue, so the second report is seen fresh.
        val fromMenu = waitFor { shadowOf(chat).nextStartedActivity }
        assertEquals(ReportProfileActivity::class.java.name, fromMenu.component?.className)
        // The report screen receives the whole talk serialized, and its idProfile must equal the
        // partner's uid.
        assertEquals(partner.uid, (fromMenu.getSerializableExtra(ReportProfileActivity.EXTRA_TALK) as TalkChat).idProfile)
        // Tapping the shown nick opens the profile sheet, whose more menu offers a second way to
        // report.
        click(text = "Partner")
        click(UserProfileSheetTestTags.MORE_MENU_BUTTON)
        click(UserProfileSheetTestTags.MORE_MENU_REPORT)
        val fromSheet = waitFor { shadowOf(chat).nextStartedActivity }
        assertEquals(partner.uid, (fromSheet.getSerializableExtra(ReportProfileActivity.EXTRA_TALK) as TalkChat).idProfile)
    }

    @Test
    fun keepsTheChosenWallpaperForThisChat() {
        // The global wallpaper is set to none first, giving the later reset a known value to
        // resolve to.
        singleton<ConfigUseCase>(app, "configUseCaseProvider").upsert("bg", "none")
        open()
        partner.send("hi")
        shown("hi")
        menu(R.string.action_change_background)
        click(text = text(R.string.wallpaper_choose_gallery))
        // Choosing the gallery starts a document picker for a result.
        val picker = waitFor { shadowOf(chat).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val image = "content://media/external/images/media/7"
        // Hands the image URI back to the activity as the picker's successful result.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(image)))
        waitFor { stored()?.background?.takeIf { it == image } }
        // Reopening from the stored talk proves the choice lives in the database, not only in the
        // view model.
        screen.pause().stop().destroy()
        open(stored())
        assertEquals(image, model.imageBackground.value)
        // The default again follows the wallpaper of all chats.
        menu(R.string.action_change_background)
        click(text = text(R.string.wallpaper_default))
        waitFor { model.imageBackground.value?.takeIf { it == "none" } }
        // The talk keeps an empty string rather than a copy of the global value, while the view
        // model resolves to none.
        assertEquals("", stored()!!.background)
    }

    @Test
    fun showsTheProfileSheetAndTheTalkDetails() {
        open()
        click(text = "Partner")
        // The partner's profile, as the server sent it (gender "M", age 30).
        shown(text(R.string.woman) + ", 30")
        menu(R.string.action_show_details)
        shown(text(R.string.talk_details_title))
        // Each id is also passed as the assertion message, so a failure names the id missing from
        // the details dialog.
        listOf(partner.talkId, app.userUseCase.userId, partner.uid).forEach { assertTrue(it, hasText(it)) }
    }

    @Test
    fun copiesTheSelectedTextsWithTheirSenders() {
        open()
        partner.send("first")
        shown("first")
        send("second")
        // Waits until the partner has received the sent message, so both rows exist before
        // selecting.
        waitFor { partner.history().firstOrNull { it.message == "second" } }
        // The newest row shows, "select all" takes both.
        shown("second")
        Screen.longClick(text = "second")
        click(ChatTestTags.SELECT_ALL_BUTTON)
        click(ChatTestTags.COPY_SELECTION_BUTTON)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // Lines come oldest first, each as the bracketed sender, " : " and the text, joined by
        // CRLF. This user's rows are labelled with copy_sender_you.
        assertEquals("[Partner] : first\r\n[${text(R.string.copy_sender_you)}] : second", clip.getItemAt(0).text.toString())
        // Copying also leaves selection mode.
        assertFalse(has(ChatTestTags.SELECTION_TOP_BAR))
    }

    @Test
    fun keepsTheWindowSecureAndRefusesAPasteSentInAnotherTalk() {
        open()
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        assertTrue(chat.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // The earlier message in another talk is written straight into the local database, with no
        // server round trip.
        MessageDao(TestHost.store(app)).insert(
            MessageChat(idServer = "elsewhere").apply {
                idTalk = "another talk"
                isMine = true
                message = "cheap followers here"
                type = MessageType.TEXT
            }
        )
        // Text set at once into the composer counts as a paste.
        send("cheap followers here")
        shown(text(R.string.error))
        // A paste not seen in another talk still goes through, while the refused text never
        // reaches the partner.
        send("a pasted greeting")
        waitFor { partner.history().firstOrNull { it.message == "a pasted greeting" } }
        assertTrue(partner.history().none { it.message == "cheap followers here" })
    }

    @Test
    fun hidesTheLastSeenTimeByTheSetting() {
        val config = singleton<ConfigUseCase>(app, "configUseCaseProvider")
        val offline = """{"uid":"${partner.uid}","online":false}"""
        // With last_seen set to true, no today-at time may appear after the partner goes offline.
        config.upsert("last_seen", "true")
        open()
        shown(text(R.string.online))
        // The partner's presence event marks them offline, which replaces the online label.
        partner.run("presence", offline)
        waitFor { (!hasText(text(R.string.online))).takeIf { it } }
        // Five extra frames give a last-seen label time to appear before asserting that it did
        // not.
        TestHost.settle(5)
        assertFalse(Ui.showsText(text(R.string.today_at)))
        screen.pause().stop().destroy()
        // The chat is rebuilt after changing the setting, and the same offline event must now show
        // a today-at time.
        config.upsert("last_seen", "false")
        open()
        partner.run("presence", offline)
        waitFor { Ui.showsText(text(R.string.today_at)).takeIf { it } }
    }

    @Test
    fun showsTheBannerOnlyWhileAdsAreAllowed() {
        open()
        // The banner is a classic AdView in the view tree, not a Compose node, so it is searched
        // for among the decor view's descendants.
        waitFor { adView(chat.window.decorView) }
        screen.pause().stop().destroy()
        singleton<ConfigUseCase>(app, "configUseCaseProvider").upsert("no_ads", "true")
        open()
        // Frames are run before asserting absence, so a banner that would load late still has the
        // chance to appear.
        TestHost.settle(5)
        assertNull(adView(chat.window.decorView))
    }

    /**
     * Depth-first search that returns the first AdView under [view], or null when there is none; a
     * view that is neither an AdView nor a group ends its branch.
     */
    private fun adView(view: View): AdView? = when (view) {
        is AdView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { adView(view.getChildAt(it)) }
        else -> null
    }
}
