/*
 * Holds everything the chat screen draws as one immutable value, so a change is made by copying it
 * with new fields.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat

/**
 * Visibility of the subtitle is kept apart from its text, so a non-null subtitle can still be
 * hidden.
 */
data class ChatUiState(
    val title: String,
    val subtitle: String?,
    val isSubtitleVisible: Boolean,
    val messages: List<MessageChat>,
    val isBlocked: Boolean,
    val background: ChatBackgroundState,
    val avatarUrl: String?,
    val isFavorite: Boolean,
    val showAcceptImages: Boolean,
    val showAcceptImagesPrompt: Boolean,
    val canUploadMedia: Boolean,
    /** Download policy for message photos. */
    val autoDownloadImages: Boolean,
    /** Colour palette for bubbles and composer. */
    val palette: ChatColorPalette
)
