/*
 * Supplies profile-image helpers: an id from the app's message-uid generator, resizing through the
 * app utility, deletion of a file only when it exists, and a content URI for a file.
 */
package com.mivavan.chat.app.data.repository

import android.net.Uri
import androidx.core.content.FileProvider
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.util.AppUtils
import java.io.File

internal object DefaultMediaProfileImageProcessor : MediaProfileImageProcessor {
    override fun uid(): String = AppUtils.msgUid()

    override fun resize(source: Uri, fileName: String, imageSize: Int, quality: Int): File {
        return AppUtils.resizeImg(source, fileName, imageSize, quality)
    }

    override fun delete(file: File?) {
        file?.takeIf { it.exists() }?.delete()
    }

    override fun uriFor(file: File): Uri {
        val context = MyApplication.instance.applicationContext
        // The authority is the package name plus ".fileprovider", so it must match the
        // FileProvider authority declared for the app.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
