/*
 * Implements FileShareDependencies by delegating to the message and talk use cases, AppUtils, and
 * the platform ContentResolver. Most members forward one call unchanged. The subscriber checks
 * read the live subscription count of the keyboard share flows. The display-name lookup queries
 * the content provider for a single column.
 */
package com.mivavan.chat.app.ui.media

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.usecase.MessageUseCase
import com.mivavan.chat.app.data.usecase.TalkUseCase
import com.mivavan.chat.app.ui.chat.ChatActivity
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject

class RealFileShareDependencies @Inject constructor(
    private val application: Application,
    private val messageUseCase: MessageUseCase,
    private val talkUseCase: TalkUseCase,
) : FileShareDependencies {
    /**
     * Asks only for DISPLAY_NAME and reads column 0 of the first row. It yields null when the
     * cursor is null or has no rows, and when the query throws, in which case the error is logged.
     * use closes the cursor in every case.
     */
    private fun queryDisplayName(contentResolver: ContentResolver, uri: Uri): String? = try {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    } catch (e: Exception) {
        Log.e(TAG, e.localizedMessage, e)
        null
    }

    /**
     * tryEmit does not suspend; its Boolean result is handed back to the caller.
     */
    override fun emitGifShare(uri: Uri) = messageUseCase.getGifShareFromKeyboard().tryEmit(uri)

    override fun emitImageShare(uri: Uri) = messageUseCase.getImageShareFromKeyboard().tryEmit(uri)

    override fun ensureIdServer(talkChat: TalkChat) = talkUseCase.ensureIdServer(talkChat)

    override fun getFileExtension(uri: Uri) = AppUtils.getFileExtension(uri)

    override fun getMimeType(uri: Uri) = AppUtils.getMimeType(uri)

    /**
     * A chat counts as active whenever the static opened-chat id is not empty by AppUtils.isEmpty.
     */
    override fun hasActiveChat() = !AppUtils.isEmpty(ChatActivity.CHAT_OPENED_ID)

    /**
     * True only while at least one collector is subscribed at this moment; with a count of 0 the
     * view model's resolve sees false.
     */
    override fun hasGifShareSubscriber() = messageUseCase.getGifShareFromKeyboard().subscriptionCount.value > 0

    override fun hasImageShareSubscriber() = messageUseCase.getImageShareFromKeyboard().subscriptionCount.value > 0

    override fun listTalks(favorites: Boolean, lastCount: Int) = talkUseCase.list(favorites, lastCount)

    override fun logException(error: Throwable) = AppUtils.logException(error)

    override fun searchTalks(query: String) = talkUseCase.searchTalks(query)

    override fun uriText(uri: Uri) = uri.toString()

    override fun queryDisplayName(uri: Uri): String? = queryDisplayName(application.contentResolver, uri)

    companion object {
        private const val TAG = "FileShareDependencies"
    }
}
