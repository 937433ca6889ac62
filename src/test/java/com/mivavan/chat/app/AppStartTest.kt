package com.mivavan.chat.app

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.facebook.FacebookSdk
import com.mivavan.chat.app.ui.register.RegisterActivity
import com.mivavan.chat.app.ui.splash.SplashScreenActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start as the host runs it: the application from the manifest, then the launcher activity,
 * which routes a device without a signed-in user to the register screen. Also the README's start
 * command: it prints the screen reached and saves a screenshot of it under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun launcherRoutesAFreshInstallToRegister() {
        val app = RuntimeEnvironment.getApplication()
        // What the host's content providers and the permission dialog would have done.
        FacebookSdk.sdkInitialize(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(RegisterActivity::class.java.name, next.component?.className)

        val register = Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get()
        settle()
        println("Start reached ${register.javaClass.simpleName}")
        screenshot(register, "start.png")
    }

    private fun <T> waitFor(timeoutMs: Long = 20_000, read: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing within $timeoutMs ms")
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots", name)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot saved to ${file.path}")
    }
}
