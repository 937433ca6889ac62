package com.mivavan.chat.app.ui.chat

/**
 * Block outcome, plus whether the typing indicator should stop.
 */
data class ChatBlockResult(
    val blocked: Boolean,
    val stopTyping: Boolean
)
