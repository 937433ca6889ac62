/*
 * Immutable snapshot of everything the custom settings screen renders: toggle states, display
 * labels, visibility flags and transient overlays.
 */
package com.mivavan.chat.app.ui.settings

/**
 * Trailing fields default to null or false: no open dialog, progress text, completion message or
 * pending language change.
 */
internal data class CustomSettingsUiState(
    val notificationChecked: Boolean,
    val readReceiptsChecked: Boolean,
    val downloadChecked: Boolean,
    val acceptImagesChecked: Boolean,
    val discoveryChecked: Boolean,
    val privacyChecked: Boolean,
    val debugNoAdsChecked: Boolean,
    val themeLabel: String,
    val languageLabel: String,
    val talkCleanSummary: String,
    val wallpaperLabel: String,
    val isDownloadAccountDataVisible: Boolean,
    val isDebugOptionsVisible: Boolean,
    val activeDialog: CustomSettingsDialog? = null,
    val progressMessage: String? = null,
    val downloadCompletionMessage: String? = null,
    val isApplyingLanguage: Boolean = false,
)
