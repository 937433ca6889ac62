/*
 * Pairs an integer option code with a string resource for its label.
 */
package com.mivavan.chat.app.data.entity

import androidx.annotation.StringRes

data class LoveLanguageOption(
    val code: Int,
    @StringRes val labelRes: Int
)
