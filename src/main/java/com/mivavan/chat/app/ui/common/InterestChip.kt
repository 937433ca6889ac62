package com.mivavan.chat.app.ui.common

/** Display label plus whether this interest is shared. */
data class InterestChip(
    val label: String,
    val isShared: Boolean,
)
