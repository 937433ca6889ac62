package com.mivavan.chat.app.ui.register

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.ui.ComposeScreenTest
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.usecase.AlertUseCase
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.ui.talks.TalkListActivity
import java.util.Date
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer

/**
 * The register screen as the app opens it, against the chat-server stand-in. The checks before a
 * sign-in stop on this host (no Play services; with them, no Play Store for the age check; no
 * device passes the integrity check), so a registration is driven from the step after them: the
 * credential the activity hands to the view model.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegisterActivityTest : ComposeScreenTest() {

    private lateinit var screen: ActivityController<RegisterActivity>

    @Test
    fun continueAsksTheAgreementsThenStopsAtPlayServices() {
        val app = start()
        open()
        // The server's login methods allow the anonymous option; their configs are stored.
        click("register:anonymous_button")
        assertEquals("true", app.configUseCase.getConfig("show_app_rate"))
        confirmMessage(R.string.register_inappropriate, expected = 2)
        click("register:agreement_content")
        click("register:anonymous_button")
        confirmMessage(R.string.register_minors, expected = 1)
        click("register:agreement_age")
        click("register:agreement_terms")
        click("register:anonymous_button")
        // The host is online, but has no Play services: that check stops the sign-in.
        awaitText(app.getString(R.string.register_google_play))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(app.userUseCase.haveLocalDetail())
    }

    @Test
    fun anonymousContinueOnlyWhenTheServerAllowsIt() {
        val app = start()
        loginMethods(anonymous = false)
        try {
            val model = open()
            until { app.configUseCase.getConfig("show_app_rate") }
            await("register:google_button")
            assertEquals(0, count(hasTestTag("register:anonymous_button")))
            // No button to press: what it would send is refused before any check.
            model.onContinueBtn(ContinueBtn.ANONYMOUS)
            repeat(10) { until { Unit } }
            assertEquals(0, count(hasText(app.getString(R.string.register_google_play))))
        } finally {
            loginMethods(anonymous = true)
        }
    }

    @Test
    @Config(shadows = [PlayServicesHost::class])
    fun ageCheckRefusesOnAHostWithoutPlayStoreAndItsAlertRetries() {
        val app = start()
        val model = open()
        var alerts = 0
        model.serverAlert.observeForever { if (it != null) alerts++ }
        for (tag in listOf("agreement_content", "agreement_age", "agreement_terms", "anonymous_button")) {
            click("register:$tag")
        }
        // With Play services, the age check asks the Play Store, which this host lacks.
        val refusal = app.getString(R.string.register_age_signals_error_play_store_not_found)
        awaitText(refusal, substring = true)
        click("register:server_alert_confirm")
        until { (alerts == 2).takeIf { it } }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun integrityCheckRefusesThisDevice() {
        val app = start()
        // The screen never gets this far here (the age check refuses first): the check it calls.
        var passed = false
        var refused: String? = null
        MainScope().launch {
            app.userUseCase.verifyIntegrity(
                null, LoginMethods(), onSuccess = { passed = true }, onError = { refused = it }
            )
        }
        assertEquals(app.getString(R.string.register_play_service_error), until { refused })
        assertFalse(passed)
    }

    @Test
    fun emailDialogRefusesAnEmptyField() {
        val app = start()
        val model = open()
        click("register:menu_button")
        click("register:email_menu_item")
        waitFor { model.emailDialogState.value }
        // What the dialog's confirm button sends; its text fields keep Compose from ever idling
        // under the test rule, so the dialog is not read back.
        model.onEmailLogin("someone@mail.example", "")
        assertEquals(app.getString(R.string.register_email_error), model.emailDialogState.value?.errorMessage)
        assertEquals("someone@mail.example", model.emailDialogState.value?.initialEmail)
        model.onEmailLogin("someone@mail.example", "secret")
        assertNull(model.emailDialogState.value)
    }

    @Test
    fun googleCredentialCreatesTheProfileAndOpensTheTalkList() {
        val app = start()
        open().signInWithGoogle(
            GoogleIdTokenCredential.Builder().setId("g@mail.example").setIdToken("google-1").build()
        )
        assertEquals(TalkListActivity::class.java.name, next().component?.className)
        assertTrue(app.userUseCase.haveLocalDetail())
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, app.userUseCase.userId)
    }

    @Test
    fun pendingDeletionIsAskedAboutBeforeRegistering() {
        val app = start()
        open().signInWithFacebook(facebookToken())
        next()
        app.userUseCase.deleteAccount()
        // The server's ack logs the device out.
        until { (FirebaseAuth.getInstance().currentUser == null).takeIf { it } }

        val model = open()
        model.signInWithFacebook(facebookToken())
        click("register:account_deletion_continue")
        gone("register:account_deletion_dialog")
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(screen.get()).nextStartedActivity)

        model.signInWithFacebook(facebookToken())
        click("register:account_deletion_keep")
        assertEquals(TalkListActivity::class.java.name, next().component?.className)
        assertTrue(app.userUseCase.haveLocalDetail())
    }

    @Test
    fun aBannedUserRegisteringAgainIsToldOfTheDeviceBanAndGoesNoFurther() {
        val app = start()
        open().signInWithFacebook(facebookToken())
        next()
        val banEnd = Date(System.currentTimeMillis() + 3 * 86_400_000L)
        StandIn.ban(app.userUseCase.userId, banned = true, until = banEnd)
        until { app.userUseCase.getUser().userConfig.isBanned.takeIf { it } }
        shadowOf(app).clearNextStartedActivities()

        open().signInWithFacebook(facebookToken())
        val date = DateFormat.getDateFormat(app).format(banEnd) + " " + DateFormat.getTimeFormat(app).format(banEnd)
        awaitText(app.getString(R.string.register_device_ban_active_until, date))
        repeat(10) { until { Unit } }
        // Neither the talk list nor the banned screen opens.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun forceUpdateServerAlertAndTerms() {
        val app = start()
        open()
        await("register:anonymous_button")
        app.configUseCase.receiveConfig(listOf(ServerConfig("minimal_app_version", "210")))
        screen.pause().resume()
        click("register:force_update_confirm")
        assertEquals(Intent.ACTION_VIEW, next().action)
        app.configUseCase.receiveConfig(listOf(ServerConfig("minimal_app_version", "209")))
        screen.pause().resume()
        gone("register:force_update_dialog")

        // An alert as the socket session hands it over; once confirmed it is not offered again.
        val alerts = singleton<AlertUseCase>(app, "alertUseCaseProvider")
        alerts.receive("""{"name":"notice-1","value":"<b>Be kind</b>"}""")
        click("register:server_alert_confirm")
        gone("register:server_alert_dialog")
        repeat(10) { until { Unit } }
        alerts.notifyPending()
        repeat(10) { until { Unit } }
        assertEquals(0, count(hasTestTag("register:server_alert_dialog")))

        click("register:terms_link")
        assertTrue(next().data.toString().endsWith("privacy-policy.html"))
    }

    /** A singleton of the app's Hilt graph, by the field of its provider. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> singleton(app: MyApplication, provider: String): T {
        val graph = app.generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** A fresh device; Compose runs on the rule's clock, the window frames as the looper idles. */
    private fun start(): MyApplication {
        compose.mainClock.autoAdvance = false
        val app = TestHost.start()
        ShadowChoreographer.setPaused(false)
        return app
    }

    private fun open(): RegisterViewModel {
        screen = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        return ViewModelProvider(screen.get())[RegisterViewModel::class.java]
    }

    /** What the server's login methods allow from now on. */
    private fun loginMethods(anonymous: Boolean) {
        assertEquals(200, StandIn.post("/admin/login-methods", """{"anonymous":$anonymous}"""))
    }

    private fun facebookToken() = AccessToken(
        facebookId, "app-id", "fb-user-1", null, null, null, null, null, null, null
    )

    /** A new Facebook account on each run: the server keeps its deletions while it runs. */
    private val facebookId = "facebook-" + UUID.randomUUID()

    private fun next(): Intent = until { shadowOf(screen.get()).nextStartedActivity }

    /** The message dialog of a missing agreement (its text may also be a checkbox's), closed by OK. */
    private fun confirmMessage(messageRes: Int, expected: Int) {
        val message = screen.get().getString(messageRes)
        until { (count(hasText(message)) == expected).takeIf { it } }
        click(text = screen.get().getString(R.string.btn_ok))
        until { (count(hasText(message)) == expected - 1).takeIf { it } }
    }
}

/** A host with Google Play services. */
@Implements(GoogleApiAvailability::class, isInAndroidSdk = false)
class PlayServicesHost {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
