/*
 * Adapts the AudioRecorder instance to the ChatAudioRecorder interface, fixing microphone input,
 * an MPEG-4 container and AAC encoding for chat voice clips; the output file is given only to
 * prepareRecord, while start, stop and progress pass straight through.
 */
package com.mivavan.chat.app.ui.chat

import android.media.MediaRecorder
import com.mivavan.chat.app.ui.chat.androidaudio.AudioRecorder
import java.io.File

class AndroidChatAudioRecorder : ChatAudioRecorder {
    private val recorder = AudioRecorder.getInstance()

    override fun prepareRecord(outputFile: File) {
        recorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC, 22_050, 22_050, outputFile)
    }

    override fun progress(): Int = recorder.progress()

    override fun startRecord() {
        recorder.startRecord()
    }

    override fun stopRecord() {
        recorder.stopRecord()
    }
}
