/*
 * A download response exposing content length, a body source and close.
 */
package com.mivavan.chat.app.data.repository

import okio.BufferedSource

internal interface MediaDownloadResponse {
    val contentLength: Long
    val source: BufferedSource
    fun close()
}
