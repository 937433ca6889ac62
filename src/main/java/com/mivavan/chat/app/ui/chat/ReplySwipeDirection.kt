package com.mivavan.chat.app.ui.chat

/**
 * Private at top level, so only this file can use it.
 */
private enum class ReplySwipeDirection {
    Left,
    Right,
}
