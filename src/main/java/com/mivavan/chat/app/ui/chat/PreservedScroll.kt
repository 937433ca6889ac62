package com.mivavan.chat.app.ui.chat

/**
 * List position saved before older messages are prepended: the first visible item's index and its
 * scroll offset in pixels.
 */
data class PreservedScroll(
    val index: Int,
    val offset: Int,
)
