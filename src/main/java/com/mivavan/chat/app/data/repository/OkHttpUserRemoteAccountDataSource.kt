package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.util.AppConstants
import com.mivavan.chat.app.util.AppUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Blocking GET requests to AppConstants.URL_WEB, answered with JSON read through AppUtils.gson():
 * /login/methods, and /account/deletion-status/<firebase uid> with the ID token in the "token"
 * header and the login method in "lm". Call it off the main thread.
 */
@Singleton
class OkHttpUserRemoteAccountDataSource @Inject constructor() : UserRemoteAccountDataSource {

    /**
     * Connect, read and write each give up after 15 seconds.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * The body of a successful answer, or null for any other status or an empty body.
     */
    @Throws(IOException::class)
    private fun get(request: Request): String? {
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            return response.body?.string()?.takeIf { it.isNotBlank() }
        }
    }

    @Throws(IOException::class)
    override fun fetchLoginMethods(): LoginMethods? {
        val request = Request.Builder()
            .url(AppConstants.URL_WEB + "/login/methods")
            .get()
            .build()
        return get(request)?.let { AppUtils.gson().fromJson(it, LoginMethods::class.java) }
    }

    override fun fetchAccountDeletionStatus(
        firebaseToken: String,
        firebaseUid: String,
        loginMethod: String
    ): AccountDeletionStatus? {
        return try {
            val url = AppConstants.URL_WEB.toHttpUrl().newBuilder()
                .addPathSegments("account/deletion-status")
                .addPathSegment(firebaseUid)
                .build()
            val request = Request.Builder()
                .url(url)
                .header("token", firebaseToken)
                .header("lm", loginMethod)
                .get()
                .build()
            get(request)?.let { AppUtils.gson().fromJson(it, AccountDeletionStatus::class.java) }
        } catch (e: Exception) {
            AppUtils.logException(e)
            null
        }
    }
}
