package com.mivavan.chat.app

import android.app.Activity
import android.content.Intent
import com.mivavan.chat.app.TestHost.screenshot
import com.mivavan.chat.app.TestHost.settle
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.ui.register.RegisterActivity
import com.mivavan.chat.app.ui.splash.SplashScreenActivity
import com.mivavan.chat.app.ui.talks.TalkListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start as the host runs it: the application from the manifest, then the launcher activity,
 * which routes to register or to the talk list. Also the README's start command: it prints the
 * screen reached and saves a screenshot of it under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun launcherRoutesAFreshInstallToRegister() {
        TestHost.start()
        val next = launch()
        assertEquals(RegisterActivity::class.java.name, next.component?.className)
        show(Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get(), "start.png")
    }

    @Test
    fun launcherRoutesARegisteredUserToTheTalkList() {
        TestHost.signUp()
        val next = launch()
        assertEquals(TalkListActivity::class.java.name, next.component?.className)
        show(Robolectric.buildActivity(TalkListActivity::class.java, next).setup().get(), "talk-list.png")
    }

    private fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        return waitFor { shadowOf(splash).nextStartedActivity }
    }

    private fun show(activity: Activity, name: String) {
        settle()
        println("Start reached ${activity.javaClass.simpleName}")
        screenshot(activity, name)
    }
}
