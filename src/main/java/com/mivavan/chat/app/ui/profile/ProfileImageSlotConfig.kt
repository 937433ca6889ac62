package com.mivavan.chat.app.ui.profile

import androidx.compose.ui.unit.Dp

/**
 * One slot of the photo grid in EditProfileComponents. Size and offsets are density-independent
 * Dp values.
 */
internal data class ProfileImageSlotConfig(
    val size: Dp,
    val offsetX: Dp,
    val offsetY: Dp
)
