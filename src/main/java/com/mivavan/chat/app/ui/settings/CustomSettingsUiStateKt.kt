/*
 * Defines the fixed list of theme choices offered in settings, pairing each AppCompat night mode
 * with its label resource.
 */
package com.mivavan.chat.app.ui.settings

import androidx.appcompat.app.AppCompatDelegate
import com.mivavan.chat.app.R

/**
 * List order is dark, light, then follow system.
 */
internal val THEME_OPTIONS: List<ThemeOption> = listOf(
    ThemeOption(
        mode = AppCompatDelegate.MODE_NIGHT_YES,
        labelRes = R.string.theme_dark_settings,
    ),
    ThemeOption(
        mode = AppCompatDelegate.MODE_NIGHT_NO,
        labelRes = R.string.theme_light_settings,
    ),
    ThemeOption(
        mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        labelRes = R.string.theme_aut_settings,
    ),
)
