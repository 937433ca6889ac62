/*
 * Immutable snapshot of one chat's settings and loaded message list, compared and copied by value
 * as a data class.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageList

data class ChatSessionState(
    val canShowAds: Boolean,
    val hideLastSeen: Boolean,
    val alwaysAcceptImages: Boolean,
    val autoDownloadImages: Boolean,
    val blocked: Boolean,
    val imageBackground: String?,
    val messageList: MessageList,
    val requestAllowImages: Boolean
)
