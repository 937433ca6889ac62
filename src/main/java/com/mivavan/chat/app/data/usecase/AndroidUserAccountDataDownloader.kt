/*
 * Schedules a download of account data for the given user id through the system DownloadManager,
 * authenticating the request with the signed-in Firebase user's ID token. Failures from any step
 * come back as Result.failure rather than being thrown, and success carries the id the
 * DownloadManager assigns.
 */
package com.mivavan.chat.app.data.usecase

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import com.google.firebase.auth.FirebaseAuth
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.util.AppConstants

import kotlinx.coroutines.tasks.await

/**
 * Android implementation of [UserAccountDataDownloader].
 */
internal object AndroidUserAccountDataDownloader : UserAccountDataDownloader {
    override suspend fun schedule(userId: String): Result<Long> {
        // With no signed-in user, this fails early with an IllegalStateException holding the
        // localized error text, before any token or request is built.
        val user = FirebaseAuth.getInstance().currentUser ?: return Result.failure(
            IllegalStateException(MyApplication.instance.getString(R.string.error))
        )
        val tokenResult = try {
            // Passing false skips a forced token refresh; await suspends until the Firebase task
            // finishes and rethrows its failure, which is caught below.
            user.getIdToken(false).await()
        } catch (exception: Exception) {
            return Result.failure(exception)
        }

        return try {
            val uri = Uri.parse(AppConstants.URL_WEB + "/account/data/" + userId)
            val downloadManager = MyApplication.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The file is saved to the public Downloads folder under a fixed name, and the
            // notification stays visible after completion.
            val request = DownloadManager.Request(uri)
                .setTitle("randochat_account.zip")
                .setDescription(MyApplication.instance.getText(R.string.download_account_data))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "randochat_account.zip")
                .setAllowedOverMetered(true)
                .addRequestHeader("token", tokenResult.token)
                .addRequestHeader("os", "android")
                .addRequestHeader("vs", "209")
            // Any exception from parsing the URI, getting the service or enqueueing is returned as
            // a failure.
            Result.success(downloadManager.enqueue(request))
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
