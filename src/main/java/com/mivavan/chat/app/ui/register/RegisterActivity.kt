package com.mivavan.chat.app.ui.register

import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the credential callback fires. The callback runs on the activity's main-thread
 * executor.
 */
private suspend fun CredentialManager.awaitCredential(
    activity: RegisterActivity,
    request: GetCredentialRequest,
): GetCredentialResponse = suspendCancellableCoroutine { continuation ->
    getCredentialAsync(
        context = activity,
        request = request,
        cancellationSignal = null,
        executor = ContextCompat.getMainExecutor(activity),
        callback = object : CredentialManagerCallback<
                GetCredentialResponse, GetCredentialException> {
            override fun onResult(result: GetCredentialResponse) {
                // A result arriving after the coroutine was cancelled is dropped instead of being
                // resumed.
                if (continuation.isActive) continuation.resume(result)
            }

            override fun onError(e: GetCredentialException) {
                if (continuation.isActive) continuation.resumeWithException(e)
            }
        }
    )
    // No cancellation signal is passed, so cancelling the coroutine does not stop the request
    // itself.
    continuation.invokeOnCancellation { }
}
