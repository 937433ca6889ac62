package com.mivavan.chat.app.data.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One reason a profile can be reported for: the code sent as the report reason, its label and its
 * icon.
 */
data class ReportReasonOption(
    val code: Int,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int
)
