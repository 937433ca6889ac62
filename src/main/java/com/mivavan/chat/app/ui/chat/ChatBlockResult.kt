/*
 * Pair of flags reporting block status and whether typing should update.
 */
package com.mivavan.chat.app.ui.chat

data class ChatBlockResult(
    val block: Boolean,
    val updateTyping: Boolean
)
