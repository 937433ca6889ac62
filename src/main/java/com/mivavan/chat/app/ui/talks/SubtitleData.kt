/*
 * Holds an optional text, its colour and weight, and an optional type icon resource.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal data class SubtitleData(
    val text: String?,
    val color: Color,
    val fontWeight: FontWeight,
    @param:androidx.annotation.DrawableRes val typeIconRes: Int?
)
