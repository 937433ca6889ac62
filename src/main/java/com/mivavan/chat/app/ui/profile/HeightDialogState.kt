package com.mivavan.chat.app.ui.profile

/**
 * The height being picked, in centimetres; 0 means none is given.
 */
data class HeightDialogState(
    val height: Int,
)
