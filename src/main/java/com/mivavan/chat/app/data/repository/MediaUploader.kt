/*
 * Uploads a file to a path with a content type and retry limit, returning a string.
 */
package com.mivavan.chat.app.data.repository

import java.io.File

internal fun interface MediaUploader {
    fun upload(file: File, path: String, contentType: String, maxRetry: Int): String
}
