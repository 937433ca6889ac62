/*
 * Implements MessageMediaGateway for Android, mostly by handing string sources to AppUtils,
 * UploadUtils and MediaTransferRepository after parsing them into Uris. Gallery saving picks a
 * MediaStore insert on API 29 and above, or a direct file copy plus media scan below it. On
 * success both branches delete the source file and return a URI string or path; on failure they
 * return null. Several methods reach the application context through the MyApplication singleton
 * rather than a constructor-supplied Context.
 */
package com.mivavan.chat.app.data.usecase

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.URLUtil
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.repository.MediaTransferRepository
import com.mivavan.chat.app.util.AppConstants
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.StorageUtils
import com.mivavan.chat.app.util.UploadUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.Flow

class AndroidMessageMediaGateway(
    private val mediaTransferRepository: MediaTransferRepository,
    private val uploadUtils: UploadUtils
) : MessageMediaGateway {
    override fun resizeImage(
        source: String,
        outputName: String,
        size: Int,
        quality: Int
    ): File {
        // The source string is parsed as a Uri, so both content URIs and file URIs reach resizeImg
        // unchanged.
        return AppUtils.resizeImg(Uri.parse(source), outputName, size, quality)
    }

    override fun upload(source: String, fileName: String, fileType: String, maxRetry: Int): String {
        // This overload differs from the File one below only in parsing the string into a Uri
        // first; retry handling stays in UploadUtils.
        return uploadUtils.upload(Uri.parse(source), fileName, fileType, maxRetry)
    }

    override fun upload(file: File, fileName: String, fileType: String, maxRetry: Int): String {
        return uploadUtils.upload(file, fileName, fileType, maxRetry)
    }

    override fun download(url: String, directoryPath: String, extension: String):
            Flow<MediaTransferRepository.DownloadEvent> {
        // The flow is returned as is, and cancelDownload identifies the transfer by the same url
        // string.
        return mediaTransferRepository.download(url, directoryPath, extension)
    }

    override fun cancelDownload(url: String) {
        mediaTransferRepository.cancelDownload(url)
    }

    override fun isNetworkUrl(url: String): Boolean {
        return URLUtil.isNetworkUrl(url)
    }

    override fun localMediaExists(url: String): Boolean {
        // Content and file URIs are assumed to exist
        if (url.startsWith("content://") || url.startsWith("file://")) {
            return true
        }
        // Any other string is checked as a plain filesystem path.
        return File(url).exists()
    }

    override fun deleteMediaResource(path: String?) {
        if (path.isNullOrBlank() || path == "") {
            return
        }
        // Strings starting with "http" in any letter case count as remote and are ignored; local
        // deletion failures are only logged, never thrown.
        if (!path.startsWith("http", ignoreCase = true)) {
            try {
                val contentResolver = MyApplication.getInstance().applicationContext
                    .contentResolver
                AppUtils.deleteFileFromMediaStore(contentResolver, File(path))
            } catch (exception: Exception) {
                Log.e("delete", "falha ao apagar image", exception)
            }
        }
    }

    override fun persistMediaToGallery(source: File, mimeType: String): String? {
        val appContext = MyApplication.getInstance().applicationContext
        val albumName = appContext.getString(R.string.app_name)
        // The extension comes from the file name, or else from the MIME subtype. For example
        // "photo.png" gives "png", a dotless name with "image/webp" gives "webp", and a MIME type
        // with no slash gives "jpg".
        val fileExtension = source.name.substringAfterLast('.', "").ifBlank {
            mimeType.substringAfter('/', "jpg")
        }
        val baseFileName = source.name.ifBlank {
            "IMG_${System.currentTimeMillis()}"
        }
        // substringBeforeLast returns the whole name when there is no dot, so "IMG_123" with
        // "image/jpeg" becomes "IMG_123.jpg" and "a.tmp" stays "a.tmp".
        val displayName = "${baseFileName.substringBeforeLast('.')}.${fileExtension}"

        // RELATIVE_PATH and IS_PENDING are only available from API 29 (Q), hence the split.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            persistMediaToGalleryScoped(appContext, source, mimeType, displayName,
                albumName)
        } else {
            persistMediaToGalleryLegacy(appContext, source, mimeType, displayName,
                albumName)
        }
    }

    private fun persistMediaToGalleryScoped(
        context: Context,
        imageFile: File,
        mimeType: String,
        displayName: String,
        albumName: String
    ): String? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/$albumName"
            )
            // IS_PENDING 1 hides the new row from other apps until the copy is done and the flag
            // is cleared below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val collection = MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        )
        // A null insert means no row was created, so there is nothing to clean up.
        val uri = resolver.insert(collection, values) ?: return null

        try {
            resolver.openOutputStream(uri)?.use { output ->
                FileInputStream(imageFile).use { input -> input.copyTo(output) }
            }
        } catch (exception: Exception) {
            Log.e("MessageUseCase", "persistImageToGallery", exception)
            // Removes the pending row so a failed copy leaves no broken gallery entry.
            resolver.delete(uri, null, null)
            return null
        }

        return try {
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            // The source is deleted only after the row is published; if deleting it fails, that is
            // just logged and the content URI is still returned.
            if (!imageFile.delete()) {
                Log.d("MessageUseCase", "Failed to delete temp image file: ${imageFile.absolutePath}")
            }
            uri.toString()
        } catch (exception: Exception) {
            Log.e("MessageUseCase", "persistImageToGallery", exception)
            resolver.delete(uri, null, null)
            null
        }
    }

    private fun persistMediaToGalleryLegacy(
        context: Context,
        imageFile: File,
        mimeType: String,
        displayName: String,
        albumName: String
    ): String? {
        // Below Q the copy goes straight into the public Pictures folder under the app name. A
        // mkdirs failure is only logged; the copy then throws IOException and reaches the cleanup
        // below.
        val picturesDir = StorageUtils.legacyPublicPicturesDir()
        val appDirectory = File(picturesDir, albumName)
        if (!appDirectory.exists() && !appDirectory.mkdirs()) {
            Log.d("MessageUseCase", "Failed to create gallery directory: ${appDirectory.absolutePath}")
        }

        val destinationFile = File(appDirectory, displayName)
        try {
            FileInputStream(imageFile).use { source ->
                FileOutputStream(destinationFile).use { output -> source.copyTo(output) }
            }
            if (!imageFile.delete()) {
                Log.d("MessageUseCase", "Failed to delete temp image file: ${imageFile.absolutePath}")
            }
            // The scan makes the file visible to gallery apps. With a null callback the path is
            // returned without waiting for the scan.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(destinationFile.path),
                arrayOf(mimeType),
                null
            )
            return destinationFile.path
        } catch (exception: IOException) {
            Log.e("MessageUseCase", "persistImageToGalleryLegacy", exception)
        }

        // Reached only after an IOException; removes a partially written destination.
        if (destinationFile.exists() && !destinationFile.delete()) {
            Log.d("MessageUseCase", "Failed to clean up destination image: ${destinationFile.absolutePath}")
        }
        return null
    }

    override fun downloadDirectory(message: MessageChat): File {
        // Audio is matched by comparing type values. A GIF whose seconds equals keyboardGifFlag
        // (-2) goes to a cache subfolder, and all other messages go to the pictures directory.
        return if (MessageType.AUDIO.value == message.type.value) {
            StorageUtils.getAvailableAudiosStorageDir(
                MyApplication.getInstance().applicationContext.resources.getString(R.string.app_name)
            )
        } else if (message.type == MessageType.GIF && message.seconds == keyboardGifFlag()) {
            File(MyApplication.getInstance().cacheDir, "keyboard_gifs").apply {
                if (!exists()) mkdirs()
            }
        } else {
            StorageUtils.getAvailablePicturesStorageDir(
                MyApplication.getInstance().applicationContext.resources.getString(R.string.app_name)
            )
        }
    }

    override fun webpGifFlag(): Int = -3

    /**
     * downloadDirectory compares this value against MessageChat.seconds.
     */
    override fun keyboardGifFlag(): Int = -2

    override fun emptyValue(): String = ""

    override fun imageThumbBlurSize(): Int = AppConstants.IMAGE_THUMB_BLUR_SIZE

    override fun thumbBlurQuality(): Int = AppConstants.COMPRESS_QUALITY_THUMB_BLUR

    override fun hasReadPermissions(): Boolean {
        // The permission array is spread into the vararg, so every listed read permission must be
        // granted.
        return AppUtils.hasPermissions(
            MyApplication.getInstance().applicationContext,
            *AppUtils.getReadPermissions()
        )
    }
}
