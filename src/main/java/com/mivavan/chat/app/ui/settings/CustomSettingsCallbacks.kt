/*
 * Bundles the settings handlers into one immutable value that can be passed around as a single
 * parameter. Switch handlers receive the new Boolean state, theme selection receives an Int,
 * language and talk-clean selection receive a String, and the other handlers take no arguments.
 */
package com.mivavan.chat.app.ui.settings

/**
 * Data-class equality compares each function property, and a lambda generally equals only itself,
 * so two instances built from freshly created lambdas compare unequal even when they behave
 * identically.
 */
data class CustomSettingsCallbacks(
    val onBackClick:                () -> Unit,
    val onNotificationChange:       (Boolean) -> Unit,
    val onReadReceiptsChange:       (Boolean) -> Unit,
    val onDownloadChange:           (Boolean) -> Unit,
    val onAcceptImagesChange:       (Boolean) -> Unit,
    val onDiscoveryChange:          (Boolean) -> Unit,
    val onPrivacyChange:            (Boolean) -> Unit,
    val onDebugNoAdsChange:         (Boolean) -> Unit,
    val onThemeClick:               () -> Unit,
    val onLanguageClick:            () -> Unit,
    val onTalkCleanClick:           () -> Unit,
    val onWallpaperChooseGallery:   () -> Unit,
    val onWallpaperSetDefault:      () -> Unit,
    val onWallpaperSetNone:         () -> Unit,
    val onDeleteAccountClick:       () -> Unit,
    val onLogoutClick:              () -> Unit,
    val onDownloadAccountData:      () -> Unit,
    val onShowEuConsent:            () -> Unit,
    val onShowCsaePolicy:           () -> Unit,
    val onOpenTerms:                () -> Unit,
    val onDismissDialog:            () -> Unit,
    val onThemeSelected:            (Int) -> Unit,
    val onLanguageSelected:         (String) -> Unit,
    val onTalkCleanSelected:        (String) -> Unit,
    val onDeleteAccountConfirmed:   () -> Unit,
    val onLogoutConfirmed:          () -> Unit,
    val onDismissDownloadMessage:   () -> Unit
)
