/*
 * Turns an index-and-message key function into an index-only one by looking up the message.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat

internal class ChatMessageItemKey(
    private val key: (Int, MessageChat) -> Any,
    private val items: List<MessageChat>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
