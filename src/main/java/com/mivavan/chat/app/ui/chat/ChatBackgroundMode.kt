/*
 * The three kinds of chat background: default, none, or custom.
 */
package com.mivavan.chat.app.ui.chat

enum class ChatBackgroundMode {
    Default,
    None,
    Custom
}
