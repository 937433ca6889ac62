/*
 * Drives the settings screen under Robolectric for a freshly signed-up user, clicking rows through
 * Ui and reading the results back. The results come from the app's config store, from the system
 * shadows and from the chat server through StandIn. open() must run first in every test: it sets
 * app and screen, which vm, me() and config() read. Server-side effects are polled with waitFor
 * because the app writes them asynchronously. Where another client's view is checked, a second
 * socket user (OtherUser) is opened and then closed after the test.
 */
package com.mivavan.chat.app.ui.settings

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.OtherUser
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.ui.splash.SplashScreenActivity
import com.mivavan.chat.app.util.AppLocalePreferences
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings screen as the app joins it, against the chat-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp-mdpi")
class CustomSettingsActivityTest {

    private lateinit var app: MyApplication
    private lateinit var screen: ActivityController<CustomSettingsActivity>
    /**
     * A getter, so each read asks the provider for the view model of the current screen; the theme
     * test keeps one reference before destroying that screen.
     */
    private val vm get() = ViewModelProvider(screen.get())[CustomSettingsViewModel::class.java]
    /**
     * Set only by the test that needs another client; reset() closes it when it is present.
     */
    private var other: OtherUser? = null

    @After
    fun reset() {
        other?.close()
    }

    @Test
    fun togglesAreStoredAndDiscoveryAndLastSeenReachTheServer() {
        open()
        other = OtherUser("Watcher")
        // For each row, row() scrolls the list until the row is composed and then clicks it.
        listOf(
            CustomSettingsTestTags.NOTIFICATION_ROW, CustomSettingsTestTags.READ_RECEIPTS_ROW,
            CustomSettingsTestTags.DOWNLOAD_ROW, CustomSettingsTestTags.ACCEPT_IMAGES_ROW,
            CustomSettingsTestTags.DISCOVERY_ROW, CustomSettingsTestTags.PRIVACY_ROW,
        ).forEach(::row)
        val keys = listOf("notification", "read_receipts", "download_img", "always_accept_image", "discovery_me", "last_seen")
        // Waits for the key of the last clicked row before comparing all six, in the same order as
        // the rows above.
        waitFor { config("last_seen").takeIf { it == "true" } }
        assertEquals(listOf("false", "true", "true", "true", "false", "true"), keys.map(::config))
        // Polls the server's account data until the profile's uc object has hide set.
        waitFor { StandIn.profile(me())?.getJSONObject("uc")?.takeIf { it.optBoolean("hide") } }
        // The other user subscribes to this user's presence and must be told that the last-seen
        // time is hidden.
        val presence = JSONObject(other!!.emit("subscribe presence", me()))
        assertTrue(presence.getBoolean("hideLastSeen"))
    }

    @Test
    fun themeAndLanguageApplyAndTheThemeHoldsForTheNextStart() {
        open()
        // The theme dialog's choice recreates the screen, which Robolectric stops twice; the stored mode is tested.
        vm.saveTheme(AppCompatDelegate.MODE_NIGHT_YES)
        waitFor { config("theme").takeIf { it == "2" } }
        val model = vm
        screen.pause().stop().destroy()
        // The next process starts in the system's mode until the app applies the stored one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.applyStoredTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        model.saveLanguage("pt-BR")
        assertEquals("pt-BR", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("pt-BR", AppLocalePreferences.getLanguageTag(app))
        // Both are static: the next test starts as a new device.
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun autoDeleteAndWallpaperAreStored() {
        open()
        row(CustomSettingsTestTags.TALK_CLEAN_ROW)
        Ui.shown(CustomSettingsTestTags.TALK_CLEAN_DIALOG)
        // Picks the first entry of the dias array; the wait below expects it to store talk_clean
        // as 30.
        Ui.click(text = app.resources.getStringArray(R.array.dias)[0])
        tap(R.string.btn_ok)
        waitFor { config("talk_clean").takeIf { it == "30" } }

        row(CustomSettingsTestTags.WALLPAPER_ROW)
        tap(R.string.wallpaper_choose_gallery)
        val picked = File(app.cacheDir, "wall.jpg")
        // Writes a real 40 by 40 JPEG so the stored file can be compared by byte length.
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val pick = waitFor { shadowOf(screen.get()).nextStartedActivityForResult }
        // Answers the gallery pick the screen started, handing back a file Uri as the chosen
        // image.
        shadowOf(screen.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val stored = waitFor { config("bg").takeIf { it.startsWith("file:") } }
        // The stored bg is a file: Uri, and its file must have the same length as the picked one.
        assertTrue(File(Uri.parse(stored).path!!).length() == picked.length())

        vm.saveWallpaper("none")
        waitFor { config("bg").takeIf { it == "none" } }
    }

    @Test
    fun accountDataDownloadsFromTheServer() {
        open()
        row(CustomSettingsTestTags.DOWNLOAD_ACCOUNT_ROW)
        // The id stays null until the screen has enqueued the download, so waitFor keeps polling.
        val id = waitFor { vm.accountDataDownloadId }
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id))
        assertEquals("/account/data/${me()}", request.uri.path)
        // The request's token header is replayed against the server, which must answer 200 with
        // it.
        val token = request.requestHeaders.single { it.first == "token" }.second
        assertEquals(200, StandIn.get(request.uri.path!!, token).first)
        // The completion broadcast carrying the same id is what raises the completion dialog.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        Ui.shown(CustomSettingsTestTags.DOWNLOAD_COMPLETE_DIALOG)
    }

    @Test
    fun policyLinksOpenInTheBrowser() {
        open()
        listOf(R.string.csae_settings, R.string.privacy_terms).map { label ->
            Ui.reveal(CustomSettingsTestTags.LIST, text = app.getString(label))
            tap(label)
            waitFor { shadowOf(screen.get()).nextStartedActivity }
        }.forEach { assertEquals(Intent.ACTION_VIEW, it.action) }
    }

    @Test
    fun logoutAfterConfirmingEndsTheSessionAndGoesBackToTheStart() {
        open()
        row(CustomSettingsTestTags.LOGOUT_ROW)
        Ui.shown(CustomSettingsTestTags.LOGOUT_DIALOG)
        tap(R.string.logout_settings)
        // Logout counts as done only when both the Firebase user and the local user details are
        // gone.
        waitFor { (FirebaseAuth.getInstance().currentUser == null && !app.userUseCase.haveLocalDetail()).takeIf { it } }
        val start = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(SplashScreenActivity::class.java.name, start.component?.className)
    }

    @Test
    fun deleteAccountAfterConfirmingRemovesItOnTheServer() {
        open()
        val id = me()
        // The id, token and uid are read before the delete so the server can still be queried with
        // them afterwards.
        val token = StandIn.token()
        val firebaseUid = FirebaseAuth.getInstance().currentUser!!.uid
        row(CustomSettingsTestTags.DELETE_ROW)
        Ui.shown(CustomSettingsTestTags.DELETE_DIALOG)
        tap(R.string.delete_account_settings)
        waitFor { (!app.userUseCase.haveLocalDetail()).takeIf { it } }
        // After deletion the account data answers 404, and the deletion status holds a deleteAt
        // value.
        assertEquals(404, StandIn.get("/account/data/$id", token).first)
        val status = JSONObject(StandIn.get("/account/deletion-status/$firebaseUid", token).second.decodeToString())
        assertTrue(!status.isNull("deleteAt"))
    }

    private fun open() {
        app = TestHost.signUp()
        screen = Robolectric.buildActivity(CustomSettingsActivity::class.java).setup()
        Ui.shown(CustomSettingsTestTags.SCREEN)
    }

    private fun me() = app.userUseCase.userId

    /**
     * An empty string means a config that is not yet written, which the waits treat as not ready.
     */
    private fun config(name: String) = app.configUseCase.getConfigOrDefault(name, "")

    private fun row(tag: String) {
        Ui.reveal(CustomSettingsTestTags.LIST, tag)
        Ui.click(tag)
    }

    /** Clicks what shows [label] in the newest window (a dialog's choice or button). */
    private fun tap(label: Int) = Ui.click(text = app.getString(label))
}
