package com.mivavan.chat.app.util

import android.os.Environment
import com.mivavan.chat.app.MyApplication
import java.io.File

/**
 * Where media and small app files are kept.
 */
object StorageUtils {

    /** One user id a line: the accounts that signed in on this device. */
    private const val UID_LIST_FILE = "uids.txt"

    private val filesDir: File
        get() = MyApplication.instance.filesDir

    /**
     * Pictures/<albumName> in the app's external files, or in its internal files while external
     * storage is not mounted; created when missing.
     */
    @JvmStatic
    fun getAvailablePicturesStorageDir(albumName: String): File =
        availableDir(Environment.DIRECTORY_PICTURES, albumName)

    /** Like getAvailablePicturesStorageDir, under Music. */
    @JvmStatic
    fun getAvailableAudiosStorageDir(albumName: String): File =
        availableDir(Environment.DIRECTORY_MUSIC, albumName)

    /** The shared Pictures directory, where the gallery copy goes before Android 10. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun legacyPublicPicturesDir(): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    /** The stored user ids in the order they were added; empty when none were. */
    @JvmStatic
    fun readUidListFromFile(): List<String> {
        val file = File(filesDir, UID_LIST_FILE)
        if (!file.exists()) return emptyList()
        return file.readLines().filter { it.isNotBlank() }
    }

    /** Adds the user id as a new line unless it is already listed. */
    @JvmStatic
    fun appendUidToFile(userId: String) {
        if (userId.isBlank() || readUidListFromFile().contains(userId)) return
        File(filesDir, UID_LIST_FILE).appendText(userId + "\n")
    }

    private fun availableDir(type: String, albumName: String): File {
        val context = MyApplication.instance
        val base = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.getExternalFilesDir(type) ?: File(context.filesDir, type)
        } else {
            File(context.filesDir, type)
        }
        return File(base, albumName).apply { if (!exists()) mkdirs() }
    }
}
