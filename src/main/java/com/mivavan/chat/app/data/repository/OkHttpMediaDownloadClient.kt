package com.mivavan.chat.app.data.repository

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain GET downloads with OkHttp's default client.
 */
internal class OkHttpMediaDownloadClient : MediaDownloadClient {

    private val httpClient = OkHttpClient()

    override fun newCall(url: String): MediaDownloadCall {
        val call = httpClient.newCall(Request.Builder().url(url).get().build())
        return object : MediaDownloadCall {
            /**
             * Blocks until the headers arrive. A status other than 2xx, or no body, closes the
             * response and throws IOException.
             */
            override fun execute(): MediaDownloadResponse {
                val response = call.execute()
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    response.close()
                    throw IOException("Download failed with HTTP ${response.code}: $url")
                }
                return object : MediaDownloadResponse {
                    /**
                     * -1 when the server did not send the length.
                     */
                    override val contentLength: Long = body.contentLength()
                    override val source = body.source()
                    override fun close() = response.close()
                }
            }

            override fun cancel() = call.cancel()
        }
    }
}
