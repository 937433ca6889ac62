/*
 * Holds an icon resource, a tint colour and the StatusType for showing a status.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.ui.graphics.Color

import com.mivavan.chat.app.data.entity.type.StatusType

internal data class StatusData(
    @param:androidx.annotation.DrawableRes val iconRes: Int,
    val tint: Color,
    val status: StatusType
)
