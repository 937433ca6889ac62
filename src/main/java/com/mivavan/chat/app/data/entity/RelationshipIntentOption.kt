package com.mivavan.chat.app.data.entity

import androidx.annotation.StringRes

/**
 * One relationship intent a profile can state: its stored code and the string resource that labels it.
 */
data class RelationshipIntentOption(
    val code: Int,
    @StringRes val labelRes: Int
)
