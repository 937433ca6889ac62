/*
 * Supplies a content type for each list item, always null; an out-of-range index throws.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat

internal class ChatMessageItemContentType(
    private val items: List<MessageChat>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
