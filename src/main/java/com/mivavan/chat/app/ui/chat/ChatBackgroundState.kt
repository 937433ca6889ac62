/*
 * Chat background mode, plus an optional path that defaults to null.
 */
package com.mivavan.chat.app.ui.chat

data class ChatBackgroundState(
    val mode: ChatBackgroundMode = ChatBackgroundMode.Default,
    val path: String? = null
)
