/*
 * Creates, deletes and labels local audio files for chat voice clips, placing new files in the
 * audio directory from StorageUtils and naming them by System.nanoTime.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.util.StorageUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AndroidChatAudioStorage : ChatAudioStorage {
    override fun createAudioFile(): File {
        val storageDir = StorageUtils.getAvailableAudiosStorageDir("RandoChat")
        val fileName = "${System.nanoTime()}.file.m4a"
        return File(storageDir, fileName)
    }

    /**
     * File.delete reports failure by returning false rather than throwing.
     */
    override fun deleteAudioFile(file: File): Boolean = file.delete()

    override fun formatProgress(progressSeconds: Int): String {
        val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Elapsed time, so no time zone offset may shift the minutes
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // For example, 75 seconds gives Date(75000), formatted as "01:15"; at an hour or more the
        // minutes wrap, so 3661 shows "01:01".
        return sdf.format(Date(progressSeconds * 1000L))
    }
}
