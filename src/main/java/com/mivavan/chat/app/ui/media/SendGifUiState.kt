/*
 * canSend defaults to gifUri != null, yet can be passed separately.
 */
package com.mivavan.chat.app.ui.media

import android.net.Uri

data class SendGifUiState(
    val gifUri: Uri?,
    val canSend: Boolean = gifUri != null,
)
