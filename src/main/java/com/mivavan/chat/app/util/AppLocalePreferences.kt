package com.mivavan.chat.app.util

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * The language the user picked for the app, as a BCP 47 tag ("" follows the system). It is kept
 * in the app_locale SharedPreferences and applied as the AppCompat per-app locale.
 */
object AppLocalePreferences {

    private const val PREFS_NAME = "app_locale"
    private const val KEY_LANGUAGE_TAG = "language_tag"

    @JvmStatic
    fun getLanguageTag(context: Context): String =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE_TAG, "").orEmpty()

    /**
     * Stores the tag and applies it; AppCompat then recreates the started activities.
     */
    @JvmStatic
    fun saveLanguageTag(context: Context, languageTag: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_LANGUAGE_TAG, languageTag)
            .apply()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
    }
}
