@file:JvmName("ChatUiStateKt")

package com.mivavan.chat.app.ui.chat

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.ui.common.RandoChatTheme
import java.util.Date

/** Number of placeholder messages shown while the chat is loading. */
const val CHAT_LOADING_PLACEHOLDER_COUNT = 12

@Composable
fun chatColorPaletteFromTheme(): ChatColorPalette {
    val colors = RandoChatTheme.colors
    // Outgoing and incoming bubbles share the text and meta colours; only the bubble colours
    // differ.
    return ChatColorPalette(
        colors.chatOutgoingBubble,
        colors.chatMessageText,
        colors.chatMessageMeta,
        colors.chatIncomingBubble,
        colors.chatMessageText,
        colors.chatMessageMeta,
        colors.chatComposerBackground,
        colors.chatComposerIcon,
        colors.chatComposerText,
        colors.chatComposerHint
    )
}

/**
 * Builds [count] loading-placeholder messages, each with a unique
 * "placeholder-<index>" value.
 */
fun chatLoadingPlaceholderMessages(count: Int = CHAT_LOADING_PLACEHOLDER_COUNT): List<MessageChat> =
    List(count) { index ->
        MessageChat("", "", null, "placeholder-$index", null, Date(), type = MessageType.PLACEHOLDER)
    }

/**
 * Separators, load-more items and loading placeholders cannot be selected; every other type can.
 */
val MessageChat.isSelectable: Boolean
    get() = type != MessageType.SEPARATOR &&
        type != MessageType.LOAD_MORE &&
        type != MessageType.PLACEHOLDER

/** Stable identity used for selection: the server id, else the local id, else the hash code. */
fun MessageChat.selectionKey(): String = when {
    // A blank server id falls back to the local id; an id of 0 counts as unset.
    idServer.isNotBlank() -> idServer
    // The prefixes keep local and hash keys from matching a server id.
    id != 0L -> "local-$id"
    else -> "hash-${hashCode()}"
}
