/*
 * Interface for recorder control: prepare on a file, start, stop, and report progress.
 */
package com.mivavan.chat.app.ui.chat

import java.io.File

interface ChatAudioRecorder {
    fun prepareRecord(outputFile: File)
    fun startRecord()
    fun stopRecord()
    fun progress(): Int
}
