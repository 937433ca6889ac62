/*
 * Result of stopping: the recording UI update, an optional message to upload, and whether to clear
 * the reply.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat

data class ChatAudioStopResult(
    val recordUpdate: RecordAudioUpdate,
    val uploadMessage: MessageChat?,
    val clearPendingReply: Boolean
)
