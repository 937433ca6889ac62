/*
 * Posts an event and its message as a form to the web server's reply endpoint. The user's ID token
 * is fetched asynchronously, and the token task's completion listener launches a coroutine on the
 * runtime that builds and executes the request synchronously. Each failure path hands control back
 * to the caller through retry with the count raised by one, until the limit of three is reached.
 */
package com.mivavan.chat.app.data.repository

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.mivavan.chat.app.util.AppConstants
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Sends socket events over HTTP, authenticated with the current user's Firebase ID token.
 */
internal class FirebaseSocketHttpMessageSender(
    private val runtime: SocketRepositoryRuntime = DefaultSocketRepositoryRuntime,
    private val httpClient: OkHttpClient = defaultClient()
) : SocketHttpMessageSender {

    /**
     * retryCount is the attempts already made. retry is called with retryCount + 1 only while
     * retryCount is below 3, so a call with 0 can lead to attempts 1, 2 and 3, and a call with 3
     * never retries. With no signed-in user nothing is sent and no retry happens.
     */
    override fun send(event: String, message: String, retryCount: Int, retry: (Int) -> Unit) {
        try {
            // Passing false lets Firebase return a cached token instead of forcing a refresh.
            FirebaseAuth.getInstance().currentUser?.let { user ->
                user.getIdToken(false)
                    ?.addOnCompleteListener { task ->
                        runtime.launch {
                            try {
                                // A failed token task or a missing token skips the request and
                                // goes straight to the retry check.
                                if (task.isSuccessful && task.result != null && task.result.token != null) {
                                    val formBody = FormBody.Builder()
                                        .add("uid", user.uid)
                                        .add("tk", task.result.token!!)
                                        .add("ev", event)
                                        .add("msg", message)
                                        .build()

                                    val request = Request.Builder()
                                        .url(AppConstants.URL_WEB + "/msg/reply")
                                        .post(formBody)
                                        .build()

                                    // use closes the response after its body has been read for the
                                    // debug log.
                                    httpClient.newCall(request).execute().use { response ->
                                        Log.d(TAG, "Response http:${response.body?.string()}")
                                    }
                                } else if (retryCount < MAX_RETRY_COUNT) {
                                    retry(retryCount + 1)
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "Error sendHttpMessage", e)
                                if (retryCount < MAX_RETRY_COUNT) {
                                    retry(retryCount + 1)
                                }
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            // This outer catch covers exceptions thrown while starting the token request. Failures
            // inside the coroutine are handled by the inner catch.
            Log.e(TAG, "Error sendHttpMessage", e)
            if (retryCount < MAX_RETRY_COUNT) {
                retry(retryCount + 1)
            }
        }
    }

    companion object {
        private const val TAG = "SocketOnlineSingleton"
        private const val MAX_RETRY_COUNT = 3

        /**
         * 15-second read, connect and write timeouts bound each blocking execute call.
         */
        private fun defaultClient(): OkHttpClient = OkHttpClient.Builder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
