/*
 * Bundles the chat screen's user actions into one immutable holder of function values, so the UI
 * can report clicks, typing, uploads, audio, selection and dialog results without knowing who
 * handles them. Each property has a default, so a caller passes only the handlers it needs and the
 * rest do nothing.
 */
package com.mivavan.chat.app.ui.chat

import android.net.Uri
import com.mivavan.chat.app.data.entity.MessageChat

/**
 * Being a data class, copy(onSendMessage = ...) swaps one handler and keeps the rest, and equality
 * compares the lambda references. Of the defaults, only onStartAudioRecording returns a value:
 * false.
 */
data class ChatEventCallbacks(
    val onBackClick: () -> Unit = {},
    val onTopBarClick: () -> Unit = {},
    val onSendMessage: (MessageChat) -> Unit = {},
    val onTypingChanged: (Boolean) -> Unit = {},
    val onValidatePaste: (String) -> Unit = {},
    val onAddFavorite: () -> Unit = {},
    val onRemoveFavorite: () -> Unit = {},
    val onUploadClick: () -> Unit = {},
    val onCameraClick: () -> Unit = {},
    val onChangeBackground: () -> Unit = {},
    val onCleanChatConfirm: (Boolean) -> Unit = {},
    val onReport: () -> Unit = {},
    val onOpenProfileImage: (String) -> Unit = {},
    val onDeleteChatConfirm: (Boolean, Boolean) -> Unit = { _, _ -> },
    val onBlockConfirm: () -> Unit = {},
    val onUnblock: () -> Unit = {},
    val onAcceptImages: () -> Unit = {},
    val onAllowImagesDecision: (Boolean) -> Unit = {},
    val onLoadMore: () -> Unit = {},
    val onImagePreview: (MessageChat) -> Unit = {},
    val onMediaDownload: (MessageChat) -> Unit = {},
    val onAudioPlay: (MessageChat) -> Unit = {},
    val onAudioSeek: (MessageChat, Int) -> Unit = { _, _ -> },
    val onMessageClick: (MessageChat) -> Unit = {},
    val onMessageLongClick: (MessageChat) -> Unit = {},
    val onCancelUpload: (MessageChat) -> Unit = {},
    val onRetryUpload: (MessageChat) -> Unit = {},
    // By default the content is not consumed; only the completion callback runs.
    val onKeyboardContent: (Uri, String, () -> Unit) -> Unit = { _, _, complete -> complete() },
    val onStartAudioRecording: () -> Boolean = { false },
    val onStopAudioRecording: (Boolean) -> Unit = {},
    val onDeleteSelectedMessages: (List<Int>) -> Unit = {},
    val onCopySelectedMessages: (List<MessageChat>) -> Unit = {},
)
