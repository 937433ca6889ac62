package com.mivavan.chat.app.ui.chat

/**
 * Internal, so the reply swipe gesture and the message row can share it.
 */
internal enum class ReplySwipeDirection {
    Left,
    Right,
}
