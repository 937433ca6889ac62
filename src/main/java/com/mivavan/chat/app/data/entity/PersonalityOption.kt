package com.mivavan.chat.app.data.entity

import androidx.annotation.StringRes

/**
 * One personality type a profile can state: its stored code and the string resource that labels it.
 */
data class PersonalityOption(
    val code: Int,
    @StringRes val labelRes: Int
)
