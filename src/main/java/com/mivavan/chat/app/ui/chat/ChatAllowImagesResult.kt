package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageList

/**
 * Outcome of an image permission check; messageList may be null.
 */
data class ChatAllowImagesResult(
    val allow: Boolean,
    val messageList: MessageList?
)
