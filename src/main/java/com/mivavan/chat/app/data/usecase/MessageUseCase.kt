package com.mivavan.chat.app.data.usecase

import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.MessageList
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.MediaTransferRepository
import com.mivavan.chat.app.data.repository.MessageRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.repository.SyncRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.UploadUtils
import io.socket.client.Ack
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive

/**
 * The messages of every talk: receiving (socket, push and the sync after authentication),
 * sending text and media, the status receipts, media transfers and the chat's listing.
 *
 * Every message that goes to the server (a new one, or a receipt "received" / "seen" of one that
 * came in) is first stored as a SEND_MESSAGE Sync row and then sent as "send message" with the
 * MessageChat JSON; the ack (the message id) drops the row and marks an own message SENT, and
 * rows left unacknowledged go out again in syncPendingLocal. Other socket traffic:
 * - "sync message increment" with the user id; ack: the messages not yet taken, newest first.
 * - "confirm message" with a message id once the receipt of an own message arrived.
 * Media go to the upload endpoint first ("message/<user id>/<message id>.<ext>"); the message
 * then carries the uploaded URLs, while the local copy keeps the local file.
 */
@Singleton
class MessageUseCase internal constructor(
    private val socketRepository: SocketRepository,
    private val store: MessageUseCaseStore,
    private val mediaGateway: MessageMediaGateway,
    private val talkActions: MessageTalkActions,
    private val notificationGateway: MessageNotificationGateway,
    private val runtime: MessageRuntime,
    private val launcher: MessageAppLauncher,
    private val logger: MessageLogger,
) {

    /**
     * Wires the repositories into RepositoryMessageUseCaseStore, the talk use case as the handler
     * of new senders, and the Android implementations of the other seams.
     */
    @Inject
    constructor(
        socketRepository: SocketRepository,
        uploadUtils: UploadUtils,
        mediaTransferRepository: MediaTransferRepository,
        messageRepository: MessageRepository,
        configRepository: ConfigRepository,
        talkRepository: TalkRepository,
        talkUseCase: TalkUseCase,
        syncRepository: SyncRepository,
        blockedRepository: BlockedRepository,
        userRepository: UserRepository,
    ) : this(
        socketRepository = socketRepository,
        store = RepositoryMessageUseCaseStore(
            messageRepository,
            configRepository,
            talkRepository,
            syncRepository,
            blockedRepository,
            userRepository,
        ),
        mediaGateway = AndroidMessageMediaGateway(mediaTransferRepository, uploadUtils),
        talkActions = TalkUseCaseMessageTalkActions(talkUseCase),
    )

    internal constructor(
        socketRepository: SocketRepository,
        store: MessageUseCaseStore,
        mediaGateway: MessageMediaGateway,
        talkActions: MessageTalkActions,
    ) : this(
        socketRepository = socketRepository,
        store = store,
        mediaGateway = mediaGateway,
        talkActions = talkActions,
        notificationGateway = AndroidMessageNotificationGateway(store),
        runtime = AndroidMessageRuntime,
        launcher = AppScopeMessageAppLauncher,
        logger = AndroidMessageLogger,
    )

    /**
     * Running uploads by message server id, so cancel and delete can stop them.
     */
    private val uploadJobs = ConcurrentHashMap<String, Job>()

    private val imageShareFromKeyboard = shareFlow()
    private val gifShareFromKeyboard = shareFlow()

    val messageAddEvent: SharedFlow<MessageChat>
        get() = store.getMessageAddEvent()

    val messageUpdateEvent: SharedFlow<MessageChat>
        get() = store.getMessageUpdateEvent()

    val messageDelEvent: SharedFlow<MessageChat>
        get() = store.getMessageDelEvent()

    /**
     * A sticker shared from another app while a chat is open; the open chat collects it.
     */
    fun getImageShareFromKeyboard(): MutableSharedFlow<Uri?> = imageShareFromKeyboard

    /**
     * A GIF or WebP shared from another app while a chat is open; the open chat collects it.
     */
    fun getGifShareFromKeyboard(): MutableSharedFlow<Uri?> = gifShareFromKeyboard

    /**
     * A message from the server (MessageChat JSON: the "message" event or a push): a new message
     * from someone else, or the status of an own one. Empty or unreadable bodies are dropped.
     */
    fun receive(body: String?) {
        if (body.isNullOrEmpty()) return
        try {
            val message = AppUtils.gson().fromJson(body, MessageChat::class.java) ?: return
            message.isMine = message.idProfileFrom.equals(store.userId(), ignoreCase = true)
            received(message)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * After authentication: asks for the messages sent while this device was away ("sync message
     * increment") and receives them oldest first.
     */
    fun sync() {
        try {
            val userId = store.userId() ?: return
            socketRepository.sendAuthenticatedMessageAck(EVENT_SYNC_MESSAGES, userId, Ack { args ->
                launcher.launchIo {
                    for (arg in args) {
                        if (arg !is String) continue
                        try {
                            val type = object : TypeToken<List<MessageChat>>() {}.type
                            val messages: List<MessageChat> =
                                AppUtils.gson().fromJson<List<MessageChat>>(arg, type) ?: continue
                            for (message in messages.asReversed()) {
                                message.isMine = message.idProfileFrom.equals(userId, ignoreCase = true)
                                received(message)
                            }
                        } catch (e: Exception) {
                            logger.logException(e)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Sends the messages and receipts not yet acknowledged again.
     */
    fun syncPendingLocal() {
        try {
            store.loadSync(SyncType.SEND_MESSAGE).forEach { sendSync(it) }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * The chat's newest messages, oldest first. Without allowImages the images and GIFs the other
     * person sent are left out (hasHiddenImages tells that some were).
     */
    fun listMessages(idTalk: String, allowImages: Boolean): MessageList =
        filterImages(store.listMessages(idTalk, PAGE_SIZE), allowImages)

    /**
     * The page of messages stored before lastMessageId, filtered like listMessages.
     */
    fun loadMoreMessages(idTalk: String, lastMessageId: Long, allowImages: Boolean): MessageList =
        filterImages(store.loadMoreMessages(idTalk, lastMessageId), allowImages)

    fun hasOlderMessages(idTalk: String, firstMessageId: Long): Boolean =
        store.hasMessagesBefore(idTalk, firstMessageId)

    fun getMessage(idTalkServer: String, idMessageServer: String): MessageChat? =
        store.getMessage(idTalkServer, idMessageServer)

    /**
     * True when the other person sent at least minMessages messages in the talk (sharing media
     * needs some conversation first).
     */
    fun haveMessagesReceived(idTalk: String, minMessages: Int): Boolean =
        store.snapshot(idTalk).count { !it.isMine } >= minMessages

    /**
     * False when this user already sent exactly this text in another talk.
     */
    fun canPaste(idTalk: String, message: String): Boolean = store.canPaste(idTalk, message)

    /**
     * The chat is on screen: the other person's messages become "seen" (the receipt goes out when
     * "read_receipts" is on; otherwise they stay "received" for the sender) and the talk's unread
     * count is reset.
     */
    fun markRead(idTalk: String) {
        launcher.launchIo {
            try {
                val readReceipts = readReceipts()
                for (message in store.snapshot(idTalk)) {
                    if (message.isMine || message.status == StatusType.OTHER_VISUALIZED) continue
                    store.updateStatus(StatusType.OTHER_VISUALIZED, message)
                    if (readReceipts && store.haveLocalDetail()) {
                        publish(message.copy(status = StatusType.OTHER_VISUALIZED))
                    }
                }
                store.resetTalkNews(idTalk)
            } catch (e: Exception) {
                logger.logException(e)
            }
        }
    }

    /**
     * Sends a text: stored at once (shown through messageAddEvent), set as the talk's last message
     * and queued for the server.
     */
    fun insertTextMessage(message: MessageChat, talk: TalkChat) {
        message.type = MessageType.TEXT
        message.status = StatusType.SEND
        message.dateSent = Date(runtime.currentTimeMillis())
        message.isMine = true
        prepareMessage(message, talk)
        launcher.launchIo {
            try {
                store.insertMessage(message)
                send(message, talk)
            } catch (e: Exception) {
                logger.logException(e)
            }
        }
    }

    /**
     * Stores the bubble of a media message before its upload; the new local id.
     */
    fun insertImageUpload(message: MessageChat, talk: TalkChat): Long {
        message.isMine = true
        prepareMessage(message, talk)
        store.insertMessage(message)
        return message.id
    }

    /**
     * Uploads the media message and registers the upload so it can be cancelled.
     */
    fun startUploadMessage(talk: TalkChat, message: MessageChat) {
        registerUploadJob(message, launchUploadMessage(talk, message))
    }

    /**
     * Starts the upload of the media message (a retry uploads again); when it is done the message
     * goes to the server with the uploaded URLs.
     */
    fun launchUploadMessage(talk: TalkChat, message: MessageChat): Job =
        launcher.launchIo { upload(talk, message) }

    fun registerUploadJob(message: MessageChat, job: Job) {
        val key = message.idServer
        uploadJobs.put(key, job)?.let { previous -> if (previous !== job) previous.cancel() }
        job.invokeOnCompletion { uploadJobs.remove(key, job) }
    }

    /**
     * Stops the upload; the bubble shows it as failed, so it can be retried.
     */
    fun cancelUploadMessage(message: MessageChat) {
        uploadJobs.remove(message.idServer)?.cancel()
        markFailed(message)
    }

    /**
     * Downloads a received image, GIF or audio. Images and non-keyboard GIFs are saved to the
     * gallery; the message then points at the local copy.
     */
    fun startDownloadMessage(message: MessageChat) {
        val url = message.url
        if (!mediaGateway.isNetworkUrl(url)) return
        message.isStarted = true
        message.isFinished = false
        message.isFailed = false
        message.progress = 0
        emitUpdate(message)
        launcher.launchIo {
            try {
                val directory = mediaGateway.downloadDirectory(message)
                var total = 0L
                mediaGateway.download(url, directory.path, extensionOf(message)).collect { event ->
                    when (event) {
                        is MediaTransferRepository.DownloadEvent.Started -> total = event.totalLength
                        is MediaTransferRepository.DownloadEvent.Progress -> {
                            if (total > 0) {
                                val progress = event.downloaded * 100 / total
                                if (progress != message.progress) {
                                    message.progress = progress
                                    emitUpdate(message)
                                }
                            }
                        }
                        is MediaTransferRepository.DownloadEvent.Complete -> downloaded(message, event.file)
                        is MediaTransferRepository.DownloadEvent.Error -> {
                            event.exception?.let { logger.error(TAG, "download $url", it) }
                            markFailed(message)
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.error(TAG, "download $url", e)
                markFailed(message)
            }
        }
    }

    fun stopDownloadMessage(message: MessageChat) {
        mediaGateway.cancelDownload(message.url)
        message.isStarted = false
        message.isFailed = false
        message.progress = 0
        emitUpdate(message)
    }

    /**
     * Deletes the message on this device (with its local files); a send still pending is dropped.
     */
    fun deleteMessage(message: MessageChat) {
        try {
            uploadJobs.remove(message.idServer)?.cancel()
            store.deleteMessage(message)
            store.deleteMessageSyncByUidAndTalk(message.idServer, message.idTalk)
            if (message.type != MessageType.TEXT) {
                mediaGateway.deleteMediaResource(message.url)
                mediaGateway.deleteMediaResource(message.urlThumb)
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * The talk's last message after messages were deleted: its newest remaining one, or none.
     */
    fun updateLastMessage(idTalk: String) {
        try {
            store.updateTalkLastMessage(store.snapshot(idTalk).lastOrNull(), idTalk, false)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Applies a message of this user or to this user; deleted ones are ignored.
     */
    private fun received(message: MessageChat) {
        try {
            val userId = store.userId().orEmpty()
            if (!message.idProfileFrom.equals(userId, ignoreCase = true) &&
                !message.idProfile.equals(userId, ignoreCase = true)
            ) {
                return
            }
            if (message.isDeleted) return
            if (message.isMine) receivedStatus(message) else receivedMessage(message)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * The other person's receipt of an own message: its status (never backwards, "seen" shown as
     * "received" while "read_receipts" is off), confirmed to the server so it is not sent again.
     */
    private fun receivedStatus(message: MessageChat) {
        if (message.status == StatusType.OTHER_VISUALIZED && !readReceipts()) {
            message.status = StatusType.OTHER_RECEIVED
        }
        if (message.status == StatusType.OTHER_VISUALIZED || message.status == StatusType.OTHER_RECEIVED) {
            socketRepository.sendAuthenticatedMessage(EVENT_CONFIRM_MESSAGE, message.idServer)
        }
        if (message.type != MessageType.TEXT) {
            message.isFinished = true
            message.isStarted = false
            message.isFailed = false
        }
        store.updateStatus(message.status, message)?.let { store.updateTalkLastMessageStatus(it) }
    }

    /**
     * A new message from the other person. Messages from a blocked profile are dropped; a repeated
     * one is only acknowledged again. A new one is stored, counted as unread while its chat is not
     * open (a new sender gets a talk), notified, and its media fetched when "download_img" allows
     * (the open chat fetches its own images and GIFs); then the receipt goes back.
     */
    private fun receivedMessage(message: MessageChat) {
        if (store.isBlocked(message.idProfileFrom.orEmpty())) return
        try {
            // One check-and-store at a time: a message that comes live and in a sync at once is
            // stored once.
            synchronized(this) {
                if (!store.canInsert(message)) return
                store.insertMessage(message)
            }
            if (store.getTalk(message.idTalk) == null) {
                talkActions.checkReceivedMessage(message)
            } else {
                val unread = !runtime.isChatOpen(message.idTalk) &&
                    (message.status == StatusType.SENT || message.status == StatusType.SEND)
                store.updateTalkLastMessage(message, message.idTalk, unread)
            }
            askToAllowImages(message)
            notify(message)
            autoDownload(message)
        } finally {
            updateReceivedMessage(message)
        }
    }

    /**
     * An image from someone whose images are not accepted makes the chat ask whether to accept
     * them (unless "always_accept_image").
     */
    private fun askToAllowImages(message: MessageChat) {
        if (message.type != MessageType.IMAGE && message.type != MessageType.GIF) return
        if (store.configValueOrDefault(KEY_ALWAYS_ACCEPT_IMAGES, "false") == "true") return
        val talk = store.getTalk(message.idTalk) ?: return
        if (!talk.isAllowImages && !talk.isVerifyImages) store.updateTalkVerifyImages(message.idTalk, true)
    }

    private fun notify(message: MessageChat) {
        if (message.status != StatusType.SENT && message.status != StatusType.SEND) return
        if (!runtime.shouldNotifyForMessage(message.idTalk)) return
        if (store.configValueOrDefault(KEY_NOTIFICATION, "true") != "true") return
        if (store.profileBanned() || !store.haveLocalDetail()) return
        notificationGateway.show()
    }

    private fun autoDownload(message: MessageChat) {
        when (message.type) {
            MessageType.AUDIO -> startDownloadMessage(message)
            MessageType.IMAGE, MessageType.GIF -> {
                if (!runtime.isChatOpen(message.idTalk) && mediaGateway.hasReadPermissions() &&
                    store.configValueOrDefault(KEY_DOWNLOAD_IMAGES, "false") == "true"
                ) {
                    startDownloadMessage(message)
                }
            }
            else -> Unit
        }
    }

    /**
     * The receipt of a received message: "seen" while its chat is open and the app in front,
     * otherwise "received"; a status never goes back from "seen". With "read_receipts" off the
     * sender gets "received" only.
     */
    private fun updateReceivedMessage(message: MessageChat) {
        try {
            if (!store.haveLocalDetail()) return
            val status = if (runtime.isChatOpen(message.idTalk)) {
                StatusType.OTHER_VISUALIZED
            } else {
                StatusType.OTHER_RECEIVED
            }
            if (message.status == status || message.status == StatusType.OTHER_VISUALIZED) return
            store.updateStatus(status, message)
            message.status = status
            val receipt = if (status == StatusType.OTHER_VISUALIZED && !readReceipts()) {
                message.copy(status = StatusType.OTHER_RECEIVED)
            } else {
                message.copy()
            }
            receipt.isMine = false
            publish(receipt)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Fills in the ids of a new own message of the talk.
     */
    private fun prepareMessage(message: MessageChat, talk: TalkChat) {
        if (message.idServer.isEmpty()) message.idServer = AppUtils.msgUid()
        message.idProfile = talk.idProfile
        message.idProfileFrom = store.userId()
        message.idTalk = talk.idServer
        message.normalizeReplyToMessageId()
    }

    /**
     * An own message leaves: it becomes the talk's last message and goes to the server.
     */
    private fun send(message: MessageChat, talk: TalkChat) {
        message.idTalk = talk.idServer
        message.idProfileFrom = store.userId()
        store.updateTalkLastMessage(message, talk.idServer, false)
        publish(message)
    }

    /**
     * Queues the message (an own one goes to the other person, a receipt back to the sender) and
     * sends it.
     */
    private fun publish(message: MessageChat) {
        message.sendTo = if (message.isMine) message.idProfile else message.idProfileFrom
        message.updated = Date(runtime.currentTimeMillis())
        val sync = Sync(0, SyncType.SEND_MESSAGE, AppUtils.gson().toJson(message), EVENT_SEND_MESSAGE)
        store.insertSync(sync)
        sendSync(sync)
    }

    private fun sendSync(sync: Sync) {
        val payload = sync.value ?: return
        socketRepository.sendAuthenticatedMessageAck(EVENT_SEND_MESSAGE, payload, Ack { args ->
            launcher.launchIo { handleMessageAck(sync, payload, args) }
        })
    }

    /**
     * Any String in the ack means the server has the message: the row is dropped and an own
     * message still being sent becomes SENT.
     */
    private fun handleMessageAck(sync: Sync, payload: String, args: Array<out Any?>) {
        try {
            if (args.none { it is String }) return
            store.deleteSync(sync.id)
            val message = AppUtils.gson().fromJson(payload, MessageChat::class.java) ?: return
            message.isMine = message.idProfileFrom.equals(store.userId(), ignoreCase = true)
            if (message.isMine && message.status == StatusType.SEND) {
                store.updateStatus(StatusType.SENT, message)?.let { store.updateTalkLastMessageStatus(it) }
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Uploads the media of an own message (an image with a small blurred thumbnail, a GIF or WebP,
     * or an audio), then sends the message with the uploaded URLs. A URL that is already remote is
     * not uploaded again. A failure marks the bubble failed.
     */
    private suspend fun upload(talk: TalkChat, message: MessageChat) {
        try {
            message.isStarted = true
            message.isFinished = false
            message.isFailed = false
            emitUpdate(message)
            val key = "$MEDIA_KEY_PREFIX/${store.userId().orEmpty()}/${message.idServer}"
            val sent = message.copy()
            when (message.type) {
                MessageType.IMAGE -> {
                    sent.url = uploadSource(message.url, "$key.jpg", MIME_JPEG)
                    sent.urlThumb = uploadThumb(message, key) ?: sent.url
                }
                MessageType.GIF -> {
                    val webp = message.seconds == mediaGateway.webpGifFlag()
                    sent.url = uploadSource(
                        message.url,
                        if (webp) "$key.webp" else "$key.gif",
                        if (webp) MIME_WEBP else MIME_GIF,
                    )
                    sent.urlThumb = sent.url
                }
                MessageType.AUDIO -> {
                    sent.url = uploadSource(message.url, "$key.m4a", MIME_AUDIO)
                    sent.urlThumb = mediaGateway.emptyValue()
                }
                else -> return
            }
            coroutineContext.ensureActive()
            sent.status = StatusType.SEND
            send(sent, talk)
            message.isStarted = false
            message.isFinished = true
            message.isFailed = false
            message.progress = 100
            // Stored, so the status updates that follow do not show the upload running again.
            store.updateMedia(message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error(TAG, "upload ${message.idServer}", e)
            // A cancelled upload was already marked failed; a retry may have sent it since.
            if (coroutineContext.isActive) markFailed(message)
        }
    }

    private fun uploadSource(source: String, key: String, contentType: String): String {
        if (mediaGateway.isNetworkUrl(source)) return source
        return if (source.startsWith("content://") || source.startsWith("file://")) {
            mediaGateway.upload(source, key, contentType, UPLOAD_RETRIES)
        } else {
            mediaGateway.upload(File(source), key, contentType, UPLOAD_RETRIES)
        }
    }

    /**
     * The blurred preview the other person sees until the image is downloaded; null when it
     * cannot be made.
     */
    private fun uploadThumb(message: MessageChat, key: String): String? {
        if (mediaGateway.isNetworkUrl(message.urlThumb)) return message.urlThumb
        val source = if (message.url.startsWith("/")) Uri.fromFile(File(message.url)).toString() else message.url
        val thumb = mediaGateway.resizeImage(
            source,
            "upload_thumb_${message.idServer}.jpg",
            mediaGateway.imageThumbBlurSize(),
            mediaGateway.thumbBlurQuality(),
        ) ?: return null
        return try {
            mediaGateway.upload(thumb, "${key}_thumb.jpg", MIME_JPEG, UPLOAD_RETRIES)
        } finally {
            thumb.delete()
        }
    }

    /**
     * A finished download: the message points at the local file (images and GIFs copied to the
     * gallery, keyboard GIFs kept in the cache) and is stored so.
     */
    private fun downloaded(message: MessageChat, file: File?) {
        if (file == null) {
            markFailed(message)
            return
        }
        message.size = file.length()
        val keyboardGif = message.type == MessageType.GIF && message.seconds == mediaGateway.keyboardGifFlag()
        message.url = when {
            message.type == MessageType.IMAGE ->
                mediaGateway.persistMediaToGallery(file, MIME_JPEG) ?: file.path
            message.type == MessageType.GIF && !keyboardGif ->
                mediaGateway.persistMediaToGallery(file, gifMime(message)) ?: file.path
            else -> file.path
        }
        if (message.type == MessageType.IMAGE || message.type == MessageType.GIF) {
            message.urlThumb = mediaGateway.emptyValue()
        }
        message.isStarted = false
        message.isFinished = true
        message.isFailed = false
        message.progress = 100
        store.updateMedia(message)
    }

    private fun extensionOf(message: MessageChat): String = when (message.type) {
        MessageType.AUDIO -> ".m4a"
        MessageType.GIF -> if (message.seconds == mediaGateway.webpGifFlag()) ".webp" else ".gif"
        else -> ".jpg"
    }

    private fun gifMime(message: MessageChat): String =
        if (message.seconds == mediaGateway.webpGifFlag()) MIME_WEBP else MIME_GIF

    private fun filterImages(messages: List<MessageChat>, allowImages: Boolean): MessageList {
        if (allowImages) return MessageList(messages, false)
        val shown = messages.filter {
            it.isMine || (it.type != MessageType.IMAGE && it.type != MessageType.GIF)
        }
        return MessageList(shown, shown.size != messages.size)
    }

    private fun markFailed(message: MessageChat) {
        message.isStarted = false
        message.isFinished = false
        message.isFailed = true
        message.progress = 0
        emitUpdate(message)
    }

    /**
     * Transfer state is not stored, so it reaches the chat as an update event only.
     */
    private fun emitUpdate(message: MessageChat) {
        store.getMessageUpdateEvent().tryEmit(message.copy())
    }

    private fun readReceipts(): Boolean =
        store.configValueOrDefault(KEY_READ_RECEIPTS, "true") == "true"

    private companion object {
        const val TAG = "MessageUseCase"

        const val PAGE_SIZE = 50
        const val UPLOAD_RETRIES = 3
        const val MEDIA_KEY_PREFIX = "message"

        const val MIME_JPEG = "image/jpeg"
        const val MIME_GIF = "image/gif"
        const val MIME_WEBP = "image/webp"
        const val MIME_AUDIO = "audio/m4a"

        const val KEY_READ_RECEIPTS = "read_receipts"
        const val KEY_DOWNLOAD_IMAGES = "download_img"
        const val KEY_ALWAYS_ACCEPT_IMAGES = "always_accept_image"
        const val KEY_NOTIFICATION = "notification"

        const val EVENT_SEND_MESSAGE = "send message"
        const val EVENT_CONFIRM_MESSAGE = "confirm message"
        const val EVENT_SYNC_MESSAGES = "sync message increment"

        fun shareFlow(): MutableSharedFlow<Uri?> = MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
