/*
 * Decides whether the app shows its dark theme. An explicit AppCompat night mode wins; any other
 * mode uses the night bits of the current configuration's uiMode.
 */
package com.mivavan.chat.app.ui.common

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Resolves dark theme from [AppCompatDelegate.getDefaultNightMode].
 *
 * - MODE_NIGHT_YES = 2, MODE_NIGHT_NO = 1
 * - MODE_NIGHT_FOLLOW_SYSTEM (-1) and MODE_NIGHT_AUTO_BATTERY (3) defer to system.
 * - MODE_NIGHT_UNSPECIFIED (-100) means "follow system".
 */
@Composable
@ReadOnlyComposable
fun isAppInDarkTheme(): Boolean {
    // Reading the configuration local here ties callers to configuration changes. They then
    // re-evaluate when the night mode is applied.
    LocalConfiguration.current
    val mode = AppCompatDelegate.getDefaultNightMode()
    // Unknown mode values fall to else, which uses the same system check as the follow-system
    // modes.
    return when (mode) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        AppCompatDelegate.MODE_NIGHT_UNSPECIFIED,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
        -> (LocalConfiguration.current.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        else -> (LocalConfiguration.current.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
