/*
 * Lays out the settings screen as one scrolling list inside a Scaffold. Every label, checked flag
 * and visibility flag is read from CustomSettingsUiState, and every tap, toggle and confirmation
 * is passed to CustomSettingsCallbacks. The screen keeps only one piece of state itself, whether
 * the wallpaper bottom sheet is showing. Every dialog is chosen from state.activeDialog and the
 * progress or message fields, so a dialog opens or closes only when whoever owns that state
 * updates it. Section headers are plain bold Text items, and the debug group and the account-data
 * download row are added only while their state flags are true.
 */
package com.mivavan.chat.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets

/**
 * These spacer and section-title helpers take a LazyItemScope receiver, so they can only be called
 * inside a LazyColumn item. Each title helper wraps SettingSectionTitle around a single string
 * resource.
 */
@Composable fun LazyItemScope.spacerItemOne() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.debugSectionTitle() = SettingSectionTitle(stringResource(R.string.debug_title_settings))

@Composable fun LazyItemScope.spacerItemTwo() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.accountSectionTitle() = SettingSectionTitle(stringResource(R.string.my_account_title_settings))

@Composable fun LazyItemScope.privacySectionTitle() = SettingSectionTitle(stringResource(R.string.privacy_title_settings))

@Composable fun LazyItemScope.discoverySectionTitle() = SettingSectionTitle(stringResource(R.string.discovery_title_settings))

@Composable fun LazyItemScope.spacerItemThree() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.newMessagesSectionTitle() = SettingSectionTitle(stringResource(R.string.new_messages_title_settings))

@Composable fun LazyItemScope.spacerItemFour() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.spacerItemFive() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.themeSectionTitle() = SettingSectionTitle(stringResource(R.string.theme_title_settings))

@Composable fun LazyItemScope.spacerItemSix() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.talksSectionTitle() = SettingSectionTitle(stringResource(R.string.talks_title_settings))

@Composable
internal fun CustomSettingsScreen(
    state: CustomSettingsUiState,
    callbacks: CustomSettingsCallbacks
) {
    // rememberSaveable keeps the wallpaper sheet open across configuration changes. The wallpaper
    // row sets this flag, and the sheet's onDismiss clears it.
    val showWallpaperSheet = rememberSaveable { mutableStateOf(false) }
    // contentWindowInsets covers only the vertical safe-drawing insets. The list below applies
    // just the top and bottom Scaffold padding and takes its side insets from
    // safeDrawingHorizontalPadding, so those two must stay paired. The 32 dp bottom content
    // padding leaves space under the last row.
    Scaffold(
        modifier = Modifier.testTag("settings:screen"),
        topBar = {
            RandoChatTopAppBar(
                title = stringResource(R.string.action_settings),
                onNavigate = callbacks.onBackClick,
                navigationLabel = stringResource(R.string.navigation_back)
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = verticalSafeDrawingWindowInsets()
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                .background(MaterialTheme.colorScheme.background, shape = RectangleShape)
                .safeDrawingHorizontalPadding()
                .testTag("settings:list"),
            contentPadding = PaddingValues(bottom = 32.dp),
            state = rememberLazyListState()
        ) {
            // Section headers are Text items offset 16 dp right and 8 dp down. offset moves the
            // drawn text without changing the space the item takes, so the 8 dp bottom padding is
            // what actually adds the gap below the header.
            item {
                Text(
                    text = stringResource(R.string.application_settings),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            // This row only calls onThemeClick. ThemeDialog appears when state.activeDialog
            // becomes CustomSettingsDialog.Theme, and it is seeded with that dialog's currentMode.
            item {
                SettingActionItem(
                    title = stringResource(R.string.theme_summary_settings),
                    onClick = callbacks.onThemeClick,
                    value = state.themeLabel,
                    testTag = "settings:theme_row"
                )
            }

            // Tapping only calls onLanguageClick. LanguageDialog is shown from activeDialog, and
            // its languageLabel value is computed outside this screen.
            item {
                SettingActionItem(
                    title = stringResource(R.string.app_language),
                    onClick = callbacks.onLanguageClick,
                    value = state.languageLabel,
                    testTag = "settings:language_row"
                )
            }

            // Unlike the other action rows, this one calls no callback; it opens the bottom sheet
            // itself by setting showWallpaperSheet.
            item {
                SettingActionItem(
                    title = stringResource(R.string.wallpaper_title_settings),
                    onClick = { showWallpaperSheet.value = true },
                    value = state.wallpaperLabel,
                    testTag = "settings:wallpaper_row"
                )
            }

            item {
                Text(
                    text = stringResource(R.string.chat_settings),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            item {
                Text(
                    text = stringResource(R.string.account_settings),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            // The notification toggle is the only toggle row here that passes a null summary.
            // Every other toggle supplies a description string.
            item {
                SettingToggleItem(
                    title = stringResource(R.string.notification_setting),
                    summary = null,
                    checked = state.notificationChecked,
                    onCheckedChange = callbacks.onNotificationChange,
                    testTag = "settings:notification_row"
                )
            }

            // Each toggle row reads its checked value from state and passes the matching callback
            // through unchanged. The screen holds no copy of these flags.
            item {
                SettingToggleItem(
                    title = stringResource(R.string.new_messages_confirm_read),
                    summary = stringResource(R.string.new_messages_confirm_read_desc),
                    checked = state.readReceiptsChecked,
                    onCheckedChange = callbacks.onReadReceiptsChange,
                    testTag = "settings:read_receipts_row"
                )
            }

            item {
                SettingToggleItem(
                    title = stringResource(R.string.new_messages_download),
                    summary = stringResource(R.string.new_messages_download_audio),
                    checked = state.downloadChecked,
                    onCheckedChange = callbacks.onDownloadChange,
                    testTag = "settings:download_row"
                )
            }

            item {
                SettingToggleItem(
                    title = stringResource(R.string.always_accept_images),
                    summary = stringResource(R.string.always_accept_images_desc),
                    checked = state.acceptImagesChecked,
                    onCheckedChange = callbacks.onAcceptImagesChange,
                    testTag = "settings:accept_images_row"
                )
            }

            item {
                Text(
                    text = stringResource(R.string.new_message_notifications_setting),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            item {
                Text(
                    text = stringResource(R.string.media_title_privacy),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            // The value text is state.talkCleanSummary. Tapping calls onTalkCleanClick, and
            // TalkCleanDialog appears once activeDialog becomes TalkClean, starting from its
            // currentSelection.
            item {
                SettingActionItem(
                    title = stringResource(R.string.talks_subtitle_settings),
                    onClick = callbacks.onTalkCleanClick,
                    value = state.talkCleanSummary,
                    testTag = "settings:talk_clean_row"
                )
            }

            item {
                Text(
                    text = stringResource(R.string.chat_media_settings),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            item {
                Text(
                    text = stringResource(R.string.general_chat_title),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            // The discovery toggle follows the same pattern, reading state.discoveryChecked and
            // reporting changes through onDiscoveryChange.
            item {
                SettingToggleItem(
                    title = stringResource(R.string.discovery_show_me_title_settings),
                    summary = stringResource(R.string.discovery_desc_title_settings),
                    checked = state.discoveryChecked,
                    onCheckedChange = callbacks.onDiscoveryChange,
                    testTag = "settings:discovery_row"
                )
            }

            item {
                Text(
                    text = stringResource(R.string.privacy_settings_head),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            // The debug header, the simulated-subscription toggle and its note are added as three
            // items only while isDebugOptionsVisible is true. When it is false these items are
            // absent from the list rather than hidden, so the item count changes.
            if (state.isDebugOptionsVisible) {
                item {
                    Text(
                        text = stringResource(R.string.debug_options_title),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .offset(x = 16.dp, y = 8.dp)
                            .padding(bottom = 8.dp)
                    )
                }

                item {
                    SettingToggleItem(
                        title = stringResource(R.string.debug_simulate_subscription),
                        summary = stringResource(R.string.debug_simulate_subscription_desc),
                        checked = state.debugNoAdsChecked,
                        onCheckedChange = callbacks.onDebugNoAdsChange,
                        testTag = "settings:debug_no_ads_row"
                    )
                }

                // This note uses only a horizontal offset and top padding, unlike the section
                // headers, so it sits under the toggle as a footer rather than opening a new
                // group.
                item {
                    Text(
                        text = stringResource(R.string.debug_options_desc),
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier
                            .offset(x = 16.dp)
                            .padding(top = 8.dp)
                    )
                }
            }

            item {
                Text(
                    text = stringResource(R.string.other_head_settings),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            // The delete and logout rows only call their click callbacks. Their confirmation
            // dialogs are chosen from activeDialog, and the actions themselves run through
            // onDeleteAccountConfirmed and onLogoutConfirmed.
            item {
                SettingActionItem(
                    title = stringResource(R.string.delete_account_settings),
                    onClick = callbacks.onDeleteAccountClick,
                    summary = stringResource(R.string.delete_account_desc_settings),
                    testTag = "settings:delete_row"
                )
            }

            item {
                SettingActionItem(
                    title = stringResource(R.string.logout_settings),
                    onClick = callbacks.onLogoutClick,
                    summary = stringResource(R.string.logout_desc_settings),
                    testTag = "settings:logout_row"
                )
            }

            item {
                Text(
                    text = stringResource(R.string.share_links),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            item {
                Text(
                    text = stringResource(R.string.discovery_header_settings),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 16.dp, y = 8.dp)
                        .padding(bottom = 8.dp)
                )
            }

            // The last-seen privacy toggle reads state.privacyChecked and forwards changes to
            // onPrivacyChange, just like the other toggle rows.
            item {
                SettingToggleItem(
                    title = stringResource(R.string.privacy_last_seen_subtitle),
                    summary = stringResource(R.string.privacy_last_seen_summary),
                    checked = state.privacyChecked,
                    onCheckedChange = callbacks.onPrivacyChange,
                    testTag = "settings:privacy_row"
                )
            }

            // The CSAE, EU consent and terms rows pass a summary and a click callback but no value
            // and no testTag argument.
            item {
                SettingActionItem(
                    title = stringResource(R.string.csae_settings),
                    onClick = callbacks.onShowCsaePolicy,
                    summary = stringResource(R.string.csae_desc_settings)
                )
            }

            item {
                SettingActionItem(
                    title = stringResource(R.string.eu_consent),
                    onClick = callbacks.onShowEuConsent,
                    summary = stringResource(R.string.eu_consent_desc)
                )
            }

            // The account-data download row is added only while isDownloadAccountDataVisible is
            // true. When the flag is false, no item is emitted for it.
            if (state.isDownloadAccountDataVisible) {
                item {
                    SettingActionItem(
                        title = stringResource(R.string.download_account_data),
                        onClick = callbacks.onDownloadAccountData,
                        summary = stringResource(R.string.download_account_data_desc),
                        testTag = "settings:download_account_row"
                    )
                }
            }

            item {
                SettingActionItem(
                    title = stringResource(R.string.privacy_terms),
                    onClick = callbacks.onOpenTerms,
                    summary = stringResource(R.string.privacy_terms_desc)
                )
            }
        }
    }

    // Composed after the Scaffold on every recomposition; CustomSettingsDialogs decides from state
    // what, if anything, to show.
    CustomSettingsDialogs(
        state = state,
        callbacks = callbacks
    )

    // The sheet stays composed while the flag is true. Its onDismiss clears the flag, and each
    // wallpaper option calls onDismiss before its own callback.
    if (showWallpaperSheet.value) {
        SettingsChangeBackgroundSheet(
            onDismiss = { showWallpaperSheet.value = false },
            onGallery = callbacks.onWallpaperChooseGallery,
            onDefault = callbacks.onWallpaperSetDefault,
            onNone = callbacks.onWallpaperSetNone
        )
    }
}

/**
 * At most one of the five activeDialog cases shows at a time. The progress and download-complete
 * dialogs are checked separately, so they can be composed alongside an active dialog or each
 * other.
 */
@Composable
private fun CustomSettingsDialogs(
    state: CustomSettingsUiState,
    callbacks: CustomSettingsCallbacks
) {
    // Dialogs that carry data are matched with is, and their fields seed the dialog's starting
    // selection. DeleteAccount and Logout are matched by value and have no fields to read, and
    // null shows nothing.
    when (val activeDialog = state.activeDialog) {
        is CustomSettingsDialog.Theme -> {
            // All three selection dialogs share onDismissDialog for cancel, back and outside taps.
            // Each one has its own selected callback for confirm.
            ThemeDialog(
                activeDialog.currentMode,
                callbacks.onDismissDialog,
                callbacks.onThemeSelected
            )
        }

        is CustomSettingsDialog.Language -> {
            LanguageDialog(
                activeDialog.currentLanguageTag,
                activeDialog.systemDefaultLabel,
                callbacks.onDismissDialog,
                callbacks.onLanguageSelected
            )
        }

        is CustomSettingsDialog.TalkClean -> {
            TalkCleanDialog(
                activeDialog.currentSelection,
                callbacks.onDismissDialog,
                callbacks.onTalkCleanSelected
            )
        }

        // Reuses the delete row's title and description strings as the dialog's title, message and
        // confirm label.
        CustomSettingsDialog.DeleteAccount -> {
            ConfirmActionDialog(
                dialogTag = "settings:delete_dialog",
                title = stringResource(R.string.delete_account_settings),
                message = stringResource(R.string.delete_account_desc_settings),
                confirmLabel = stringResource(R.string.delete_account_settings),
                onDismiss = callbacks.onDismissDialog,
                onConfirm = callbacks.onDeleteAccountConfirmed
            )
        }

        // Same layout as the delete dialog, using the logout strings and onLogoutConfirmed.
        CustomSettingsDialog.Logout -> {
            ConfirmActionDialog(
                dialogTag = "settings:logout_dialog",
                title = stringResource(R.string.logout_settings),
                message = stringResource(R.string.logout_desc_settings),
                confirmLabel = stringResource(R.string.logout_settings),
                onDismiss = callbacks.onDismissDialog,
                onConfirm = callbacks.onLogoutConfirmed
            )
        }

        null -> Unit
    }

    // A non-null progressMessage shows a progress dialog the user cannot dismiss. It closes only
    // once state clears the message.
    state.progressMessage?.let { ProgressDialog(it) }

    // Shows the same undismissable dialog with the please_wait string. This check is separate from
    // progressMessage, so both progress dialogs can be composed at once.
    if (state.isApplyingLanguage) {
        ProgressDialog(stringResource(R.string.please_wait))
    }

    // The dialog stays while downloadCompletionMessage is non-null. Its OK button, back and
    // outside tap all call onDismissDownloadMessage.
    state.downloadCompletionMessage?.let {
        DownloadCompleteDialog(
            it,
            callbacks.onDismissDownloadMessage
        )
    }
}
