package com.mivavan.chat.app.data.entity

import androidx.annotation.StringRes

/**
 * One orientation a profile can state: its stored code and the string resource that labels it.
 */
data class OrientationOption(
    val code: Int,
    @StringRes val labelRes: Int
)
