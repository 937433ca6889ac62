/*
 * Turns taps on image, GIF and audio bubbles into start, stop or re-upload requests on
 * ChatDependencies, and builds new outgoing media messages before uploading them. Every upload,
 * new or retried, goes through launchUploadMessage followed by registerUploadJob, so the job is
 * registered against the message it uploads. Own messages are retried as uploads. Received ones
 * are downloaded, and for images their URLs are first refreshed from the stored row. The send and
 * share checks combine the profile block, the upload block time and a received-message count into
 * a SendImageEvent.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.util.AppUtils
import java.util.Date

/**
 * Media download/upload handling for a chat.
 *
 * It asks [ChatDependencies] to launch, stop or cancel transfers, builds upload
 * [com.mivavan.chat.app.data.entity.MessageChat] rows and checks whether media may be sent,
 * returning a [SendImageEvent] for the caller to consume.
 */
class ChatMediaController(
    private val dependencies: ChatDependencies,
    private val messageIdProvider: () -> String = ::createMessageId
) {
    companion object {
        /**
         * Count passed to haveMessagesReceived by both verifyCanSend and verifyCanShare before
         * they allow media.
         */
        private const val MIN_MESSAGES_TO_SHARE = 2

        private fun createMessageId(): String = AppUtils.msgUid()
    }

    /**
     * Download (or retry upload of) an image/GIF bubble tapped by the user.
     * Other message types are ignored.
     */
    fun launchDownloadImage(
        talk: TalkChat?,
        clicked: MessageChat
    ): ChatMediaDownloadResult {
        // Any exception is logged and reported as onError = false, so the caller shows no error
        // for it. Only an empty URL or a missing stored message yields true.
        try {
            return when (clicked.type) {
                MessageType.IMAGE -> launchDownloadImageMessage(talk, clicked)
                MessageType.GIF -> launchDownloadGifMessage(talk, clicked)
                else -> ChatMediaDownloadResult(onError = false)
            }
        } catch (e: Exception) {
            dependencies.logException(e)
            return ChatMediaDownloadResult(onError = false)
        }
    }

    /**
     * Download an audio bubble tapped by the user.
     *
     * @return the result of [launchUpload] for own messages; `true` after starting the download otherwise.
     */
    fun launchDownloadAudio(talk: TalkChat?, clicked: MessageChat): Boolean {
        // Own audio is never downloaded. The result is false only when talk is null, as returned
        // by launchUpload.
        return if (clicked.isMine) {
            // Own message: relaunch its upload.
            launchUpload(talk, clicked)
        } else {
            dependencies.startDownloadMessage(clicked)
            true
        }
    }

    /** Cancel an in-progress/failed upload bubble tapped by the user. */
    fun cancelUpload(clicked: MessageChat) {
        dependencies.cancelUploadMessage(clicked)
    }

    private fun launchDownloadImageMessage(
        talk: TalkChat?,
        clicked: MessageChat
    ): ChatMediaDownloadResult {
        // With no URL there is nothing to fetch or re-upload, so the caller is told to show an
        // error.
        if (AppUtils.isEmpty(clicked.url)) {
            return ChatMediaDownloadResult(onError = true)
        }

        return if (clicked.isMine) {
            // Own bubbles are re-uploaded only after a failed attempt, and a running or finished
            // upload is left alone. The uploadImage result is ignored here.
            if (clicked.isFailed) {
                uploadImage(talk, clicked.url, clicked.type, clicked, null)
            }
            ChatMediaDownloadResult(onError = false)
        } else {
            // Received messages take url and urlThumb from the stored row before any transfer. If
            // there is no stored row, the tap is reported as an error.
            val stored = dependencies.getMessage(clicked.idTalk, clicked.idServer)
            val storedCopy = stored?.copy()
            if (storedCopy == null) {
                ChatMediaDownloadResult(onError = true)
            } else {
                clicked.url = storedCopy.url
                clicked.urlThumb = storedCopy.urlThumb
                if (clicked.url.startsWith("http") || (
                        !clicked.url.startsWith("/") && !clicked.url.startsWith("\\/")
                        )
                ) {
                    // A tap toggles the transfer: a running, non-failed download is stopped, and
                    // an idle or failed one is started again.
                    if (clicked.isStarted && !clicked.isFailed) {
                        if (clicked.isStarted) {
                            dependencies.stopDownloadMessage(clicked)
                        }
                    } else {
                        dependencies.startDownloadMessage(clicked)
                    }
                }
                ChatMediaDownloadResult(onError = false)
            }
        }
    }

    private fun launchDownloadGifMessage(
        talk: TalkChat?,
        clicked: MessageChat
    ): ChatMediaDownloadResult {
        if (AppUtils.isEmpty(clicked.url)) {
            return ChatMediaDownloadResult(onError = true)
        }

        return if (clicked.isMine) {
            if (clicked.isFailed) {
                uploadImage(talk, clicked.url, clicked.type, clicked, null)
            }
            ChatMediaDownloadResult(onError = false)
        } else {
            // Unlike images, GIFs use the URL the bubble already holds, with no stored-row
            // refresh, and only http-prefixed URLs are transferred.
            if (clicked.url.startsWith("http")) {
                if (clicked.isStarted && !clicked.isFailed) {
                    if (clicked.isStarted) {
                        dependencies.stopDownloadMessage(clicked)
                    }
                } else {
                    dependencies.startDownloadMessage(clicked)
                }
            }
            ChatMediaDownloadResult(onError = false)
        }
    }

    /**
     * Launch the upload of [clicked] and register its job.
     * Returns `false` when there is no talk.
     */
    fun launchUpload(talk: TalkChat?, clicked: MessageChat): Boolean {
        if (talk == null) {
            return false
        }
        // The task goes straight to registerUploadJob for the same message, and nothing here keeps
        // a reference to it.
        val task = dependencies.launchUploadMessage(talk, clicked)
        dependencies.registerUploadJob(clicked, task)
        return true
    }

    /**
     * Build the upload bubble for [path] (or retry an existing one) and launch the upload
     * transfer. The pending-reply attached to a freshly-created bubble is consumed via
     * [ChatMediaUploadResult.clearPendingReply].
     */
    fun uploadImage(
        talk: TalkChat?,
        path: String,
        type: MessageType,
        msg: MessageChat?,
        pendingReply: MessageChat?,
        isGifFromKeyboard: Boolean = false,
        gifMimeType: String? = null
    ): ChatMediaUploadResult {
        // Without a talk nothing is built or uploaded, and the caller is told to keep its pending
        // reply.
        if (talk == null) {
            return ChatMediaUploadResult(upload = null, clearPendingReply = false)
        }

        var upload: MessageChat
        val clearPendingReply: Boolean

        // Retry path: fields not set here come from msg.copy() and no new row is inserted. The
        // pending reply is not applied, so clearPendingReply is false.
        if (msg != null) {
            upload = msg.copy()
            applyGifFlags(upload, type, isGifFromKeyboard, gifMimeType)
            upload.url = path
            upload.urlThumb = path
            clearPendingReply = false
        } else {
            // A new bubble starts as an own, sending, started upload at progress 0, with url and
            // thumbnail both set to the local path.
            upload = MessageChat()
            upload.isMine = true
            upload.url = path
            upload.urlThumb = path
            upload.dateSent = Date()
            upload.type = type
            upload.status = StatusType.SEND
            upload.progress = 0
            upload.isFailed = false
            upload.isStarted = true
            upload.isFinished = false
            upload.idTalk = talk.idServer
            upload.idProfile = talk.idProfile
            upload.idProfileFrom = dependencies.userId
            // The server id comes from messageIdProvider (AppUtils.msgUid by default) and is set
            // before the insert, so the stored row carries it.
            upload.idServer = messageIdProvider()
            applyGifFlags(upload, type, isGifFromKeyboard, gifMimeType)
            applyPendingReply(upload, pendingReply)
            // The row id returned by insertImageUpload is written back before launching, so the
            // uploaded and registered message matches the stored row. The pending reply is now
            // attached, so the caller should clear it.
            upload.id = dependencies.insertImageUpload(upload, talk)
            clearPendingReply = true
        }

        val task = dependencies.launchUploadMessage(talk, upload)
        dependencies.registerUploadJob(upload, task)
        return ChatMediaUploadResult(upload = upload, clearPendingReply = clearPendingReply)
    }

    private fun applyGifFlags(
        message: MessageChat,
        type: MessageType,
        isGifFromKeyboard: Boolean,
        gifMimeType: String?
    ) {
        // Only GIFs are flagged, through the seconds field. Keyboard GIFs get -2; otherwise a MIME
        // type containing image/webp gets -3. Any other GIF keeps its seconds value.
        if (type != MessageType.GIF) return
        when {
            isGifFromKeyboard -> message.seconds = -2
            gifMimeType?.contains("image/webp") == true -> message.seconds = -3
        }
    }

    private fun applyPendingReply(upload: MessageChat, pendingReply: MessageChat?) {
        // A missing or blank reply id becomes null rather than an empty reference. For example, an
        // idServer of "" gives null.
        upload.replyToMessageId = pendingReply?.idServer?.takeIf { it.isNotBlank() }
        upload.normalizeReplyToMessageId()
    }

    /** Whether image/file upload is currently blocked for the local user. */
    fun uploadBlocked(): Date? {
        // Returns the block time when the user's config marks uploads as blocked. It returns null
        // when they are not blocked, when user or config is null, or when reading them throws.
        return try {
            if (dependencies.user?.userConfig?.isUploadBlocked == true) {
                dependencies.user?.userConfig?.uploadBlockedTime
            } else {
                null
            }
        } catch (e: Exception) {
            dependencies.logException(e)
            null
        }
    }

    /**
     * Whether media can be sent in [talk]: the profile isn't blocked, uploads aren't blocked
     * and enough messages were received.
     */
    fun verifyCanSend(talk: TalkChat?, code: Int): SendImageEvent {
        // Sending needs all three: the profile is not blocked, there is no upload block time, and
        // haveMessagesReceived returns true for MIN_MESSAGES_TO_SHARE. A null talk or any
        // exception gives a false event carrying the caller's code.
        try {
            if (talk != null) {
                val blocked = dependencies.verifyBlocked(talk.idProfile)
                val interval = uploadBlocked()
                val messages = dependencies.haveMessagesReceived(talk.idServer, MIN_MESSAGES_TO_SHARE)
                return SendImageEvent(!blocked && interval == null && messages, interval, code)
            }
        } catch (e: Exception) {
            dependencies.logException(e)
        }
        return SendImageEvent(false, null, code)
    }

    /** Whether files can be shared in the current talk. */
    fun verifyCanShare(talk: TalkChat?, event: FileShareObject): SendImageEvent {
        // Same checks as verifyCanSend, but every event carries code 106. The share object is
        // attached whenever talk is present and no exception occurs, and the fallback event omits
        // it.
        try {
            if (talk != null) {
                val blocked = dependencies.verifyBlocked(talk.idProfile)
                val interval = uploadBlocked()
                val messages = dependencies.haveMessagesReceived(talk.idServer, MIN_MESSAGES_TO_SHARE)
                return SendImageEvent(
                    !blocked && interval == null && messages,
                    interval,
                    106,
                    event
                )
            }
        } catch (e: Exception) {
            dependencies.logException(e)
        }
        return SendImageEvent(false, null, 106)
    }
}
