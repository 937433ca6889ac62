/*
 * Holds a set of callbacks in one immutable value, so a single object can be passed where many
 * separate lambda parameters would otherwise be needed. Message-level handlers receive the
 * affected MessageChat, while the rest take no argument, a String or a Boolean.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat

/**
 * Every property defaults to a lambda that does nothing. A caller can build an instance by naming
 * only the handlers it needs, for example ChatUiActions(onBackClick = ...), and any event left
 * unset is ignored.
 */
data class ChatUiActions(
    val onBackClick: () -> Unit = {},
    val onTopBarClick: () -> Unit = {},
    val onMessageClick: (MessageChat) -> Unit = {},
    val onMessageLongClick: (MessageChat) -> Unit = {},
    val onLoadMore: () -> Unit = {},
    val onImagePreview: (MessageChat) -> Unit = {},
    val onMediaDownload: (MessageChat) -> Unit = {},
    val onAudioPlay: (MessageChat) -> Unit = {},
    val onAudioSeek: (MessageChat, Int) -> Unit = { _, _ -> },
    val onCancelUpload: (MessageChat) -> Unit = {},
    val onRetryUpload: (MessageChat) -> Unit = {},
    val onReplyToMessage: (MessageChat) -> Unit = {},
    val onReplyPreviewClick: (MessageChat) -> Unit = {},
    val onAddFavorite: () -> Unit = {},
    val onRemoveFavorite: () -> Unit = {},
    val onUploadClick: () -> Unit = {},
    val onCameraClick: () -> Unit = {},
    val onChangeBackground: () -> Unit = {},
    val onShowDetails: () -> Unit = {},
    val onCleanChat: () -> Unit = {},
    val onReport: () -> Unit = {},
    val onOpenProfileImage: (String) -> Unit = {},
    val onDeleteChat: () -> Unit = {},
    val onBlock: () -> Unit = {},
    val onUnblock: () -> Unit = {},
    val onAcceptImages: () -> Unit = {},
    val onAllowImagesDecision: (Boolean) -> Unit = {},
)
