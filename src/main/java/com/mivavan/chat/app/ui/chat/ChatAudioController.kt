/*
 * Records voice messages and remembers playback state for audio messages. Recording runs
 * prepareRecord, then startRecord, then stopRecord. prepareRecord stores the new output file in
 * audioFile, and stopRecord reads it and leaves it null in every case, so a stop without a
 * successful prepare only returns a reset result. On stop, the recording is either deleted or
 * turned into an AUDIO message that is inserted through dependencies and handed back for
 * launchUpload. A concurrent map, keyed by server id or by a local-prefixed id, keeps position,
 * duration and playing flag so applyAudioState can put them back onto fresh message objects.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.util.AppUtils
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

class ChatAudioController(
    private val dependencies: ChatDependencies,
    private val recorder: ChatAudioRecorder = AndroidChatAudioRecorder(),
    private val storage: ChatAudioStorage = AndroidChatAudioStorage(),
    private val messageIdProvider: () -> String = { AppUtils.msgUid() }
) {

    // Fields are mutable so storeAudioState can update the entry already in the map in place.
    data class AudioMessageState(
        var positionMs: Double = 0.0,
        var durationMs: Double = 0.0,
        var isPlaying: Boolean = false
    )

    // Entries are added by storeAudioState and removed only by clearAudioState.
    private val audioStates = ConcurrentHashMap<String, AudioMessageState>()
    // Set only after the recorder has been prepared on the file without an exception.
    private var audioFile: File? = null

    fun applyAudioState(message: MessageChat) {
        // A message with no stored entry is left unchanged.
        val audioState = audioStates[audioKey(message)] ?: return

        // A stored duration of 0 counts as unknown, so the message keeps its own finalTime.
        if (audioState.durationMs > 0.0) {
            message.finalTime = audioState.durationMs
        }
        if (audioState.positionMs >= 0.0) {
            // Position is clamped to the duration, or left unbounded when no duration is known;
            // for example, position 7000 with finalTime 5000 gives startTime 5000.
            val upperBound = message.finalTime.takeIf { it > 0.0 } ?: Double.MAX_VALUE
            message.startTime = audioState.positionMs.coerceAtMost(upperBound)
        }
        message.isPlaying = audioState.isPlaying
    }

    fun clearAudioState(message: MessageChat) {
        audioStates.remove(audioKey(message))
    }

    fun launchUpload(talk: TalkChat, message: MessageChat) {
        val job: Job = dependencies.launchUploadMessage(talk, message)
        dependencies.registerUploadJob(message, job)
    }

    // On failure the error is logged, false is returned and audioFile keeps its previous value.
    fun prepareRecord(): Boolean {
        return try {
            val outputFile = storage.createAudioFile()
            recorder.prepareRecord(outputFile)
            audioFile = outputFile
            true
        } catch (e: Exception) {
            dependencies.logException(e)
            false
        }
    }

    // Always reports recording as true, with the recorder's progress formatted by storage.
    fun recordingUpdate(): RecordAudioUpdate {
        return RecordAudioUpdate(
            recording = true,
            time = storage.formatProgress(recorder.progress())
        )
    }

    fun snapshotForSeek(
        baseMessage: MessageChat,
        requested: MessageChat,
        isCurrent: Boolean,
        playerDuration: Int?,
        playerPosition: Int?,
        playerPlaying: Boolean?
    ): MessageChat {
        // Negative requested positions become 0.
        val position = requested.startTime.coerceAtLeast(0.0)
        // The player duration is used only for the current message; otherwise the first positive
        // value among base finalTime, base seconds, requested finalTime and requested seconds
        // wins, falling back to the position. For example, base finalTime 0 and base seconds 12
        // give 12.0.
        val requestedDuration = if (playerDuration != null && isCurrent) {
            playerDuration.toDouble().coerceAtLeast(0.0)
        } else {
            baseMessage.finalTime.takeIf { it > 0.0 }
                ?: baseMessage.seconds.takeIf { it > 0 }?.toDouble()
                ?: requested.finalTime.takeIf { it > 0.0 }
                ?: requested.seconds.takeIf { it > 0 }?.toDouble()
                ?: position
        }.coerceAtLeast(0.0)
        val duration = requestedDuration

        return baseMessage.copy().also { updated ->
            if (isCurrent && playerDuration != null && playerPosition != null && playerPlaying != null) {
                updated.finalTime = playerDuration.toDouble().coerceAtLeast(duration)
                // Position is clamped to the duration, unless the duration is 0; for example, 9000
                // with duration 6000 gives 6000.
                updated.startTime = position.coerceAtMost(duration.takeIf { it > 0.0 } ?: position)
                updated.isPlaying = playerPlaying
            } else {
                // Without full player info, only startTime changes, and finalTime and isPlaying
                // stay as on the base message.
                updated.startTime = position.coerceAtMost(duration.takeIf { it > 0.0 } ?: position)
            }
        }
    }

    fun startRecord(): Boolean {
        return try {
            recorder.startRecord()
            true
        } catch (e: Exception) {
            dependencies.logException(e)
            false
        }
    }

    fun stopRecord(
        talk: TalkChat?,
        pendingReply: MessageChat?,
        deleteRecording: Boolean
    ): ChatAudioStopResult {
        // With no prepared file there is nothing to stop, so only the reset update is returned.
        val sourceFile = audioFile ?: return ChatAudioStopResult(
            recordUpdate = RecordAudioUpdate(recording = false, time = RESET_RECORD_TIME),
            uploadMessage = null,
            clearPendingReply = false
        )
        // A missing talk still stops the recorder and clears audioFile, but creates no message.
        val currentTalk = talk
        val audioFileToSend = File(sourceFile.path)

        return try {
            // Progress is read before the recorder stops and becomes the message length.
            val progress = recorder.progress()
            recorder.stopRecord()

            if (deleteRecording) {
                storage.deleteAudioFile(audioFileToSend)
                ChatAudioStopResult(
                    recordUpdate = RecordAudioUpdate(recording = false, time = RESET_RECORD_TIME),
                    uploadMessage = null,
                    clearPendingReply = false
                )
            } else {
                val msg = currentTalk?.let { createRecordedMessage(it, audioFileToSend, progress, pendingReply) }
                // A recording that gives no message (shorter than a second, or no talk) is deleted.
                if (msg == null) storage.deleteAudioFile(audioFileToSend)
                // The pending reply is cleared only when a message was created, because that
                // message carries the reply.
                ChatAudioStopResult(
                    recordUpdate = RecordAudioUpdate(recording = false, time = RESET_RECORD_TIME),
                    uploadMessage = msg,
                    clearPendingReply = msg != null
                )
            }
        } catch (e: Exception) {
            // An exception from progress, stop or delete gives the reset result with no message.
            dependencies.logException(e)
            ChatAudioStopResult(
                recordUpdate = RecordAudioUpdate(recording = false, time = RESET_RECORD_TIME),
                uploadMessage = null,
                clearPendingReply = false
            )
        } finally {
            // Clearing here makes a later stopRecord without a new prepare return early.
            audioFile = null
        }
    }

    fun storeAudioState(message: MessageChat) {
        // The entry is created on first use, and then all three fields are overwritten.
        audioStates.getOrPut(audioKey(message)) { AudioMessageState() }.also { state ->
            state.positionMs = message.startTime
            state.durationMs = message.finalTime
            state.isPlaying = message.isPlaying
        }
    }

    // Messages not yet known to the server are keyed by their local id.
    private fun audioKey(message: MessageChat): String {
        // For example, a blank idServer and id 42 give the key "local:42".
        return if (message.idServer.isNullOrBlank()) {
            "local:" + message.id
        } else {
            message.idServer!!
        }
    }

    private fun applyPendingReply(message: MessageChat, replyTarget: MessageChat?) {
        // The reply id is set only when the target has a non-blank server id, and is null
        // otherwise.
        message.replyToMessageId = replyTarget?.idServer?.takeIf { it.isNotBlank() }
        message.normalizeReplyToMessageId()
    }

    private fun createRecordedMessage(
        talk: TalkChat,
        audioFileUpload: File,
        progress: Int,
        pendingReply: MessageChat?
    ): MessageChat? {
        if (progress <= 0) {
            return null
        }

        return try {
            MessageChat().apply {
                // The text comes from progress times 1000; for example, progress 5 passes 5000.
                message = AppUtils.getDateFromSeconds(progress.toLong() * 1000L)
                isMine = true
                url = audioFileUpload.path
                dateSent = Date()
                type = MessageType.AUDIO
                status = StatusType.SEND
                // The same scaling applies here: progress 5 stores 5000.
                seconds = progress * 1000
                isFailed = false
                isStarted = true
                isFinished = false
                this.progress = 0L
                idProfile = talk.idProfile
                idProfileFrom = dependencies.userId
                idServer = messageIdProvider()
                // The reply is applied before the insert, so the stored message includes it.
                applyPendingReply(this, pendingReply)
                // The id comes from the insert's return value; if anything throws, null is
                // returned and stopRecord deletes the file.
                id = dependencies.insertImageUpload(this, talk)
            }
        } catch (e: Exception) {
            dependencies.logException(e)
            null
        }
    }

    companion object {
        /**
         * Every stop result shows this time.
         */
        private const val RESET_RECORD_TIME = "00:00"
    }
}
