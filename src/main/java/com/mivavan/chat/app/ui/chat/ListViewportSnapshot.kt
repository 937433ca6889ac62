package com.mivavan.chat.app.ui.chat

/**
 * One reading of the message list's viewport: its height in pixels, the number of items, and
 * whether the list was near its bottom.
 */
internal data class ListViewportSnapshot(
    val viewportSize: Int,
    val totalItemsCount: Int,
    val isAtBottom: Boolean,
)
