package com.mivavan.chat.app.util

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.mivavan.chat.app.R

/**
 * Theme colours needed outside Compose (e.g. for the uCrop screen).
 */
object ThemeResourceUtil {

    /**
     * Toolbar colour for the app's current theme: colorPrimaryDarkTheme in dark mode, colorToolbar
     * otherwise. Dark mode is the AppCompat night mode, or the system's when the app follows it.
     */
    @JvmStatic
    fun getColorToolbar(context: Context): Int {
        val dark = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        return ContextCompat.getColor(context, if (dark) R.color.colorPrimaryDarkTheme else R.color.colorToolbar)
    }
}
