package com.mivavan.chat.app.data.usecase

import android.util.Log

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.util.AppUtils
import java.io.File

/**
 * Deletes the files a talk left on this device. Remote URLs have no local copy and are skipped;
 * a failed delete is logged, never thrown.
 */
internal object AndroidTalkMediaCleaner : TalkMediaCleaner {
    private const val TAG = "TalkMediaCleaner"
    private const val BACKGROUND_DIRECTORY = "backgrounds"

    override fun deleteMediaResource(path: String?) {
        if (path.isNullOrBlank() || path.startsWith("http", ignoreCase = true)) return
        try {
            val resolver = MyApplication.getInstance().applicationContext.contentResolver
            AppUtils.deleteFileFromMediaStore(resolver, File(path))
        } catch (e: Exception) {
            Log.e(TAG, "delete $path", e)
        }
    }

    /**
     * Removes the folder under the app's files that holds copies of this talk's own wallpaper
     * ("backgrounds/<idTalk>"), when there is one.
     */
    override fun deleteBackgroundDirectory(idTalk: String?) {
        if (idTalk.isNullOrBlank()) return
        try {
            val directory = File(File(MyApplication.getInstance().filesDir, BACKGROUND_DIRECTORY), idTalk)
            if (directory.exists()) directory.deleteRecursively()
        } catch (e: Exception) {
            Log.e(TAG, "delete background of $idTalk", e)
        }
    }
}
