/*
 * Chooses palette colors for the current day or night setting: a composable accessor reads the
 * local color set, while the plain functions work out night mode from AppCompat's default setting
 * and the context configuration and return ARGB ints for View-based APIs.
 */
package com.mivavan.chat.app.ui.common

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb

object RandoChatTheme {
    /**
     * Reads LocalRandoChatColors, so it can only be used during composition.
     */
    val colors: RandoChatColors
        @Composable
        get() = LocalRandoChatColors.current

    fun navigationBarColorInt(context: Context): Int {
        return if (isNightModeActive(context)) {
            RandoChatPalette.DarkNavigationBar.toArgb()
        } else {
            RandoChatPalette.LightNavigationBar.toArgb()
        }
    }

    fun notificationColorInt(context: Context): Int {
        return if (isNightModeActive(context)) {
            RandoChatPalette.DarkBrand.toArgb()
        } else {
            RandoChatPalette.LightBrand.toArgb()
        }
    }

    fun toolbarColorInt(context: Context): Int {
        return if (isNightModeActive(context)) {
            RandoChatPalette.DarkToolbar.toArgb()
        } else {
            RandoChatPalette.LightToolbar.toArgb()
        }
    }

    /**
     * Takes no context and returns the light toolbar content color in both day and night modes.
     */
    fun toolbarWidgetColorInt(): Int = RandoChatPalette.LightToolbarContent.toArgb()

    /**
     * An explicit app-wide YES or NO wins; follow-system, auto-battery and any other mode fall
     * back to the UI_MODE_NIGHT bits of the context's current configuration.
     */
    private fun isNightModeActive(context: Context): Boolean = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
        -> {
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        else -> {
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
    }
}
