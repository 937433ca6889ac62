package com.mivavan.chat.app

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.mivavan.chat.app.data.dao.BaseDao
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest.Companion.singleton
import com.mivavan.chat.app.ui.chat.ChatActivity
import com.mivavan.chat.app.util.AppUtils
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/**
 * What the host would have done before the app's first screen, and the waits of the tests. The
 * app runs as Hilt joins it, against the chat-server stand-in that scripts/test.sh starts.
 */
object TestHost {

    /** The application from the manifest, with the host's content providers and granted prompts. */
    fun start(): MyApplication {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The last test's helper is closed here, not by the collector in the middle of another test.
        store?.close()
        store = null
        // The last test's app ends its socket session with its test, as its process would.
        last?.let { singleton<SocketRepository>(it, "socketRepositoryImplProvider").fullDisconnect() }
        last = app
        // Frames only as the tests advance the clock: a spinner asks for one every frame.
        ShadowChoreographer.setPaused(true)
        FacebookSdk.sdkInitialize(app)
        // A new device: the sign-in stand-in's user lives on in this JVM between tests.
        FirebaseAuth.getInstance().signOut()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The device is online: its active network has internet (the emulated one has none).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // No Play Store: nothing answers its integrity service.
        shadowOf(app).declareActionUnbindable(
            "com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE"
        )
        // Every device has its own ANDROID_ID (the emulated one has none), and each test is a new
        // device for the server, which keeps users, talks and bans for as long as it runs.
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").take(16)
        )
        // Statics of the app live on between tests in this JVM; a new process starts without them.
        AppUtils::class.java.getDeclaredField("androidDeviceId").apply { isAccessible = true }.set(null, null)
        MyApplication::class.java.getDeclaredField("running").apply { isAccessible = true }.set(null, false)
        ChatActivity.CHAT_OPENED_ID = ""
        // Compose's main dispatcher keeps the first test's Choreographer, FileProvider the first
        // test's data folder.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (target in listOf(main, main.frameClock)) {
            ReflectionHelpers.setField(target, "choreographer", Choreographer.getInstance())
        }
        ReflectionHelpers.setField(main, "scheduledFrameDispatch", false)
        ReflectionHelpers.setField(main, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // Installed by hand, as an adb install would: no installer package.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        return app
    }

    /**
     * A registered user, from the step after the device checks on (here the register screen stops at
     * its Play services, age and integrity checks): an anonymous sign-in, the app's own registration, the socket session and the
     * server's "created profile" stored as the local profile.
     */
    fun signUp(): MyApplication {
        val app = start()
        val user = FirebaseAuth.getInstance().signInAnonymously().result.user
        check(runBlocking { app.userUseCase.finalizeRegistration(user, null) })
        app.socketSessionUseCase.onChatForeground(app.userUseCase.userId)
        waitFor { app.userUseCase.haveLocalDetail().takeIf { it } }
        return app
    }

    private var store: BaseDao? = null

    private var last: MyApplication? = null

    /** The tests' own helper on the app's database: one a test, so that reads and polls open no more. */
    fun store(app: MyApplication): BaseDao = store ?: BaseDao(app).also { store = it }

    /** Runs the main looper a frame at a time until read() gives a value. */
    fun <T> waitFor(timeoutMs: Long = 20_000, read: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idleFrame()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing within $timeoutMs ms")
    }

    /** Lets the screen settle: a second of frames, with the background threads running. */
    fun settle(frames: Int = 20) {
        repeat(frames) {
            idleFrame()
            Thread.sleep(50)
        }
    }

    fun idleFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots", name)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot saved to ${file.path}")
    }
}
