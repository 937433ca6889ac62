/*
 * Decides whether a shared file goes straight to the open chat as a GIF or an image. It infers an
 * extension from the display name, the URI or the MIME subtype, flags animated formats, and then
 * picks a target based on which subscribers exist.
 */
package com.mivavan.chat.app.ui.media

import java.util.Locale

import javax.inject.Inject

class FileShareInitializer @Inject constructor() {
    fun resolve(
        uriText: String,
        mimeType: String?,
        displayName: String?,
        extensionFromUri: String,
        hasActiveChat: Boolean,
        hasGifShareSubscriber: Boolean,
        hasImageShareSubscriber: Boolean,
    ): FileShareInitializationResult {
        // Text after the name's last dot; a name with no dot yields the empty default, which
        // takeIf turns into null so the next source is tried.
        val normalizedName = displayName?.substringAfterLast('.', "")?.takeIf { it.isNotBlank() }
        // Fallback order is name, then extensionFromUri, then MIME subtype; e.g. a null name,
        // blank URI extension and "image/webp" give "webp".
        val extension = normalizedName ?: extensionFromUri.takeIf { it.isNotBlank() }
        ?: mimeType?.substringAfterLast('/', "")
        val normalizedExtension = extension.orEmpty().lowercase(Locale.getDefault())
        val looksAnimated = mimeType?.contains("gif", ignoreCase = true) == true ||
                mimeType?.contains("webp", ignoreCase = true) == true ||
                normalizedExtension == "gif" ||
                normalizedExtension == "webp" ||
                displayName?.endsWith(".gif", ignoreCase = true) == true ||
                displayName?.endsWith(".webp", ignoreCase = true) == true

        // GIF is checked first, so an animated sticker URI with both subscribers goes to GIF;
        // every branch needs an active chat.
        val shareTarget = when {
            looksAnimated && hasActiveChat && hasGifShareSubscriber -> FileShareTarget.GIF
            uriText.contains("sticker") && hasActiveChat && hasImageShareSubscriber -> FileShareTarget.IMAGE
            else                                                     -> FileShareTarget.NONE
        }

        // finish is true exactly when a target other than NONE was picked.
        return FileShareInitializationResult(
            mimeType = mimeType,
            finish = shareTarget != FileShareTarget.NONE,
            shareTarget = shareTarget,
        )
    }
}
