package com.mivavan.chat.app.util

import android.net.Uri
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.UserRepository
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads media to the chat server's storage: `POST <UPLOAD_ENDPOINT>?key=<key>` with the raw bytes
 * as body and the content type header; a 2xx answer's text is the public URL of the stored file.
 * The endpoint is read on each upload, so a server config that overrides it applies at once.
 *
 * The constructor takes what the generated Hilt graph passes (UploadUtils_Factory); the upload
 * itself needs neither repository: the key the caller builds already names the user, and
 * ConfigRepository.overrideConstants keeps UPLOAD_ENDPOINT current.
 */
@Singleton
class UploadUtils @Inject constructor(
    userRepository: UserRepository,
    configRepository: ConfigRepository,
) {
    private val client = OkHttpClient()

    /** Uploads the file; see upload(body, key, maxRetry). */
    fun upload(file: File, key: String, contentType: String, maxRetry: Int): String =
        upload(file.asRequestBody(contentType.toMediaTypeOrNull()), key, maxRetry)

    /** Reads the content at uri (content or file scheme) and uploads it. */
    fun upload(uri: Uri, key: String, contentType: String, maxRetry: Int): String {
        val bytes = MyApplication.instance.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException("Cannot open $uri")
        return upload(bytes.toRequestBody(contentType.toMediaTypeOrNull()), key, maxRetry)
    }

    /**
     * Tries once and then up to maxRetry more times after a failed request or a non-2xx answer.
     * Returns the URL the server answered; throws the last failure as an IOException.
     */
    private fun upload(body: RequestBody, key: String, maxRetry: Int): String {
        val url = AppConstants.UPLOAD_ENDPOINT.toHttpUrl().newBuilder()
            .addQueryParameter("key", key)
            .build()
        val request = Request.Builder().url(url).post(body).build()
        var failure: IOException? = null
        repeat(maxRetry.coerceAtLeast(0) + 1) {
            try {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) return response.body!!.string().trim()
                    failure = IOException("Upload of $key failed: HTTP ${response.code}")
                }
            } catch (e: IOException) {
                failure = e
            }
        }
        throw failure ?: IOException("Upload of $key failed")
    }
}
