/*
 * Four Robolectric tests, each on a fresh device from TestHost: start for a new install, signUp
 * for a registered user. Each builds SplashScreenActivity and then polls, one frame at a time, for
 * the Intent it starts next. The tests check which activity that Intent names and what the
 * launcher did on the way: showing its loading text, cleaning the talk table, asking for
 * notifications, and loading stored configs and ad timing. launch and show are the shared steps
 * for starting the launcher and capturing the screen it reaches.
 */
package com.mivavan.chat.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.mivavan.chat.app.TestHost.screenshot
import com.mivavan.chat.app.TestHost.settle
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.data.dao.ConfigDao
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.usecase.AdsUseCase
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest.Companion.singleton
import com.mivavan.chat.app.ui.banned.AppBannedActivity
import com.mivavan.chat.app.ui.chat.Screen
import com.mivavan.chat.app.ui.register.RegisterActivity
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.ui.splash.SplashScreenActivity
import com.mivavan.chat.app.ui.talks.TalkListActivity
import com.mivavan.chat.app.util.AppConstants
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start as the host runs it: the application from the manifest, then the launcher activity,
 * which routes to register, the talk list or the banned screen. Also the README's start command:
 * it prints the screen reached and saves a screenshot of it under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun launcherShowsItsLoadingTextAndRoutesAFreshInstallToRegister() {
        val app = TestHost.start()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // waitFor stops only on a non-null value, so takeIf turns false into null and keeps
        // polling until the loading text is on screen.
        waitFor { Screen.hasText(app.getString(R.string.loading)).takeIf { it } }
        // nextStartedActivity stays null until the splash routes; waitFor keeps polling and fails
        // after its 20-second default.
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(RegisterActivity::class.java.name, next.component?.className)
        // RegisterActivity is built from the routing Intent itself, so it receives whatever extras
        // the splash put there.
        show(Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get(), "start.png")
    }

    @Test
    fun launcherCleansDuplicateAndOldTalksAndRoutesARegisteredUserToTheTalkList() {
        // The first two talks share idProfile "same", so they are duplicates, and the launcher is
        // expected to keep t-1.
        val app = TestHost.signUp()
        val talks = TalkDao(TestHost.store(app))
        talks.insert(TalkChat(idServer = "t-1", idProfile = "same"))
        talks.insert(TalkChat(idServer = "t-2", idProfile = "same"))
        // 31 days back, so both talks below count as old; only the non-favourite is expected to be
        // removed.
        val old = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))
        talks.insert(TalkChat(idServer = "t-old", idProfile = "old", lastUpdate = old))
        talks.insert(TalkChat(idServer = "t-old-fav", idProfile = "fav", isFavorite = true, lastUpdate = old))

        val next = launch()

        assertEquals(TalkListActivity::class.java.name, next.component?.className)
        assertEquals(emptyList<Long>(), talks.findDuplicateIds())
        assertEquals("t-1", talks.getByProfile("same")?.idServer)
        // A talk that is still there maps to null through let, which keeps waitFor polling; once
        // get finds nothing, the elvis gives true, because the deletion may finish after routing.
        waitFor { talks.get("t-old")?.let { null } ?: true }
        assertEquals("fav", talks.get("t-old-fav")?.idProfile)
        show(Robolectric.buildActivity(TalkListActivity::class.java, next).setup().get(), "talk-list.png")
    }

    @Test
    fun launcherAsksForNotificationsAndRoutesABannedUserToTheBannedScreen() {
        val app = TestHost.signUp()
        // TestHost.start grants this permission, so it is denied here to make the splash ask for
        // it.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(200, StandIn.post("/admin/ban", """{"uid":"${app.userUseCase.userId}","bn":true}"""))
        // Waits until the app's own check sees the ban, so the splash below routes on it.
        waitFor { app.userUseCase.verifyAppBanned(false).takeIf { it } }
        // Drops Intents started during signUp, so the next one read comes from the splash built
        // below.
        shadowOf(app).clearNextStartedActivities()

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // lastRequestedPermission is null until the splash asks.
        val asked = waitFor { shadowOf(splash).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Refused: the start goes on without notifications.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // Intents without an explicit component are skipped, so the wait ends only on a routed
        // screen.
        val next = waitFor { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(AppBannedActivity::class.java.name, next.component?.className)
    }

    @Test
    fun launcherLoadsTheStoredConfigsAndAdTimesAndStartsTheAds() {
        val app = TestHost.start()
        val configs = ConfigDao(TestHost.store(app))
        // The stored value 33 should reach AppConstants.COMPRESS_QUALITY_THUMB_BLUR once the
        // launcher loads configs.
        configs.insert("COMPRESS_QUALITY_THUMB_BLUR", "33")
        configs.insertEternal("last_show_ads_dt", System.currentTimeMillis().toString())
        // Fetches the AdsUseCase instance the app's graph holds, so the test inspects the same
        // object the launcher uses.
        val ads = singleton<AdsUseCase>(app, "adsUseCaseProvider")
        val started = AdsUseCase::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        // The current values are kept: thumb shows that only the stored config changed, and blur
        // is restored afterwards.
        val thumb = AppConstants.COMPRESS_QUALITY_THUMB
        val blur = AppConstants.COMPRESS_QUALITY_THUMB_BLUR
        // Before the launch the use case reports the interval as passed; the check after the
        // launch shows that it loaded last_show_ads_dt.
        assertTrue(ads.adsLastOpenedTimeout())
        try {
            launch()
            waitFor { AppConstants.COMPRESS_QUALITY_THUMB_BLUR.takeIf { it == 33 } }
            assertEquals(thumb, AppConstants.COMPRESS_QUALITY_THUMB)
            // The last interstitial was just now: none again before its interval.
            assertFalse(ads.adsLastOpenedTimeout())
            // A non-null initialized field means the launcher started the ads.
            assertNotNull(started.get(ads))
        } finally {
            // AppConstants outlives the test in this JVM, so the old value is put back even when
            // an assertion fails.
            AppConstants.COMPRESS_QUALITY_THUMB_BLUR = blur
        }
    }

    /**
     * setup runs the splash through create, start and resume, then the first Intent it starts is
     * returned.
     */
    private fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        return waitFor { shadowOf(splash).nextStartedActivity }
    }

    /**
     * Frames run until the screen settles before it is drawn, so the screenshot shows the rendered
     * screen rather than the first frame.
     */
    private fun show(activity: Activity, name: String) {
        settle()
        println("Start reached ${activity.javaClass.simpleName}")
        screenshot(activity, name)
    }
}
