/*
 * A cancellable download call that returns a response or throws IOException.
 */
package com.mivavan.chat.app.data.repository

import java.io.IOException

internal interface MediaDownloadCall {
    @Throws(IOException::class)
    fun execute(): MediaDownloadResponse
    fun cancel()
}
