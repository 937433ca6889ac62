package com.mivavan.chat.app.ui.profile

import androidx.compose.ui.unit.Dp

/**
 * This class is file-private, so only code in this file can use it. Size and offsets are
 * density-independent Dp values.
 */
private data class ProfileImageSlotConfig(
    val size: Dp,
    val offsetX: Dp,
    val offsetY: Dp
)
