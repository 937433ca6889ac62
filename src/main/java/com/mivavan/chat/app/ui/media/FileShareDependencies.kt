package com.mivavan.chat.app.ui.media

import android.net.Uri
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.talks.TalkListLoadingDependencies

/**
 * What the share screen needs: the shared file's details, whether a chat is open and listening
 * for shared GIFs and stickers, the talk list with its search, and the hand-over of a share to
 * the open chat.
 */
interface FileShareDependencies : TalkListLoadingDependencies {
    /** Hands a GIF to the open chat; false when it could not be taken at once. */
    fun emitGifShare(uri: Uri): Boolean

    /** Hands a sticker to the open chat; false when it could not be taken at once. */
    fun emitImageShare(uri: Uri): Boolean

    /** The extension the uri names, or empty. */
    fun getFileExtension(uri: Uri): String

    /** The MIME type of the shared file, or empty when unknown. */
    fun getMimeType(uri: Uri): String

    fun hasActiveChat(): Boolean

    fun hasGifShareSubscriber(): Boolean

    fun hasImageShareSubscriber(): Boolean

    /** The file name the sharing app gives, or null. */
    fun queryDisplayName(uri: Uri): String?

    fun searchTalks(query: String): List<TalkChat>

    fun uriText(uri: Uri): String
}
