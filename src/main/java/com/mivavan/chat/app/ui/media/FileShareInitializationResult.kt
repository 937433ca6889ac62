/*
 * Holds the MIME type, the chosen share target and whether to finish.
 */
package com.mivavan.chat.app.ui.media

data class FileShareInitializationResult(
    val mimeType: String?,
    val finish: Boolean,
    val shareTarget: FileShareTarget,
)
