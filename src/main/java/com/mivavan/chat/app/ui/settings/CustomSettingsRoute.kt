/*
 * Connects a settings view model to the settings screen. Each boolean setting is observed from
 * LiveData and mirrored into saveable local state, so a toggle flips at once while the view model
 * stays authoritative. The stored theme, locale, talk-cleanup and wallpaper values are turned into
 * display summaries. Which dialog is open lives in local state, and a chosen language is applied
 * through a one-frame deferred effect. View model messages are shown through UiNotifier and then
 * consumed. Most actions are forwarded to caller lambdas, but wallpaper resets and message
 * consumption go straight to the view model.
 */
package com.mivavan.chat.app.ui.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.withFrameNanos
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance
import com.mivavan.chat.app.ui.common.UiNotificationHost
import com.mivavan.chat.app.ui.common.UiNotifier

/**
 * Accepted talk-cleanup values. Any stored value outside this list is summarized as "never", and
 * the numeric entries are passed as the format argument of the summary string.
 */
val TALK_CLEAN_OPTIONS = listOf("30", "60", "90", "never")

/**
 * Keeps no settings of its own beyond UI state: each toggle, selection and navigation action is
 * handed to the matching parameter, so persistence depends entirely on the caller's lambdas.
 */
@Composable
fun CustomSettingsRoute(
    viewModel: CustomSettingsViewModel,
    bannerAdUnitId: String?,
    loadMap: () -> Unit,
    onNavigateBack: () -> Unit,
    onNotificationsChanged: (Boolean) -> Unit,
    onReadReceiptsChanged: (Boolean) -> Unit,
    onDownloadChanged: (Boolean) -> Unit,
    onAcceptImagesChanged: (Boolean) -> Unit,
    onDiscoveryChanged: (Boolean) -> Unit,
    onPrivacyChanged: (Boolean) -> Unit,
    onDebugNoAdsChanged: (Boolean) -> Unit,
    onThemeSelected: (Int) -> Unit,
    onLanguageSelected: (String) -> Unit,
    onTalkCleanSelected: (String) -> Unit,
    deleteAccount: () -> Unit,
    onLogout: () -> Unit,
    loadPrivacy: () -> Unit,
    loadReportProblem: () -> Unit,
    rate: () -> Unit,
    share: () -> Unit,
    loadType: () -> Unit,
) {
    CustomSettingsTheme {
        val bg = RandoChatTheme.colors.toolbar
        // Passes whether the toolbar color counts as light, meaning its luminance is above 0.5, so
        // the system bars can match the toolbar background.
        SystemBarAppearance(bg, bg.luminance() > 0.5f)
        val context = LocalContext.current
        val notificationSetting by viewModel.notificationSettings.observeAsState()
        // Seeded with the current LiveData value, or false before the first emission, and saved
        // across recreation. The effect below overwrites it on every non-null emission and ignores
        // null emissions.
        var notificationChecked by rememberSaveable { mutableStateOf(notificationSetting ?: false) }
        LaunchedEffect(notificationSetting) {
            notificationSetting?.let { notificationChecked = it }
        }
        val readReceiptsSetting by viewModel.readReceiptsSettings.observeAsState()
        var readReceiptsChecked by rememberSaveable { mutableStateOf(readReceiptsSetting ?: false) }
        LaunchedEffect(readReceiptsSetting) {
            readReceiptsSetting?.let { readReceiptsChecked = it }
        }
        val downloadSetting by viewModel.downloadSettings.observeAsState()
        var downloadChecked by rememberSaveable { mutableStateOf(downloadSetting ?: false) }
        LaunchedEffect(downloadSetting) {
            downloadSetting?.let { downloadChecked = it }
        }
        val acceptImagesSetting by viewModel.acceptImagesSettings.observeAsState()
        var acceptImagesChecked by rememberSaveable { mutableStateOf(acceptImagesSetting ?: false) }
        LaunchedEffect(acceptImagesSetting) {
            acceptImagesSetting?.let { acceptImagesChecked = it }
        }
        val discoverySetting by viewModel.discoverySettings.observeAsState()
        // Unlike the other toggles, discovery starts as true until the view model reports a value.
        var discoveryChecked by rememberSaveable { mutableStateOf(discoverySetting ?: true) }
        LaunchedEffect(discoverySetting) {
            discoverySetting?.let { discoveryChecked = it }
        }

        val privacySetting by viewModel.lastSeenSettings.observeAsState()
        var privacyChecked by rememberSaveable { mutableStateOf(privacySetting ?: false) }
        LaunchedEffect(privacySetting) {
            privacySetting?.let { privacyChecked = it }
        }
        val debugNoAdsSetting by viewModel.debugNoAdsSettings.observeAsState()
        var debugNoAdsChecked by rememberSaveable { mutableStateOf(debugNoAdsSetting ?: false) }
        LaunchedEffect(debugNoAdsSetting) {
            debugNoAdsSetting?.let { debugNoAdsChecked = it }
        }

        val theme by viewModel.themeSettings.observeAsState()
        val appLocale by viewModel.appLocaleSettings.observeAsState()
        val talksCleanEvery by viewModel.talkCleanSettings.observeAsState()
        val wallpaperUrl by viewModel.wallpaperSettings.observeAsState()
        val deleteEnabled by viewModel.userDataEnabled.observeAsState()
        val showProgress by viewModel.showProgress.observeAsState()
        val uiMessage by viewModel.uiMessage.observeAsState()
        // stringResource can only be called during composition, so resource messages are resolved
        // here rather than inside the effect.
        val uiMessageText = when (val message = uiMessage) {
            is SettingsMessage.Resource -> stringResource(message.resId)
            is SettingsMessage.Text -> message.value
            null -> null
        }
        // Keyed on the resolved text. It shows the message and then tells the view model to
        // consume it, so the same message is not shown again on a later recomposition.
        LaunchedEffect(uiMessageText) {
            val text = uiMessageText ?: return@LaunchedEffect
            UiNotifier.show(text, 1)
            viewModel.consumeUiMessage()
        }

        // The automatic-theme label is reused as the fallback label for the language summary and
        // for the language dialog.
        val followTimeZone = stringResource(R.string.theme_aut_settings)
        val themeSummary = resolveThemeLabel(theme)
        val languageSummary = resolveLanguageLabel(appLocale, context, followTimeZone)
        // A null or unknown value such as "45" becomes "never" and uses the never string, while
        // "60" is formatted into the talks summary string.
        val talksSummaryValue = talksCleanEvery?.takeIf { it in TALK_CLEAN_OPTIONS } ?: "never"
        val talksSummary = if (talksSummaryValue == "never") {
            stringResource(R.string.talks_summary_settings_never)
        } else {
            stringResource(R.string.talks_summary_settings, talksSummaryValue)
        }
        // A null or blank URL counts as "default", "none" gets its own label, and any other
        // string, for example an actual URL, is shown as custom.
        val wallpaperSummary = when (val value = wallpaperUrl?.takeIf { it.isNotBlank() } ?: "default") {
            "default" -> stringResource(R.string.wallpaper_default)
            "none" -> stringResource(R.string.wallpaper_none)
            else -> stringResource(R.string.wallpaper_custom)
        }

        // The open dialog survives recreation. The pending language tag and the applying flag use
        // plain remember and reset when the screen is recreated.
        var activeDialog by rememberSaveable { mutableStateOf<CustomSettingsDialog?>(null) }
        var pendingLanguageTag by remember { mutableStateOf<String?>(null) }
        var isApplyingLanguage by remember { mutableStateOf(false) }

        // Clearing the tag at the end restarts this effect, and the restart returns early because
        // the tag is null, so a language is applied only once per selection.
        LaunchedEffect(pendingLanguageTag) {
            val tag = pendingLanguageTag ?: return@LaunchedEffect
            isApplyingLanguage = true
            // Let one frame draw the applying state before the locale is switched.
            withFrameNanos { }
            onLanguageSelected(tag)
            pendingLanguageTag = null
            isApplyingLanguage = false
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // Arguments are positional, so their order must match the constructor. deleteEnabled
            // == true treats a missing value as disabled.
            CustomSettingsScreen(
                CustomSettingsUiState(
                    notificationChecked,
                    readReceiptsChecked,
                    downloadChecked,
                    acceptImagesChecked,
                    discoveryChecked,
                    privacyChecked,
                    debugNoAdsChecked,
                    themeSummary,
                    languageSummary,
                    talksSummary,
                    wallpaperSummary,
                    deleteEnabled == true,
                    false,
                    activeDialog,
                    showProgress,
                    bannerAdUnitId,
                    isApplyingLanguage,
                ),
                CustomSettingsCallbacks(
                    onNavigateBack,
                    { value ->
                        notificationChecked = value
                        // Every toggle callback updates its local state before forwarding, so the
                        // switch moves before the view model re-emits.
                        onNotificationsChanged(value)
                    },
                    { value ->
                        readReceiptsChecked = value
                        onReadReceiptsChanged(value)
                    },
                    { value ->
                        downloadChecked = value
                        onDownloadChanged(value)
                    },
                    { value ->
                        acceptImagesChecked = value
                        onAcceptImagesChanged(value)
                    },
                    { value ->
                        discoveryChecked = value
                        onDiscoveryChanged(value)
                    },
                    { value ->
                        privacyChecked = value
                        onPrivacyChanged(value)
                    },
                    { value ->
                        debugNoAdsChecked = value
                        onDebugNoAdsChanged(value)
                    },
                    { activeDialog = CustomSettingsDialog.Theme(theme?.toIntOrNull()) },
                    { activeDialog = CustomSettingsDialog.Language(appLocale, followTimeZone) },
                    { activeDialog = CustomSettingsDialog.TalkClean(talksCleanEvery) },
                    loadType,
                    { viewModel.saveWallpaper("default") },
                    { viewModel.saveWallpaper("none") },
                    { activeDialog = CustomSettingsDialog.DeleteAccount },
                    { activeDialog = CustomSettingsDialog.Logout },
                    loadPrivacy,
                    loadReportProblem,
                    rate,
                    share,
                    { activeDialog = null },
                    { value ->
                        activeDialog = null
                        // Each selection callback closes the dialog before forwarding the choice.
                        onThemeSelected(value)
                    },
                    { tag ->
                        activeDialog = null
                        // A tag that matches the current locale ignoring case, for example "EN"
                        // when "en" is stored, is dropped without scheduling a switch.
                        if (!appLocale.equals(tag, ignoreCase = true)) {
                            pendingLanguageTag = tag
                        }
                    },
                    { value ->
                        activeDialog = null
                        onTalkCleanSelected(value)
                    },
                    {
                        // The dialog is cleared before the account deletion runs, so it is already
                        // gone when that action starts.
                        activeDialog = null
                        deleteAccount()
                    },
                    {
                        // Logout follows the same order: the dialog is dismissed first, then the
                        // logout callback runs.
                        activeDialog = null
                        onLogout()
                    },
                    loadMap,
                ),
            )

            // As the later child of the Box, the notification host draws over the screen, so
            // messages from UiNotifier.show appear on top of the content.
            UiNotificationHost(Modifier, true)
        }
    }
}

/**
 * Parses the stored theme string as an AppCompatDelegate night mode. For example, "2"
 * (MODE_NIGHT_YES) gives the dark label. Follow-system, null, non-numeric or any other number all
 * fall back to the automatic label.
 */
@Composable
fun resolveThemeLabel(value: String?): String {
    return when (value?.toIntOrNull()) {
        AppCompatDelegate.MODE_NIGHT_YES -> stringResource(R.string.theme_dark_settings)
        AppCompatDelegate.MODE_NIGHT_NO -> stringResource(R.string.theme_light_settings)
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> stringResource(R.string.theme_aut_settings)
        else -> stringResource(R.string.theme_aut_settings)
    }
}
