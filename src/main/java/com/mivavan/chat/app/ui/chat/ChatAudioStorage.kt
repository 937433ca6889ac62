/*
 * Interface for audio file storage: create, delete, and format progress seconds as text.
 */
package com.mivavan.chat.app.ui.chat

import java.io.File

interface ChatAudioStorage {
    fun createAudioFile(): File
    fun deleteAudioFile(file: File): Boolean
    fun formatProgress(progressSeconds: Int): String
}
