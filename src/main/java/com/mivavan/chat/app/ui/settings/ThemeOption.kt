/*
 * Pairs an AppCompat night mode constant with the string resource naming it.
 */
package com.mivavan.chat.app.ui.settings

import androidx.annotation.StringRes

internal data class ThemeOption(
    val mode: Int,
    @StringRes val labelRes: Int,
)
