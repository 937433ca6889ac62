/*
 * Tests AppBannedActivity for a signed-up user whom StandIn bans: the server alert, the ban text
 * and reason, copying the user id, leaving when the ban is lifted, logout, account deletion, and
 * buildBannedContent's headline and reason rules. Compose advances only when until steps its
 * clock, while the window's Choreographer runs unpaused. Started activities are read from
 * Robolectric's shadows.
 */
package com.mivavan.chat.app.ui.banned

import android.content.ClipboardManager
import android.content.Intent
import android.text.format.DateFormat
import androidx.compose.ui.test.hasTestTag
import com.google.firebase.auth.FirebaseAuth
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.ui.ComposeScreenTest
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserConfig
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.ui.splash.SplashScreenActivity
import com.mivavan.chat.app.ui.talks.TalkListActivity
import java.net.URL
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The banned screen of a signed-up user whom the chat-server stand-in banned.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppBannedActivityTest : ComposeScreenTest() {

    @Test
    fun showsTheBanConfirmsTheAlertCopiesTheIdAndLeavesWhenLifted() {
        // The ban ends ten days from now.
        val app = bannedUser(banUntil = Date(System.currentTimeMillis() + 10 * DAY))
        val activity = open().get()
        // The server's alert of the authentication is offered again here; OK confirms it.
        await(AppBannedTestTags.SERVER_ALERT_DIALOG)
        click(text = app.getString(android.R.string.ok))
        gone(AppBannedTestTags.SERVER_ALERT_DIALOG)

        // The expected text is built from the stored bannedTime in the device's own date and time
        // formats, so it matches what the screen formats.
        val bt = app.userUseCase.getUser().userConfig.bannedTime!!
        val date = DateFormat.getDateFormat(app).format(bt) + " " + DateFormat.getTimeFormat(app).format(bt)
        awaitText(app.getString(R.string.banned_until, date))
        awaitText("Spam")
        click(AppBannedTestTags.COPY_ACTION)
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // The copy action puts the user's id on the clipboard as the first item.
        assertEquals(app.userUseCase.userId, clipboard.getItemAt(0).text.toString())

        // While the ban stands the screen starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Lifting the ban on the server makes the screen move on to the talk list.
        StandIn.ban(app.userUseCase.userId, banned = false, until = null)
        until { shadowOf(activity).nextStartedActivity }
            .let { assertEquals(TalkListActivity::class.java.name, it.component?.className) }
        // A confirmed alert is not offered again.
        open()
        // An absent dialog cannot be awaited, so 20 frames are stepped before its absence is
        // checked.
        repeat(20) { until { Unit } }
        assertEquals(0, count(hasTestTag(AppBannedTestTags.SERVER_ALERT_DIALOG)))
    }

    @Test
    fun logoutEndsTheSessionAndOpensTheSplash() {
        // No end time, which buildBannedContent treats as a permanent ban.
        val app = bannedUser(banUntil = null)
        open()
        click(AppBannedTestTags.LOGOUT_ACTION)
        click(AppBannedTestTags.LOGOUT_CONFIRM)
        // The progress indicator shows while the logout runs.
        await(AppBannedTestTags.PROGRESS)
        // The splash is started from the application, Firebase has signed out and the local user
        // data is gone.
        assertEquals(SplashScreenActivity::class.java.name, startedFromApp(app).component?.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(app.userUseCase.haveLocalDetail())
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        val app = bannedUser(banUntil = null)
        val firebaseUser = FirebaseAuth.getInstance().currentUser!!
        // The uid and token are taken while still signed in; the status request below sends the
        // token in a "token" header.
        val token = firebaseUser.getIdToken(false).result.token!!
        open()
        click(AppBannedTestTags.DELETE_ACTION)
        click(AppBannedTestTags.DELETE_CONFIRM)
        assertEquals(SplashScreenActivity::class.java.name, startedFromApp(app).component?.className)
        val status = URL("${StandIn.SERVER}/account/deletion-status/${firebaseUser.uid}").openConnection()
            .apply { setRequestProperty("token", token) }.getInputStream().bufferedReader().readText()
        // Any answer other than a null deleteAt means the server recorded the deletion.
        assertNotEquals("{\"deleteAt\":null}", status)
    }

    @Test
    fun banNoticeRules() {
        val context = RuntimeEnvironment.getApplication()
        val now = Date()
        // bannedTime is now plus the given number of days (DAY ms each); null days leaves it
        // without an end. The code becomes bannedCode.
        fun content(days: Long?, code: Int) = buildBannedContent(
            User().apply {
                id = "u1"
                userConfig = UserConfig().apply {
                    isBanned = true
                    bannedTime = days?.let { Date(now.time + it * DAY) }
                    bannedCode = code
                    bannedMessage = "Spam"
                }
            },
            context,
            now,
        )
        val permanently = context.getString(R.string.banned_permanently)
        // Null and 61 days read as permanent, while 60 days does not, so the limit lies between 60
        // and 61 days.
        assertEquals(permanently, content(null, 1).headline)
        assertEquals(permanently, content(61, 1).headline)
        assertNotEquals(permanently, content(60, 1).headline)
        // Code 1 shows the reason "Spam"; code 0 shows none.
        assertEquals("Spam", content(60, 1).reason)
        assertNull(content(60, 0).reason)
    }

    /**
     * setup() takes the activity through create, start, resume and becoming visible.
     */
    private fun open() = Robolectric.buildActivity(AppBannedActivity::class.java).setup()

    /** A signed-up user the server banned, with reason "Spam", as the app has received it. */
    private fun bannedUser(banUntil: Date?): MyApplication {
        // Set before anything composes, so Compose moves only when until advances a frame.
        compose.mainClock.autoAdvance = false
        val app = TestHost.signUp()
        // Compose runs on the rule's clock, the window frames as the looper idles.
        ShadowChoreographer.setPaused(false)
        // The ban is set on the server; the test waits until the app's user config says banned.
        StandIn.ban(app.userUseCase.userId, banned = true, until = banUntil)
        until { app.userUseCase.getUser().userConfig.isBanned.takeIf { it } }
        // The ban itself opens this screen from the application.
        assertEquals(AppBannedActivity::class.java.name, startedFromApp(app).component?.className)
        return app
    }

    /**
     * nextStartedActivity pops the next intent started from the application and is null until
     * there is one, so until polls for it.
     */
    private fun startedFromApp(app: MyApplication): Intent =
        until { shadowOf(app).nextStartedActivity }

    private companion object {
        /**
         * 24 × 60 × 60 × 1000 ms.
         */
        const val DAY = 86_400_000L
    }
}
