package com.mivavan.chat.app.ui.chat.androidaudio

import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Log
import java.io.File

/**
 * The one voice recorder of the app, a MediaRecorder kept between prepareRecord and stopRecord.
 * Each recording is prepared, started, then stopped; progress() counts whole seconds since start.
 */
class AudioRecorder private constructor() {
    private var recorder: MediaRecorder? = null
    private var startedAt = 0L
    private var recording = false

    /**
     * Sets up a recorder writing to [outputFile] with the given MediaRecorder audio source,
     * output format, audio encoder, sample rate and bit rate, releasing any earlier one. Throws
     * when the platform refuses the settings.
     */
    @Synchronized
    fun prepareRecord(
        audioSource: Int,
        outputFormat: Int,
        audioEncoder: Int,
        sampleRate: Int,
        bitRate: Int,
        outputFile: File,
    ) {
        releaseRecorder()
        @Suppress("DEPRECATION")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(audioSource)
            mediaRecorder.setOutputFormat(outputFormat)
            mediaRecorder.setAudioEncoder(audioEncoder)
            mediaRecorder.setAudioSamplingRate(sampleRate)
            mediaRecorder.setAudioEncodingBitRate(bitRate)
            mediaRecorder.setOutputFile(outputFile.absolutePath)
            mediaRecorder.prepare()
        } catch (e: Exception) {
            mediaRecorder.release()
            throw e
        }
        recorder = mediaRecorder
    }

    /** Starts the prepared recorder; throws when nothing was prepared. */
    @Synchronized
    fun startRecord() {
        val mediaRecorder = recorder ?: throw IllegalStateException("prepareRecord was not called")
        mediaRecorder.start()
        startedAt = SystemClock.elapsedRealtime()
        recording = true
    }

    /**
     * Stops and releases the recorder and returns the recorded length in seconds (0 when nothing
     * was recording). A stop right after start, which MediaRecorder rejects, is logged.
     */
    @Synchronized
    fun stopRecord(): Int {
        val seconds = progress()
        val mediaRecorder = recorder
        if (mediaRecorder != null && recording) {
            try {
                mediaRecorder.stop()
            } catch (e: RuntimeException) {
                Log.w(TAG, "stopRecord: ${e.message}")
            }
        }
        releaseRecorder()
        return seconds
    }

    /** Whole seconds since startRecord, or 0 while not recording. */
    @Synchronized
    fun progress(): Int =
        if (recording) ((SystemClock.elapsedRealtime() - startedAt) / 1000L).toInt() else 0

    private fun releaseRecorder() {
        recorder?.let { runCatching { it.reset() }; runCatching { it.release() } }
        recorder = null
        recording = false
        startedAt = 0L
    }

    companion object {
        private const val TAG = "AudioRecorder"
        private val instance = AudioRecorder()

        @JvmStatic
        fun getInstance(): AudioRecorder = instance
    }
}
