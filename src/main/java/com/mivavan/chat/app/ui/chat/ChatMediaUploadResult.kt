/*
 * Carries the built upload message and whether the pending reply was consumed.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat

data class ChatMediaUploadResult(
    val upload: MessageChat? = null,
    val clearPendingReply: Boolean
)
