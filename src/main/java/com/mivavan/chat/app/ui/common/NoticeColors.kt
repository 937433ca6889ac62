package com.mivavan.chat.app.ui.common

import androidx.compose.ui.graphics.Color

/** Container and content colors of a notice. */
data class NoticeColors(
    val container: Color,
    val content: Color,
)
