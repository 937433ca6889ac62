package com.mivavan.chat.app.data.repository

import okio.BufferedSource

/**
 * The caller must call close once it has finished reading from getSource.
 */
internal interface MediaDownloadResponse {
    fun getContentLength(): Long
    fun getSource(): BufferedSource
    fun close()
}
