package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageList

/**
 * Outcome of an image permission check; list may be null.
 */
data class ChatAllowImagesResult(
    val allowImages: Boolean,
    val list: MessageList?
)
