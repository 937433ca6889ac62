package com.mivavan.chat.app.ui.chat

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.ui.chat.androidaudio.AudioPlayer
import com.mivavan.chat.app.ui.chat.androidaudio.PlayConfig
import com.mivavan.chat.app.ui.common.UiNotifier
import com.mivavan.chat.app.util.AppUtils
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * State and actions of one open chat. Storage and network work runs on one background worker at a
 * time, so rebuilds of the message list from events and from user actions never interleave; the
 * results reach the screen through LiveData.
 */
class ChatViewModel @Inject constructor(
    application: Application,
    private val deps: ChatDependencies,
) : AndroidViewModel(application) {

    private val messageController = ChatMessageController(deps)
    private val composerController = ChatComposerController(deps)
    private val mediaController = ChatMediaController(deps)
    private val audioController = ChatAudioController(deps)
    private val moderationController = ChatModerationController(deps)
    private val profileController = ChatProfileController()
    private val sessionCoordinator = ChatSessionCoordinator(deps)
    private val backgroundController = ChatBackgroundController(deps)

    private val worker = Dispatchers.IO.limitedParallelism(1)
    private val errorHandler = CoroutineExceptionHandler { _, error -> handleError(error) }

    private val _talk = MutableLiveData<TalkChat>()
    val talk: LiveData<TalkChat> = _talk

    private val _presence = MutableLiveData<Presence?>()
    val presence: LiveData<Presence?> = _presence

    private val _messages = MutableLiveData<List<MessageChat>>(emptyList())
    val messages: LiveData<List<MessageChat>> = _messages

    private val _pendingReply = MutableLiveData<MessageChat?>()
    val pendingReply: LiveData<MessageChat?> = _pendingReply

    private val _typing = MutableLiveData(false)
    val typing: LiveData<Boolean> = _typing

    private val _blocked = MutableLiveData(false)
    val blocked: LiveData<Boolean> = _blocked

    private val _recordAudioUpdate = MutableLiveData<RecordAudioUpdate>()
    val recordAudioUpdate: LiveData<RecordAudioUpdate> = _recordAudioUpdate

    private val _imageBackground = MutableLiveData<String?>("default")
    val imageBackground: LiveData<String?> = _imageBackground

    private val _requestSnackAllowImages = MutableLiveData(false)
    val requestSnackAllowImages: LiveData<Boolean> = _requestSnackAllowImages

    private val _uploadBlockedDate = MutableLiveData<Date?>()
    val uploadBlockedDate: LiveData<Date?> = _uploadBlockedDate

    private val _autoDownloadImages = MutableLiveData(false)
    val autoDownloadImages: LiveData<Boolean> = _autoDownloadImages

    private val _initialized = MutableLiveData<Boolean>()
    val initialized: LiveData<Boolean> = _initialized

    /** Outcome of a check made before a picker, the camera or a share opens; null once handled. */
    private val _sendImageEvent = MutableLiveData<SendImageEvent?>()
    val sendImageEvent: LiveData<SendImageEvent?> = _sendImageEvent

    /** Becomes true once the chat was deleted, so the screen closes. */
    private val _finish = MutableLiveData(false)
    val finish: LiveData<Boolean> = _finish

    /** This user's "hide last seen" setting, read when the chat opens. */
    var hideLastSeen: Boolean = false
        private set

    /** The "always accept images" setting, read when the chat opens. */
    var alwaysAcceptImages: Boolean = false
        private set

    /** Whether ads may be shown in this chat, read when the chat opens. */
    var canShowAds: Boolean = false
        private set

    @Volatile
    private var currentTalk: TalkChat? = null
    @Volatile
    private var newChat = false
    private var chatProfileSubscribed = false
    @Volatile
    private var foreground = false
    @Volatile
    private var typingSent = false
    private var started = false
    private var recordTicker: Job? = null
    private var playJob: Job? = null
    private var playingKey: String? = null

    /**
     * Opens the chat once: resolves the talk's server id, loads settings and messages, subscribes
     * to the peer's presence (and profile, for a new chat) and starts following message, typing,
     * presence, talk and share events. Later calls, such as after a rotation, do nothing.
     */
    fun initialize(talk: TalkChat, newChat: Boolean, presence: Presence?) {
        if (started || !sessionCoordinator.shouldInitialize(_initialized.value)) return
        started = true
        this.newChat = newChat
        chatProfileSubscribed = newChat
        currentTalk = talk
        _talk.value = talk
        if (presence != null) _presence.value = presence
        launchWork {
            val resolved = sessionCoordinator.resolveInitialTalk(talk)
            currentTalk = resolved
            _talk.postValue(resolved)
            // The presence answer below is dropped unless the chat counts as open, and a new talk's
            // id reaches the activity only with the posted talk.
            if (isActive) ChatActivity.CHAT_OPENED_ID = resolved.idServer
            val state = sessionCoordinator.loadInitialSession(resolved, newChat)
            canShowAds = state.canShowAds
            hideLastSeen = state.hideLastSeen
            alwaysAcceptImages = state.alwaysAcceptImages
            _autoDownloadImages.postValue(state.autoDownloadImages)
            _blocked.postValue(state.blocked)
            _imageBackground.postValue(state.imageBackground?.takeIf { it.isNotBlank() } ?: "default")
            // The prompt is offered when the talk asks for a decision or images were left out.
            val imagesUndecided = !state.alwaysAcceptImages && !resolved.isAllowImages
            _requestSnackAllowImages.postValue(
                imagesUndecided && (state.requestAllowImages || state.messageList.hasHiddenImages)
            )
            val list = messageController.rebuildMessages(
                talkId = resolved.idServer,
                rawMessages = state.messageList.filtered.toMutableList(),
                recomputeOlderFlag = true,
                applyAudioState = audioController::applyAudioState
            )
            _messages.postValue(list)
            if (foreground) messageController.markRead(resolved)
            _initialized.postValue(true)
        }
        collectEvents()
    }

    private fun collectEvents() {
        collect(deps.messageAddEvents) { message ->
            val talk = currentTalk ?: return@collect
            val list = messageController.onAddedMessage(talk, message, alwaysAcceptImages, audioController::applyAudioState)
            if (list != null) {
                _messages.postValue(list)
                if (!message.isMine && foreground) messageController.markRead(talk)
            } else if (isHiddenImage(talk, message)) {
                _requestSnackAllowImages.postValue(true)
            }
        }
        collect(deps.messageUpdateEvents) { message ->
            messageController.onUpdatedMessage(
                currentTalk,
                message,
                audioController::storeAudioState,
                audioController::applyAudioState
            )?.let(_messages::postValue)
        }
        collect(deps.messageDeleteEvents) { message ->
            messageController.removeMessage(
                currentTalk,
                message,
                ::onAudioMessageRemoved,
                audioController::applyAudioState
            )?.let(_messages::postValue)
        }
        collect(deps.presenceEvents) { presence ->
            val talk = currentTalk ?: return@collect
            if (AppUtils.equalsStr(presence.id, talk.idProfile)) {
                _presence.postValue(presence)
                // An offline peer cannot be typing.
                if (!presence.isOnline) _typing.postValue(false)
            }
        }
        collect(deps.typingEvents) { event ->
            val talk = currentTalk ?: return@collect
            if (AppUtils.equalsStr(event.idFrom, talk.idProfile)) _typing.postValue(event.isTyping)
        }
        collect(deps.talkUpdatedEvents) { updated ->
            val talk = currentTalk ?: return@collect
            if (AppUtils.equalsStr(updated.idServer, talk.idServer) ||
                AppUtils.equalsStr(updated.idProfile, talk.idProfile)
            ) {
                // The stored row may lack the profile details this screen already holds.
                val merged = updated.copy().apply {
                    if (nick.isBlank()) nick = talk.nick
                    if (images.isEmpty()) images = talk.images
                }
                currentTalk = merged
                _talk.postValue(merged)
            }
        }
        collect(deps.chatProfileEvents) { detail ->
            detail ?: return@collect
            profileController.applyProfileUpdate(currentTalk, detail)?.let { updated ->
                currentTalk = updated
                _talk.postValue(updated)
            }
        }
        collect(deps.keyboardGifShareEvents) { uri -> if (uri != null) verifyCanShare(uri) }
        collect(deps.keyboardImageShareEvents) { uri -> if (uri != null) verifyCanShare(uri) }
    }

    private fun isHiddenImage(talk: TalkChat, message: MessageChat): Boolean =
        (message.type == MessageType.IMAGE || message.type == MessageType.GIF) &&
            !message.isMine && !talk.isAllowImages && !alwaysAcceptImages &&
            AppUtils.equalsStr(message.idTalk, talk.idServer)

    /** Called while the screen is in front; marks the talk read. */
    fun onForeground() {
        foreground = true
        if (_initialized.value == true) launchWork { messageController.markRead(currentTalk) }
    }

    /** Called when the screen leaves the front: stops typing, playback and any recording. */
    fun onBackground() {
        foreground = false
        onTypingChanged(false)
        stopAudio()
        if (_recordAudioUpdate.value?.recording == true) stopAudioRecording(true)
    }

    /** The current user's server id, or empty when nobody is signed in. */
    fun currentUserId(): String = sessionCoordinator.currentUserId()

    /** The current user's interest codes, for the profile sheet's shared interests. */
    fun currentUserInterests(): List<Int> = sessionCoordinator.currentUserInterests()

    /** The current user's nick, or null when unknown. */
    fun currentUserNick(): String? = deps.user?.userDetail?.nick

    /** Replies to [message] with the next text, image or audio, when it can be replied to. */
    fun setPendingReply(message: MessageChat) {
        _pendingReply.value = composerController.pendingReplyCandidate(message) ?: return
    }

    fun clearPendingReply() {
        _pendingReply.value = null
    }

    fun clearUploadBlockedDate() {
        _uploadBlockedDate.value = null
    }

    fun clearSendImageEvent() {
        _sendImageEvent.value = null
    }

    /** Shows the "uploads blocked until" dialog for [date]. */
    fun showUploadBlocked(date: Date) {
        _uploadBlockedDate.value = date
    }

    /**
     * Sends a text message, replying to the pending reply if any. A text that holds a paste the
     * paste guard refused is not sent while the whole text is one already sent in another talk.
     */
    fun sendMessage(message: MessageChat) {
        val reply = _pendingReply.value
        _pendingReply.value = null
        launchWork {
            val talk = currentTalk ?: return@launchWork
            val text = message.message.orEmpty()
            if (refusedPaste?.let { text.contains(it) } == true && !composerController.canPaste(talk, text)) {
                UiNotifier.show(R.string.error)
                return@launchWork
            }
            refusedPaste = null
            if (composerController.sendTextMessage(talk, message, reply, newChat)) {
                newChat = false
                // Shown at once when the send gave it its server id; otherwise the add event does.
                if (message.idServer.isNotBlank()) {
                    messageController.onAddedMessage(talk, message, alwaysAcceptImages, audioController::applyAudioState)
                        ?.let(_messages::postValue)
                }
            }
        }
        onTypingChanged(false)
    }

    @Volatile
    private var refusedPaste: String? = null

    /** Paste guard: remembers a pasted text this user already sent in another talk. */
    fun validatePaste(text: String) {
        launchWork {
            refusedPaste = if (composerController.canPaste(currentTalk, text)) null else text.trim()
        }
    }

    /** Tells the peer, while online, that this user started or stopped typing. */
    fun onTypingChanged(typing: Boolean) {
        if (typingSent == typing) return
        typingSent = typing
        launchWork { composerController.sendTyping(_presence.value, currentTalk, typing) }
    }

    fun loadMore() {
        launchWork {
            messageController.loadMore(currentTalk, alwaysAcceptImages, audioController::applyAudioState)
                ?.let(_messages::postValue)
        }
    }

    /** Taps on media: starts, stops or retries the transfer behind the bubble. */
    fun downloadMedia(message: MessageChat) {
        launchWork {
            when (message.type) {
                MessageType.AUDIO -> mediaController.launchDownloadAudio(currentTalk, message)
                else -> if (mediaController.launchDownloadImage(currentTalk, message).onError) {
                    UiNotifier.show(R.string.media_download_failed)
                }
            }
        }
    }

    fun cancelUpload(message: MessageChat) {
        launchWork { mediaController.cancelUpload(message) }
    }

    fun retryUpload(message: MessageChat) {
        launchWork {
            val talk = currentTalk ?: return@launchWork
            if (message.type == MessageType.AUDIO) {
                audioController.launchUpload(talk, message)
            } else {
                mediaController.uploadImage(talk, message.url, message.type, message, null)
            }
        }
    }

    /** Checks, before the gallery or camera opens, that media may be sent; [code] says which. */
    fun verifyCanSend(code: Int) {
        launchWork { _sendImageEvent.postValue(mediaController.verifyCanSend(currentTalk, code)) }
    }

    /** Checks that a file shared into this chat may be sent. */
    fun verifyCanShare(uri: Uri) {
        val mimeType = runCatching { getApplication<Application>().contentResolver.getType(uri) }.getOrNull().orEmpty()
        verifyCanShare(FileShareObject(uri, mimeType))
    }

    fun verifyCanShare(share: FileShareObject) {
        launchWork { _sendImageEvent.postValue(mediaController.verifyCanShare(currentTalk, share)) }
    }

    /** Sends the image at [path] (a content uri or file path) as an image message. */
    fun sendImage(path: String) {
        upload(path, MessageType.IMAGE, false, null)
    }

    /**
     * Sends the GIF or sticker at [path]; [fromKeyboard] marks keyboard content and [mimeType]
     * tells a WebP sticker apart.
     */
    fun sendGif(path: String, mimeType: String?, fromKeyboard: Boolean) {
        upload(path, MessageType.GIF, fromKeyboard, mimeType)
    }

    private fun upload(path: String, type: MessageType, fromKeyboard: Boolean, mimeType: String?) {
        val reply = _pendingReply.value
        launchWork {
            val talk = currentTalk ?: return@launchWork
            val result = mediaController.uploadImage(talk, path, type, null, reply, fromKeyboard, mimeType)
            if (result.clearPendingReply) _pendingReply.postValue(null)
            result.upload?.let { upload ->
                messageController.onAddedMessage(talk, upload, alwaysAcceptImages, audioController::applyAudioState)
                    ?.let(_messages::postValue)
            }
        }
    }

    /**
     * Starts recording a voice message; false when the profile is blocked or the recorder could
     * not start.
     */
    fun startAudioRecording(): Boolean {
        if (_blocked.value == true) return false
        stopAudio()
        if (!audioController.prepareRecord() || !audioController.startRecord()) {
            audioController.stopRecord(currentTalk, null, true)
            return false
        }
        _recordAudioUpdate.value = audioController.recordingUpdate()
        recordTicker?.cancel()
        recordTicker = viewModelScope.launch {
            while (isActive) {
                delay(500)
                _recordAudioUpdate.value = audioController.recordingUpdate()
            }
        }
        return true
    }

    /** Stops the recording and sends it, or throws it away when [delete] is set. */
    fun stopAudioRecording(delete: Boolean) {
        recordTicker?.cancel()
        recordTicker = null
        val reply = _pendingReply.value
        launchWork {
            val talk = currentTalk
            val result = audioController.stopRecord(talk, reply, delete)
            _recordAudioUpdate.postValue(result.recordUpdate)
            val upload = result.uploadMessage ?: return@launchWork
            if (result.clearPendingReply) _pendingReply.postValue(null)
            if (talk != null) {
                audioController.launchUpload(talk, upload)
                messageController.onAddedMessage(talk, upload, alwaysAcceptImages, audioController::applyAudioState)
                    ?.let(_messages::postValue)
            }
        }
    }

    /**
     * Plays the voice message, or stops it when it is the one playing. A message not yet on the
     * device is downloaded first, and a failed own upload is sent again.
     */
    fun playAudio(message: MessageChat) {
        val key = audioKey(message)
        if (key == playingKey) {
            stopAudio()
            return
        }
        launchWork {
            val talk = currentTalk
            val stored = deps.getMessage(message.idTalk, message.idServer)
            val url = stored?.url?.takeIf { it.isNotEmpty() } ?: message.url
            when {
                message.isMine && message.isFailed -> mediaController.launchDownloadAudio(talk, message)
                url.startsWith("http") -> mediaController.launchDownloadAudio(talk, message)
                else -> viewModelScope.launch { startPlayback(message, key, url) }
            }
        }
    }

    private fun startPlayback(message: MessageChat, key: String, url: String) {
        stopAudio()
        val config = PlayConfig.file(File(url))
        if (!config.isArgumentValid()) {
            UiNotifier.show(R.string.error)
            return
        }
        playingKey = key
        // A message that played to its end starts again from the beginning.
        val startAt = if (message.finalTime > 0.0 && message.startTime >= message.finalTime) 0 else message.startTime.toInt()
        playJob = viewModelScope.launch {
            var ticker: Job? = null
            try {
                AudioPlayer.play(config).collect { ok ->
                    if (!ok) {
                        UiNotifier.show(R.string.error)
                    } else if (ticker == null) {
                        AudioPlayer.mediaPlayer?.takeIf { startAt > 0 }?.seekTo(startAt)
                        ticker = launch { trackPlayback(message) }
                    }
                }
            } catch (e: Exception) {
                deps.logException(e)
            } finally {
                ticker?.cancel()
                if (playingKey == key) playingKey = null
                launchWork {
                    messageController.stopPlayingStatus(currentTalk?.idServer, audioController::storeAudioState)
                        ?.let(_messages::postValue)
                }
            }
        }
    }

    // Copies the player's position into the message four times a second.
    private suspend fun CoroutineScope.trackPlayback(message: MessageChat) {
        while (isActive) {
            val player = AudioPlayer.mediaPlayer ?: break
            val position = runCatching { player.currentPosition }.getOrNull() ?: break
            val duration = runCatching { player.duration }.getOrNull() ?: break
            val base = messageController.findEquivalent(message) ?: message
            val updated = base.copy().apply {
                isPlaying = true
                startTime = position.toDouble()
                if (duration > 0) finalTime = duration.toDouble()
            }
            val talkId = currentTalk?.idServer
            launchWork {
                _messages.postValue(messageController.updateMessageInListEvent(updated, talkId, audioController::storeAudioState))
            }
            delay(250)
        }
    }

    /** Moves the voice message to [positionMs]; the playing one jumps there at once. */
    fun seekAudio(message: MessageChat, positionMs: Int) {
        val isCurrent = audioKey(message) == playingKey
        val player = if (isCurrent) AudioPlayer.mediaPlayer else null
        if (player != null) runCatching { player.seekTo(positionMs) }
        val duration = player?.let { runCatching { it.duration }.getOrNull() }
        val position = player?.let { runCatching { it.currentPosition }.getOrNull() }
        val playing = player?.let { runCatching { it.isPlaying }.getOrNull() }
        val requested = message.copy().apply { startTime = positionMs.toDouble() }
        launchWork {
            val base = messageController.findEquivalent(message) ?: message
            val updated = audioController.snapshotForSeek(base, requested, isCurrent, duration, position, playing)
            _messages.postValue(
                messageController.updateMessageInListEvent(updated, currentTalk?.idServer, audioController::storeAudioState)
            )
        }
    }

    /** Stops the voice message being played, if any. */
    fun stopAudio() {
        playJob?.cancel()
        playJob = null
        playingKey = null
    }

    private fun onAudioMessageRemoved(message: MessageChat) {
        audioController.clearAudioState(message)
        if (audioKey(message) == playingKey) viewModelScope.launch { stopAudio() }
    }

    private fun audioKey(message: MessageChat): String =
        if (message.idServer.isBlank()) "local:" + message.id else message.idServer

    /** Deletes the messages at [indices] of the shown list from this device. */
    fun deleteSelectedMessages(indices: List<Int>) {
        launchWork {
            messageController.deleteSelectedMessages(
                currentTalk,
                indices,
                ::onAudioMessageRemoved,
                audioController::applyAudioState
            )?.let(_messages::postValue)
        }
    }

    fun updateFavorite(favorite: Boolean) {
        launchWork {
            val talk = currentTalk ?: return@launchWork
            moderationController.updateFavorite(talk, favorite)
            val updated = talk.copy().apply { isFavorite = favorite }
            currentTalk = updated
            _talk.postValue(updated)
        }
    }

    /**
     * Sets this chat's wallpaper: null follows the wallpaper of all chats, "none" removes it, and
     * any other value is an image location.
     */
    fun changeBackground(background: String?) {
        launchWork {
            val talk = currentTalk ?: return@launchWork
            _imageBackground.postValue(backgroundController.changeBackground(talk.idServer, background))
            val updated = talk.copy().apply { this.background = background.orEmpty() }
            currentTalk = updated
        }
    }

    /** Deletes this chat's messages; [deleteContent] also deletes their media files. */
    fun cleanChat(deleteContent: Boolean) {
        launchWork {
            val talk = currentTalk ?: return@launchWork
            if (moderationController.cleanMessages(talk, deleteContent)) {
                stopAudioOnMain()
                _messages.postValue(messageController.cleanMessages(talk.idServer))
            }
        }
    }

    /** Deletes the chat, blocking the profile first when [block] is set, and closes the screen. */
    fun deleteChat(block: Boolean, deleteContent: Boolean) {
        launchWork {
            if (moderationController.delete(currentTalk, block, deleteContent)) {
                stopAudioOnMain()
                _finish.postValue(true)
            }
        }
    }

    /** Blocks or unblocks the peer; blocking also ends this user's typing notice. */
    fun block(block: Boolean) {
        launchWork {
            val talk = currentTalk
            val result = moderationController.block(talk, block, typingSent)
            _blocked.postValue(result.block)
            if (result.updateTyping) {
                typingSent = false
                composerController.sendTyping(_presence.value, talk, false)
            }
        }
    }

    /** Asks to decide on this peer's images: the allow prompt is shown. */
    fun acceptImages() {
        launchWork {
            val talk = currentTalk ?: return@launchWork
            if (moderationController.acceptImages(talk)) {
                val updated = talk.copy().apply { isVerifyImages = true }
                currentTalk = updated
                _talk.postValue(updated)
                _requestSnackAllowImages.postValue(true)
            }
        }
    }

    /** Allows or refuses this peer's images and shows the messages again accordingly. */
    fun allowImages(allow: Boolean) {
        launchWork {
            val talk = currentTalk ?: return@launchWork
            val result = moderationController.changeAllowImages(talk, allow, alwaysAcceptImages)
            val updated = talk.copy().apply {
                isAllowImages = result.allowImages
                isVerifyImages = false
            }
            currentTalk = updated
            _talk.postValue(updated)
            _requestSnackAllowImages.postValue(false)
            result.list?.let { list ->
                _messages.postValue(
                    messageController.rebuildMessages(
                        talkId = talk.idServer,
                        rawMessages = list.filtered.toMutableList(),
                        recomputeOlderFlag = true,
                        applyAudioState = audioController::applyAudioState
                    )
                )
            }
        }
    }

    private fun stopAudioOnMain() {
        viewModelScope.launch { stopAudio() }
    }

    private fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        // Collection starts at once, not behind the chat's loading on the worker, so nothing
        // emitted once the chat is open is missed.
        viewModelScope.launch(worker + errorHandler, start = CoroutineStart.UNDISPATCHED) {
            flow.collect { value ->
                try {
                    action(value)
                } catch (e: Exception) {
                    handleError(e)
                }
            }
        }
    }

    private fun launchWork(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(worker + errorHandler, block = block)

    private fun handleError(error: Throwable) {
        deps.logException(error)
    }

    override fun onCleared() {
        recordTicker?.cancel()
        if (_recordAudioUpdate.value?.recording == true) audioController.stopRecord(null, null, true)
        stopAudio()
        AudioPlayer.stopPlay()
        val talk = currentTalk
        sessionCoordinator.unsubscribePresence(talk)
        if (chatProfileSubscribed) sessionCoordinator.unsubscribeChatProfile()
        super.onCleared()
    }
}
