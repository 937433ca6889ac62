package com.mivavan.chat.app.ui.common

import androidx.annotation.DrawableRes

/** Profile detail row with an optional drawable icon. */
data class ProfileDetailItem(
    val label: String,
    val value: String,
    @DrawableRes val iconRes: Int? = null,
)
