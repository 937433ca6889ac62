/*
 * Wraps the FirebaseAuth singleton for sign-in, sign-out and login-method lookup, and mirrors the
 * user's uid and ID token into the config store under "fire_base_uid" and "fire_base_token".
 * getCachedToken reads the token back from that store, so it returns whatever the last successful
 * updateFirebaseToken wrote, not a fresh token.
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseUseCase
@Inject
constructor(private val configUseCase: ConfigUseCase) {

    fun currentUser() = FirebaseAuth.getInstance().currentUser

    fun getCachedToken() = configUseCase.getConfig("fire_base_token")

    // A null user is treated as anonymous and yields "anonymous". If any exception is thrown while
    // reading the user, it is logged and the method returns "firebase".
    fun getLoginMethod(mUser: FirebaseUser?): String {
        return try {
            val isAnonymous = mUser?.isAnonymous ?: true

            val providerId =
                when {
                    isAnonymous -> null
                    mUser != null ->
                        mUser.providerId

                    else -> null
                }

            val providerIdList =
                if (isAnonymous) emptyList() else mUser!!.providerData.map { it.providerId }

            resolveFirebaseLoginMethod(
                isAnonymous = isAnonymous,
                userProviderId = providerId,
                providerIds = providerIdList)
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            "firebase"
        }
    }

    fun signInAnonymously(): Task<AuthResult> = FirebaseAuth.getInstance().signInAnonymously()

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
            FirebaseAuth.getInstance().signInWithCredential(credential)

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)

    fun signOut() = FirebaseAuth.getInstance().signOut()

    // Runs only when there is a signed-in user and the token task succeeded with a result.
    // Otherwise nothing is stored and the cached values stay as they were.
    fun updateFirebaseToken(task: Task<GetTokenResult>) {
        try {
            FirebaseAuth.getInstance().currentUser?.let { user ->
                if (task.isSuccessful && task.result != null) {
                    val uid = user.uid
                    val uidConfig = configUseCase.getConfig("fire_base_uid")
                    // Each value is written only when it differs from the stored one, so repeated
                    // token refreshes with unchanged data cause no writes.
                    if (uidConfig != uid) {
                        configUseCase.upsert("fire_base_uid", uid)
                    }
                    // A null token is stored as an empty string.
                    val token = task.result?.token ?: ""
                    if (configUseCase.getConfig("fire_base_token") != token) {
                        configUseCase.upsert("fire_base_token", token)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage, e)
            AppUtils.logException(e)
        }
    }

    companion object {
        private const val TAG = "FirebaseUseCase"
    }
}
