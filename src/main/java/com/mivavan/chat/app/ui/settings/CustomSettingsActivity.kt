/*
 * Connects the Compose settings screen to CustomSettingsViewModel. Most screen callbacks call view
 * model setters directly. Those that need the activity go through handlers here: the permission
 * and picture launchers, the consent SDK and outside links. Each result, from a launcher or from
 * the download-complete broadcast receiver, ends in a view model call whose LiveData the screen
 * observes. The receiver is registered only between onStart and onStop, so a download that
 * finishes while the screen is stopped never reaches the view model.
 */
package com.mivavan.chat.app.ui.settings

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.PermissionSettingsDialog
import com.mivavan.chat.app.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings screen. Besides the stored switches it asks for the notification permission where
 * the system needs it, picks the chat wallpaper from the gallery, shows the ad consent form again,
 * opens the policy links and waits for the account data download to finish.
 *
 * [CustomSettingsRoute] names several callbacks after other actions; they are matched here by
 * position to what [CustomSettingsCallbacks] does with them.
 */
@AndroidEntryPoint
class CustomSettingsActivity : Hilt_CustomSettingsActivity() {

    private val viewModel: CustomSettingsViewModel by viewModels()

    /**
     * Created as a field because registerForActivityResult must be called before the activity
     * starts. The answer map goes to onPermissionsResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> onPermissionsResult(result) }

    /**
     * The picker hands back null when the user leaves without choosing, and onUriPicked ignores
     * that.
     */
    private val wallpaperPicker = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> onUriPicked(uri) }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every finished download of the system arrives here. The view model acts only when
            // the id equals the one it queued, so other downloads, and the -1 used for a missing
            // extra, change nothing.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            viewModel.onDownloadCompleted(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            screenContent()
        }
    }

    override fun onStart() {
        super.onStart()
        // The download manager of the system sends this broadcast, so it must be receivable from
        // outside the app.
        ContextCompat.registerReceiver(
            this,
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    override fun onResume() {
        super.onResume()
        // The user may have changed the notification permission in the system settings.
        viewModel.refreshNotificationSetting()
    }

    override fun onStop() {
        // Pairs with the registration in onStart. Unregistering a receiver that is not registered
        // throws, so both calls must stay in these two callbacks.
        unregisterReceiver(downloadReceiver)
        super.onStop()
    }

    @Composable
    private fun screenContent() {
        val downloaded by viewModel.accountDataDownloaded.observeAsState(false)
        // Stays null until the view model reports the finished download. Dismissing the notice
        // sets the flag back to false, which hides it again.
        val downloadMessage = if (downloaded) stringResource(R.string.download_account_completed) else null
        CustomSettingsRoute(
            viewModel = viewModel,
            bannerAdUnitId = downloadMessage,
            loadMap = viewModel::dismissDownloadMessage,
            onNavigateBack = ::finish,
            onNotificationsChanged = ::onNotificationsChanged,
            onReadReceiptsChanged = viewModel::setReadReceipts,
            onDownloadChanged = viewModel::setDownload,
            onAcceptImagesChanged = viewModel::setAcceptImages,
            onDiscoveryChanged = viewModel::setDiscovery,
            onPrivacyChanged = viewModel::setLastSeen,
            onDebugNoAdsChanged = viewModel::setDebugNoAds,
            onThemeSelected = ::onThemeSelected,
            onLanguageSelected = viewModel::saveLanguage,
            onTalkCleanSelected = viewModel::saveTalkClean,
            deleteAccount = viewModel::deleteAccount,
            onLogout = viewModel::logout,
            loadPrivacy = viewModel::downloadAccountData,
            loadReportProblem = ::showConsentForm,
            rate = { openLink(CSAE_POLICY_URL) },
            share = { openLink(TERMS_URL) },
            loadType = ::pickWallpaper,
        )
        if (permissionSettingsPromptVisible) {
            CustomSettingsTheme {
                PermissionSettingsDialog(
                    onConfirm = ::openPermissionSettings,
                    onDismiss = ::dismissPermissionSettingsPrompt,
                )
            }
        }
    }

    /**
     * Turning notifications on first asks for the permission where the system needs it; the
     * switch follows the answer.
     */
    private fun onNotificationsChanged(enabled: Boolean) {
        // Turning the switch off never asks, and below Android 13 there is no runtime permission.
        // For example, enabling on Android 12 calls setNotifications(true) at once.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            viewModel.needsNotificationPermission()
        ) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            viewModel.setNotifications(enabled)
        }
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // Without the isNotEmpty check, an empty map from a cancelled request would count as
        // granted, because all() on no values is true. With it, the switch goes off.
        val granted = result.isNotEmpty() && result.values.all { it }
        viewModel.setNotifications(granted)
        // The settings prompt can appear only after a refusal, and only when
        // arePermissionsPermanentlyDenied reports the requested keys.
        if (!granted && arePermissionsPermanentlyDenied(result.keys.toTypedArray())) {
            showPermissionSettingsPrompt()
        }
    }

    private fun onThemeSelected(mode: Int) {
        viewModel.saveTheme(mode)
        // The choice is stored first and then applied. setDefaultNightMode recreates started
        // activities when the mode changes, so this screen is rebuilt in the new theme.
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    private fun pickWallpaper() {
        wallpaperPicker.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * Copies the picked picture into the app's files, since access to the picked address ends
     * with this screen, and stores the copy as the wallpaper of every chat.
     */
    private fun onUriPicked(uri: Uri?) {
        if (uri == null) return
        lifecycleScope.launch {
            val stored = withContext(Dispatchers.IO) {
                try {
                    // A new name on each pick, e.g. wallpaper_123.jpg, so the stored address
                    // always differs from the previous wallpaper's.
                    val target = File(filesDir, "$WALLPAPER_PREFIX${System.currentTimeMillis()}.jpg")
                    // openInputStream may return null. The output file is then never opened, and
                    // the block yields null, so no wallpaper is saved.
                    contentResolver.openInputStream(uri)?.use { input ->
                        target.outputStream().use { output -> input.copyTo(output) }
                    } ?: return@withContext null
                    // Older copies are deleted only after the new one is written, so a failed copy
                    // keeps the current wallpaper file. The filter spares the new target.
                    filesDir.listFiles { file ->
                        file.name.startsWith(WALLPAPER_PREFIX) && file != target
                    }?.forEach { it.delete() }
                    Uri.fromFile(target).toString()
                } catch (e: Exception) {
                    // Any I/O or access error is logged and yields null, which leaves the stored
                    // wallpaper unchanged.
                    AppUtils.logException(e)
                    null
                }
            }
            if (stored != null) {
                // This runs on the main thread again after withContext returns, which
                // saveWallpaper needs because it sets LiveData.value.
                viewModel.saveWallpaper(stored)
            }
        }
    }

    private fun showConsentForm() {
        // The consent status is refreshed before the form is loaded. Success moves on to loading
        // the form, while failure is only logged.
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            { onConsentInfoUpdated() },
            { error -> onConsentInfoUpdateFailed(error) },
        )
    }

    private fun onConsentInfoUpdated() {
        UserMessagingPlatform.loadConsentForm(
            this,
            { form -> onConsentFormLoaded(form) },
            { error -> Log.w(TAG, "consent form: ${error.message}") },
        )
    }

    private fun onConsentInfoUpdateFailed(error: FormError) {
        Log.w(TAG, "consent info: ${error.message}")
    }

    private fun onConsentFormLoaded(form: ConsentForm) {
        // The form loads asynchronously, so the activity may already be closing, and the form is
        // then not shown.
        if (isFinishing || isDestroyed) return
        form.show(this) { error -> handleConsentFormDismissed(error) }
    }

    private fun handleConsentFormDismissed(error: FormError?) {
        if (error != null) {
            Log.w(TAG, "consent form dismissed: ${error.message}")
        }
    }

    private fun openLink(url: String) {
        try {
            // When no app can open the link, the error is logged and the screen stays as it is.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "openLink", e)
        }
    }

    private companion object {
        const val TAG = "CustomSettings"
        /**
         * Used both for the copy's file name and for the clean-up filter. Changing it would leave
         * copies made under the old prefix undeleted.
         */
        const val WALLPAPER_PREFIX = "wallpaper_"
        const val TERMS_URL = "https://www.chatapp.example/privacy-policy.html"
        const val CSAE_POLICY_URL = "https://www.chatapp.example/csae-policy.html"
    }
}
