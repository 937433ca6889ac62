package com.mivavan.chat.app.data.entity

/**
 * One page of a talk's messages, oldest first. filtered is what the chat shows: while images are
 * not allowed it leaves out the images and GIFs the other person sent, and hasHiddenImages tells
 * that some were left out, so the chat can offer to allow them.
 */
data class MessageList(
    val filtered: List<MessageChat> = emptyList(),
    val hasHiddenImages: Boolean = false,
)
