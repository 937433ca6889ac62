package com.mivavan.chat.app.ui.chat

import android.net.Uri

/**
 * A file shared into the open chat from another app or the keyboard: its content uri and MIME
 * type (empty when unknown).
 */
data class FileShareObject(
    val uri: Uri,
    val mimeType: String,
)
