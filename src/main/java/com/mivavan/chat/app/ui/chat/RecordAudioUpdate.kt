package com.mivavan.chat.app.ui.chat

/**
 * State of the audio recorder shown by the composer: whether a recording runs, and its elapsed
 * time as "mm:ss" ("00:00" once stopped).
 */
data class RecordAudioUpdate(
    val recording: Boolean,
    val time: String,
)
