/*
 * One zodiac choice: its stored integer code and its label's string resource.
 */
package com.mivavan.chat.app.data.entity

import androidx.annotation.StringRes

data class ZodiacOption(
    val code: Int,
    @StringRes val labelRes: Int
)
