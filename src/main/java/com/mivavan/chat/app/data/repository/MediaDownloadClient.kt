/*
 * Creates a download call for a URL without executing it.
 */
package com.mivavan.chat.app.data.repository

internal interface MediaDownloadClient {
    fun newCall(url: String): MediaDownloadCall
}
