package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat

/** Whether [message] can be selected: separators, load-more items and placeholders cannot. */
internal fun isSelectable(message: MessageChat): Boolean = message.isSelectable

/** The key under which [message] is kept in the selection. */
internal fun selectionKey(message: MessageChat): String = message.selectionKey()
