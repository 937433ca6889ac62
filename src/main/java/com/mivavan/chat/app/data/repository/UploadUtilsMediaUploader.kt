package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.util.UploadUtils
import java.io.File

/**
 * MediaUploader over UploadUtils: uploads the file under the given object key and returns the
 * file's public URL.
 */
internal class UploadUtilsMediaUploader(
    private val uploadUtils: UploadUtils
) : MediaUploader {
    /**
     * maxRetry is the number of upload attempts UploadUtils may retry.
     */
    override fun upload(file: File, path: String, contentType: String, maxRetry: Int): String =
        uploadUtils.upload(file, path, contentType, maxRetry)
}
