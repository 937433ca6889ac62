/*
 * Plays one audio clip at a time through a single shared MediaPlayer and reports progress as a
 * cold Flow. Collecting the flow from play calls create, which stops the active player and closes
 * the previous session's flow. It then configures and starts a new player and registers it with
 * its own close action. Completion, errors and collector cancellation all end in stopPlay or
 * stopIfCurrent, which share one lock on this object.
 */
package com.mivavan.chat.app.ui.chat.androidaudio

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

object AudioPlayer {
    private val TAG: String = "AudioPlayer"

    /**
     * The player currently playing; set only after start succeeds and cleared first by stopPlay.
     */
    private var player: MediaPlayer? = null

    /**
     * Closes the flow that owns player, so the next create can end the previous collector.
     */
    private var closeCurrent: (() -> Unit)? = null

    val mediaPlayer: MediaPlayer?
        get() = player

    internal fun create(config: PlayConfig): MediaPlayer {
        // Taken and cleared before stopping; the old flow's awaitClose then runs stopIfCurrent,
        // finds player already null, and does nothing.
        val previousClose = closeCurrent
        closeCurrent = null
        AudioPlayer.stopPlay()
        previousClose?.invoke()
        // File, URL and URI sources give an unprepared player, while the resource case uses
        // MediaPlayer.create, which returns one already prepared.
        when (config.mType) {
            // Play from a local file
            PlayConfig.TYPE_FILE -> {
                Log.d(TAG, "MediaPlayer to start play file: " + config.mAudioFile.name)
                return MediaPlayer().also { it.setDataSource(config.mAudioFile.absolutePath) }
            }

            // Play from a URL
            PlayConfig.TYPE_URL -> {
                Log.d(TAG, "MediaPlayer to start play: " + config.mUrl)
                return MediaPlayer().also { it.setDataSource(config.mUrl) }
            }

            // Play from a raw resource
            PlayConfig.TYPE_RES -> {
                Log.d(TAG, "MediaPlayer to start play: " + config.mAudioResource)
                return MediaPlayer.create(config.mContext, config.mAudioResource)
            }

            // Play from a content URI
            PlayConfig.TYPE_URI -> {
                Log.d(TAG, "MediaPlayer to start play uri: " + config.mUri)
                return MediaPlayer().also { it.setDataSource(config.mContext, config.mUri) }
            }

            else -> throw IllegalArgumentException("Unknown type: ${config.mType}")
        }
    }

    /**
     * Validation throws at call time, before any flow exists; playback starts only on collection,
     * emitting true on start and on completion, false if setup fails.
     */
    fun play(config: PlayConfig): Flow<Boolean> {
        if (config.isArgumentValid()) {
            return callbackFlow<Boolean> {
                var created: MediaPlayer? = null
                try {
                    val mediaPlayer = AudioPlayer.create(config)
                    created = mediaPlayer
                    mediaPlayer.setOnCompletionListener {
                        trySend(true)
                        // After 50 ms, stops this player only if it is still current, then ends
                        // the flow.
                        launch {
                            delay(50)
                            stopIfCurrent(mediaPlayer)
                            close()
                        }
                    }
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener; the flow ends with the error as cause.
                    mediaPlayer.setOnErrorListener { mp, what, extra ->
                        Log.d(TAG, "OnError: $what, $extra")
                        AudioPlayer.stopPlay()
                        val errorMessage = "Player error: $what, $extra"
                        close(Throwable(errorMessage))
                        true
                    }

                    mediaPlayer.setVolume(config.mLeftVolume, config.mRightVolume)
                    mediaPlayer.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setLegacyStreamType(config.mStreamType)
                            .build()
                    )
                    mediaPlayer.isLooping = config.mLooping
                    if (config.needPrepare()) {
                        mediaPlayer.prepare()
                    }
                    mediaPlayer.start()
                    // Registered only after start succeeds, together with closeCurrent, so a later
                    // create can stop and close this session.
                    AudioPlayer.player = mediaPlayer
                    closeCurrent = { close() }
                    trySend(true)
                } catch (ex: Throwable) {
                    Log.e(TAG, "Failed to start audio playback", ex)
                    // A player not registered as current is released directly, since stopPlay only
                    // touches player.
                    if (AudioPlayer.player === created) AudioPlayer.stopPlay() else created?.release()
                    trySend(false)
                    close()
                }
                // On close or cancellation, stops this session's player unless a newer one
                // replaced it.
                awaitClose { stopIfCurrent(created) }
            }
        } else {
            throw IllegalArgumentException("Invalid PlayConfig")
        }
    }

    /**
     * Returns true if a player was registered, even when stopping it threw IllegalStateException,
     * and false if none was.
     */
    fun stopPlay(): Boolean {
        synchronized(this) {
            val activePlayer = player
            player = null

            if (activePlayer != null) {
                try {
                    // Listeners are detached so the released player sends no callback into its
                    // flow.
                    activePlayer.setOnCompletionListener(null)
                    activePlayer.setOnErrorListener(null)
                    activePlayer.stop()
                    activePlayer.reset()
                    activePlayer.release()
                } catch (ex: IllegalStateException) {
                    Log.w(AudioPlayer.TAG, "stopPlay fail: ${ex.message}")
                }
                return true
            }
        }
        return false
    }

    private fun stopIfCurrent(mp: MediaPlayer?) {
        synchronized(this) {
            // The identity check keeps an older session from stopping a newer player, and the
            // nested lock is reentrant on the same object.
            if (mp != null && player === mp) stopPlay()
        }
    }
}
