/*
 * Abstracts the steps for preparing a profile image: an id, resizing, deletion and a content URI.
 * resize may return null.
 */
package com.mivavan.chat.app.data.repository

import android.net.Uri
import java.io.File

internal interface MediaProfileImageProcessor {
    fun uid(): String
    fun resize(input: Uri, outputName: String, size: Int, quality: Int): File?
    fun delete(file: File?)
    fun uriFor(file: File): Uri
}
