/*
 * Connects the socket session to Firebase Auth. One path forces a fresh ID token and stores it
 * through FirebaseUseCase. The other reloads the current user to decide between retrying and
 * reporting the account as missing. Callbacks run from Firebase task listeners or from an IO
 * coroutine, not on the caller's thread.
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.GetTokenResult
import com.mivavan.chat.app.util.AppCoroutineScope
import kotlinx.coroutines.Dispatchers

class FirebaseSocketSessionAuthGateway(
    private val firebaseUseCase: FirebaseUseCase
) : SocketSessionAuthGateway {

    private val firebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    override fun refreshToken(
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // With no signed-in user, neither callback is called.
        val firebaseUser = firebaseAuth.currentUser ?: return

        firebaseUser
            .getIdToken(true)
            .addOnCompleteListener { task: Task<GetTokenResult> ->
                if (task.isSuccessful) {
                    // onSuccess runs only after the token update finishes.
                    AppCoroutineScope.launch(Dispatchers.IO) {
                        firebaseUseCase.updateFirebaseToken(task)
                        onSuccess()
                    }
                } else {
                    onFailure()
                }
            }
    }

    override fun retryCurrentUser(
        onUserMissing: () -> Unit,
        onRetry: () -> Unit
    ) {
        val firebaseUser = firebaseAuth.currentUser
        firebaseUser?.reload()?.addOnCompleteListener { task ->
            Log.d(TAG, "checkFirebaseUserAndRetry: $task")
            // Only a FirebaseAuthException with code ERROR_USER_NOT_FOUND counts as a missing
            // user. Success, or any other failure, leads to onRetry.
            if (!task.isSuccessful && task.exception is FirebaseAuthException) {
                val firebaseAuthException = task.exception as FirebaseAuthException
                if (ERROR_USER_NOT_FOUND == firebaseAuthException.errorCode) {
                    onUserMissing()
                    return@addOnCompleteListener
                }
            }

            onRetry()
        }

        // Without a current user no reload starts, so the missing-user callback is called directly
        // here.
        if (firebaseUser == null) {
            onUserMissing()
        }
    }

    private companion object {
        private const val TAG = "SocketSessionUseCase"
        private const val ERROR_USER_NOT_FOUND = "ERROR_USER_NOT_FOUND"
    }
}
