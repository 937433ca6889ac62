/*
 * Tells the caller whether a media tap should be shown as an error.
 */
package com.mivavan.chat.app.ui.chat

data class ChatMediaDownloadResult(
    val onError: Boolean = false
)
