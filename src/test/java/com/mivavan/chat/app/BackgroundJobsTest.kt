package com.mivavan.chat.app

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.data.dao.ConfigDao
import com.mivavan.chat.app.data.dao.MessageDao
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.ui.banned.AppBannedActivity
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.ui.splash.SplashScreenActivity
import com.mivavan.chat.app.ui.talks.TalkListActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What runs behind the screens: the socket session in the background, the sync after
 * authentication, push messages, logout and bans.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    @Test
    fun authenticationSyncsTheServerConfigsAndTheirMinimalVersionDecidesTheUpdate() {
        val app = TestHost.signUp()
        val configs = ConfigDao(TestHost.store(app))
        // An empty value means the sync has not stored the config yet; ifEmpty turns it into null
        // so waitFor keeps polling.
        assertEquals("true", waitFor { configs.getValue("show_app_rate").ifEmpty { null } })
        assertFalse(app.configUseCase.needUpdate())

        // 210 is above the app's own version 209, so an update becomes required.
        app.configUseCase.receiveConfig("""[{"name":"minimal_app_version","value":"210"}]""")
        assertTrue(app.configUseCase.needUpdate())
        // A minimal version that is not a number leaves needUpdate false.
        app.configUseCase.receiveConfig("""[{"name":"minimal_app_version","value":"soon"}]""")
        assertFalse(app.configUseCase.needUpdate())
    }

    @Test
    fun theSessionGoesOfflineInTheBackgroundAndOnlineInFront() {
        val app = TestHost.signUp()
        val screen = Robolectric.buildActivity(TalkListActivity::class.java).setup()
        val seen = LinkedBlockingQueue<JSONObject>()
        val watcher = OtherUser("Watcher")
        // Each presence event arrives as a JSON string and is queued for the waits below.
        watcher.socket.on("presence") { args -> seen.add(JSONObject(args[0] as String)) }
        watcher.emit("subscribe presence", app.userUseCase.userId)
        try {
            // Pausing moves the talk list to the background, which should make the app send
            // offline presence.
            screen.pause()
            // Presence goes out after SECONDS_DISCONNECT_SEND_PRESENCE (15 s) in the background.
            assertFalse(waitFor(25_000) { seen.poll() }.getBoolean("online"))
            screen.resume()
            // Resuming returns the screen to the foreground, so the next presence event should be
            // online.
            assertTrue(waitFor { seen.poll() }.getBoolean("online"))
        } finally {
            // Closed in finally, so the watcher's socket does not outlive a failed test.
            watcher.close()
        }
    }

    @Test
    fun pushDataMessageIsStoredAndNotified() {
        val app = TestHost.signUp()
        val me = app.userUseCase.userId
        val message = """{"to":"$me","it":"talk-push","fr":"partner-1","sd":"$me","uid":"push-1",""" +
            """"m":"hello from afar","st":0,"tp":0}"""
        // create runs the service's onCreate, so onMessageReceived can be called directly.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // The same message arriving several times at once (a push beside the socket and a sync) is stored once.
        val push = RemoteMessage.Builder("messages-$me").setData(mapOf("type" to "message", "message" to message)).build()
        // All eight threads block on the latch and are released together, so their deliveries
        // overlap; join waits for every one of them.
        val start = CountDownLatch(1)
        List(8) { thread { start.await(); service.onMessageReceived(push) } }.also { start.countDown() }.forEach { it.join() }

        val stored = waitFor { MessageDao(TestHost.store(app)).get("talk-push", "push-1") }
        assertEquals("hello from afar", stored.message)
        // One row and one unread message after eight deliveries.
        assertEquals(1, MessageDao(TestHost.store(app)).listFromDatabase("talk-push").size)
        assertEquals(1L, TalkDao(TestHost.store(app)).getUnreadCount().totalMessages)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Waits for any posted notification.
        waitFor { shadowOf(notifications).allNotifications.firstOrNull() }
    }

    @Test
    fun logoutBringsTheSplashBack() {
        val app = TestHost.signUp()
        // A screen is open, as in normal use, when the logout happens.
        Robolectric.buildActivity(TalkListActivity::class.java).setup()

        app.userUseCase.logout()

        // Read from the application, since the splash is started there rather than from the
        // activity.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(SplashScreenActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aBanFromTheServerOpensTheBannedScreen() {
        val app = TestHost.signUp()
        Robolectric.buildActivity(TalkListActivity::class.java).setup()

        assertEquals(200, StandIn.post("/admin/ban", """{"uid":"${app.userUseCase.userId}","bn":true}"""))

        // Any splash Intent is passed over, so the wait ends on the first other screen started.
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className != SplashScreenActivity::class.java.name } }
        assertEquals(AppBannedActivity::class.java.name, next.component?.className)
    }
}
