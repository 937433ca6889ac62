package com.mivavan.chat.app.data.entity

import androidx.annotation.StringRes

/**
 * One attitude to smoking a profile can state: its stored code and the string resource that labels it.
 */
data class SmokeOption(
    val code: Int,
    @StringRes val labelRes: Int
)
