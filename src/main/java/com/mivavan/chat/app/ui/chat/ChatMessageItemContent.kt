/*
 * Renders one row of the chat list from the row's index, drawing placeholder entries as a shimmer
 * and all other entries as a message item. It reads the row from items but looks up the previous
 * message and the selection and highlight state from the other arguments, so the caller must keep
 * items and messages index-aligned.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.util.AppUtils

/**
 * Content of a single row of the chat message list: placeholders render as a shimmer,
 * everything else as a regular message item.
 */
@Composable
internal fun LazyItemScope.ChatMessageItemContent(
    items: List<MessageChat>,
    index: Int,
    messages: List<MessageChat>,
    actions: ChatUiActions,
    palette: ChatColorPalette,
    selectionMode: Boolean,
    selectedMessageIds: Set<String>,
    contactName: String,
    replySwipeEnabled: Boolean,
    highlightedMessageId: String?,
) {
    // The row is read from items, while the previous message on the item branch comes from
    // messages at the same index.
    val item = items[index]
    // Placeholder rows ignore the selection, highlight and action arguments entirely.
    if (item.type == MessageType.PLACEHOLDER) {
        // Alternate the shimmer side on odd rows
        ChatMessageShimmerItem(
            (index % 2) == 1,
            Modifier.testTag("chat:message_shimmer_item"),
        )
    } else {
        // For index 0, getOrNull yields a null previousMessage rather than throwing.
        ChatMessageItem(
            message = item,
            previousMessage = messages.getOrNull(index - 1),
            actions = actions,
            palette = palette,
            selectionMode = selectionMode,
            selected = selectedMessageIds.contains(selectionKey(item)),
            contactName = contactName,
            replySwipeEnabled = replySwipeEnabled,
            highlighted = highlightedMessageId != null && AppUtils.equalsStr(
                highlightedMessageId,
                item.idServer
            ),
        )
    }
}
