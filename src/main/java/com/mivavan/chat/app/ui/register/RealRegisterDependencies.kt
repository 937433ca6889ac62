/*
 * Implements the registration screen's dependencies by forwarding to user, config, alert, socket
 * and Firebase use cases, the analytics tracker and the Play Age Signals API. Each sign-in method
 * turns a Firebase auth task into success or failure callbacks through completeAuthTask, which
 * wraps the signed-in user in FirebaseRegisterAuthUser. finalizeRegistration,
 * accountDeletionStatus and getLoginMethod later unwrap that type again. The age check starts at
 * verifyAgeSignals and runs through checkAgeSignals, which can relaunch itself after a delay on
 * certain error codes. A pass calls onSuccess, and any other outcome becomes a localized message
 * from the Application resources passed to onBlocked.
 */
package com.mivavan.chat.app.ui.register

import android.app.Application
import android.text.format.DateFormat
import android.util.Log
import com.facebook.AccessToken
import com.google.android.gms.tasks.Task
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthCredential
import com.mivavan.chat.app.R
import com.mivavan.chat.app.analytics.AnalyticsTracker
import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.data.entity.SafeNet
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.entity.UserConfig
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.usecase.AlertUseCase
import com.mivavan.chat.app.data.usecase.ConfigUseCase
import com.mivavan.chat.app.data.usecase.FirebaseUseCase
import com.mivavan.chat.app.data.usecase.SocketSessionUseCase
import com.mivavan.chat.app.data.usecase.UserUseCase
import com.mivavan.chat.app.util.AppUtils
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Every constructor field is injected and never reassigned, so the class holds no state of its own
 * between calls.
 */
internal class RealRegisterDependencies @Inject constructor(
    private val application: Application,
    private val alertUseCase: AlertUseCase,
    private val userUseCase: UserUseCase,
    private val configUseCase: ConfigUseCase,
    private val socketRepository: SocketRepository,
    private val socketSessionUseCase: SocketSessionUseCase,
    private val firebaseUseCase: FirebaseUseCase,
    private val analyticsTracker: AnalyticsTracker
) : RegisterDependencies {

    /**
     * These flows are read once at construction, so collectors get the same flow instances that
     * userUseCase and alertUseCase expose.
     */
    override val accountDisconnectedEvents: Flow<Boolean> = userUseCase.accountDisconnectedEvent
    override val userCreatedEvents: Flow<Boolean> = userUseCase.userCreatedEvent
    override val serverAlerts: Flow<ServerAlert> = alertUseCase.serverAlert

    /**
     * Custom getters re-read the use case on each access, so a change in Play availability or
     * connectivity shows up without recreating this object.
     */
    override val isGooglePlayAvailable: Boolean get() = userUseCase.isGooglePlayAvailable
    override val isNetworkOnline: Boolean get() = userUseCase.isNetworkOnline
    override fun reconnectSocketIfAuthenticated() {
        val userId = userUseCase.userId
        // A blank user id means no one is signed in, so no socket session is started.
        if (!userId.isBlank()) {
            socketSessionUseCase.onChatForeground(userId)
        }
    }

    override fun disconnect() = socketRepository.disconnect()
    override fun fullDisconnect() = socketRepository.fullDisconnect()

    override fun removeAlert(name: String) = alertUseCase.remove(name)

    override fun signInAnonymously(
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    ) {
        // The result arrives through a task listener rather than suspension, so the callbacks run
        // whenever Firebase completes the task, not before this method returns.
        firebaseUseCase.signInAnonymously()
            .addOnCompleteListener { task -> completeAuthTask(task, onSuccess, onFailure) }
    }

    override fun signInWithFacebook(
        token: AccessToken,
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    ) {
        // Only the raw token string from the Facebook AccessToken is passed to the Firebase
        // credential.
        val credential = FacebookAuthCredential(token.token)
        firebaseUseCase.signInWithCredential(credential)
            .addOnCompleteListener { task -> completeAuthTask(task, onSuccess, onFailure) }
    }

    override fun signInWithEmail(
        email: String,
        password: String,
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    ) {
        firebaseUseCase.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener { task -> completeAuthTask(task, onSuccess, onFailure) }
    }

    override fun signInWithGoogle(
        credential: GoogleIdTokenCredential,
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    ) {
        // Only the Google ID token is supplied; the second credential argument is left null.
        val firebaseCredential =
            GoogleAuthCredential(credential.idToken, null)
        firebaseUseCase.signInWithCredential(firebaseCredential)
            .addOnCompleteListener { task -> completeAuthTask(task, onSuccess, onFailure) }
    }

    override suspend fun fetchLoginMethods() = userUseCase.fetchLoginMethods()

    override suspend fun verifyIntegrity(
        cachedSafeNet: SafeNet?,
        loginMethods: LoginMethods?,
        onSuccess: (SafeNet?) -> Unit,
        onError: (String) -> Unit
    ) = userUseCase.verifyIntegrity(cachedSafeNet, loginMethods, onSuccess, onError)

    override suspend fun finalizeRegistration(
        user: RegisterAuthUser?,
        safeNet: SafeNet?
    ): Boolean {
        // The safe cast means a null user, or one of another RegisterAuthUser type, reaches the
        // use case as a null Firebase user instead of throwing.
        val firebaseUser = (user as? FirebaseRegisterAuthUser)?.firebaseUser
        return userUseCase.finalizeRegistration(firebaseUser, safeNet)
    }

    override suspend fun accountDeletionStatus(
        user: RegisterAuthUser,
        method: String?
    ): AccountDeletionStatus? {
        // Any exception in this block is logged and turned into a null result, including the
        // ClassCastException from the hard cast below when the user is not a
        // FirebaseRegisterAuthUser.
        return try {
            val firebaseUser = (user as FirebaseRegisterAuthUser).firebaseUser
            // Passing false asks Firebase for its current ID token without forcing a refresh,
            // suspending until the task finishes.
            val result = firebaseUser.getIdToken(false).await()
            // A missing token returns null without asking the use case for a deletion status.
            val accessToken = result.token ?: return null
            userUseCase.fetchAccountDeletionStatus(
                accessToken,
                firebaseUser.uid,
                method
            )
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    /**
     * Requires a FirebaseRegisterAuthUser; this cast sits outside any try, so another type throws
     * to the caller.
     */
    override fun getLoginMethod(user: RegisterAuthUser): String? =
        firebaseUseCase.getLoginMethod((user as FirebaseRegisterAuthUser).firebaseUser)

    override fun trackSignUp(method: String?) = analyticsTracker.trackSignUp(method)
    override fun trackLogin(method: String?) = analyticsTracker.trackLogin(method)

    override fun verifyAgeSignals(
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onBlocked: (String?) -> Unit
    ) {
        // Starts with the full retry budget, so one call can make at most three attempts in total.
        checkAgeSignals(scope, AGE_SIGNALS_MAX_RETRIES, onSuccess, onBlocked)
    }

    private fun checkAgeSignals(
        scope: CoroutineScope,
        retriesRemaining: Int,
        onSuccess: () -> Unit,
        onBlocked: (String?) -> Unit
    ) {
        // A new manager and request are built for every attempt, including each retry.
        val ageSignalsManager = AgeSignalsManagerFactory.create(application)
        val request = AgeSignalsRequest.builder().build()

        ageSignalsManager.checkAgeSignals(request)
            .addOnSuccessListener { ageSignalsResult: AgeSignalsResult ->
                val blockMessage = resolveAgeBlockReason(ageSignalsResult)
                if (blockMessage == null) {
                    onSuccess()
                } else {
                    onBlocked(blockMessage)
                }
            }
            .addOnFailureListener { exception ->
                logException(exception)
                // Failures that are not AgeSignalsException get -100, which is both retryable and
                // mapped to its own message below.
                val errorCode =
                    (exception as? AgeSignalsException)?.errorCode ?: -100
                when {
                    // This code is tested before the retry branch, so it lets registration
                    // continue with only a warning log and never retries or blocks.
                    errorCode == -1 -> {
                        Log.w(
                            "RegisterViewModel",
                            "Age Signals API not available. Continuing registration flow."
                        )
                        onSuccess()
                    }

                    // With a budget of 2 and a 300 ms base, the first failure waits 300 ms and
                    // retries with budget 1. A second failure waits 600 ms and retries with budget
                    // 0, and a third failure falls to the blocking branch.
                    shouldRetryAgeSignalsError(errorCode) && retriesRemaining > 0 -> {
                        scope.launch {
                            // Each further attempt waits one more base delay
                            val attemptIndex = AGE_SIGNALS_MAX_RETRIES - retriesRemaining + 1
                            delay(AGE_SIGNALS_RETRY_BASE_DELAY_MS * attemptIndex)
                            checkAgeSignals(
                                scope = scope,
                                retriesRemaining = retriesRemaining - 1,
                                onSuccess = onSuccess,
                                onBlocked = onBlocked
                            )
                        }
                    }

                    else -> {
                        // Reached for non-retryable codes or once the retry budget is exhausted.
                        onBlocked(resolveAgeSignalsErrorMessage(errorCode))
                    }
                }
            }
    }

    private fun completeAuthTask(
        task: Task<AuthResult>,
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    ) {
        // On success the user is read from firebaseUseCase rather than from the task result, and a
        // null current user is passed on as null.
        if (task.isSuccessful) {
            val user = firebaseUseCase.currentUser()
            onSuccess(user?.let { FirebaseRegisterAuthUser(it) })
        } else {
            // task.exception is forwarded as is, so onFailure must accept a null Throwable.
            onFailure(task.exception)
        }
    }

    /**
     * Returns null when the user may proceed and a localized reason when they must be blocked.
     */
    private fun resolveAgeBlockReason(result: AgeSignalsResult): String? {
        // A result with no user status is treated as a pass.
        val status = result.userStatus() ?: return null
        val userAge = result.ageLower()

        return when (status) {
            0 -> null
            // For these statuses, only a known lower age bound under 18 blocks. For example,
            // status 2 with ageLower 13 gives the pending message, while status 2 with ageLower 18
            // or an unknown age passes.
            1, 2, 3, 5 -> {
                if (userAge == null || userAge >= 18) null
                else when (status) {
                    2 ->
                        application.getString(R.string.register_age_signals_pending)

                    3 ->
                        application.getString(R.string.register_age_signals_denied)

                    else -> application.getString(R.string.register_minors)
                }
            }

            // This status blocks whatever the reported age is.
            4 ->
                application.getString(R.string.register_age_signals_unknown)

            else -> {
                // Any status not listed above falls back to the age alone and blocks only when a
                // lower bound under 18 is reported.
                if (userAge != null && userAge < 18) {
                    application.getString(R.string.register_minors)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Maps each known error code to its own string resource, and any code not listed gets the
     * generic age-verification-unavailable message.
     */
    private fun resolveAgeSignalsErrorMessage(errorCode: Int): String {
        return when (errorCode) {
            -100 -> {
                application.getString(R.string.register_age_signals_error_internal)
            }

            -1 -> {
                application.getString(R.string.register_age_signals_error_api_not_available)
            }

            -4 -> {
                application.getString(R.string.register_age_signals_error_play_services_not_found)
            }

            -2 -> {
                application.getString(R.string.register_age_signals_error_play_store_not_found)
            }

            -5 -> {
                application.getString(R.string.register_age_signals_error_cannot_bind)
            }

            -6 -> {
                application.getString(R.string.register_age_signals_error_play_store_outdated)
            }

            -7 -> {
                application.getString(R.string.register_age_signals_error_play_services_outdated)
            }

            -3 -> {
                application.getString(R.string.register_age_signals_error_network)
            }

            -8 -> {
                application.getString(R.string.register_age_signals_error_transient)
            }

            -9 -> {
                application.getString(R.string.register_age_signals_error_app_not_owned)
            }

            -10 -> {
                application.getString(R.string.register_age_signals_error_sdk_outdated)
            }

            else -> {
                application.getString(R.string.register_age_verification_unavailable)
            }
        }
    }

    /**
     * Only these four codes are retried by checkAgeSignals, and only while retries remain.
     */
    private fun shouldRetryAgeSignalsError(errorCode: Int): Boolean {
        return errorCode == -100 ||
            errorCode == -3 ||
            errorCode == -5 ||
            errorCode == -8
    }

    override fun signOut() = firebaseUseCase.signOut()

    override fun needUpdate(): Boolean = configUseCase.needUpdate()
    override fun needUpdateRegister(): Boolean = configUseCase.needUpdateRegister()
    override fun deleteAllConfigs() = configUseCase.deleteAll()
    override fun ensureMessagingSubscription() = userUseCase.ensureMessagingSubscription()

    override fun receiveConfig(configs: List<ServerConfig>?) =
        configUseCase.receiveConfig(configs)

    /**
     * A null date gives the open-ended ban message with no end time.
     */
    override fun deviceBanMessage(banUntil: Date?): String {
        if (banUntil == null) {
            return application.getString(R.string.register_device_ban_active)
        }

        // Date and time use the device's locale and clock settings, then are joined with one space
        // as the argument of the until message.
        val date = DateFormat.getDateFormat(application).format(banUntil)
        val time = DateFormat.getTimeFormat(application).format(banUntil)

        return application.getString(R.string.register_device_ban_active_until, "$date $time")
    }

    /**
     * Reads the stored user each time and returns its userConfig, which may be null.
     */
    override fun registeredUserConfig(): UserConfig? = userUseCase.getUser().userConfig

    /**
     * These getters resolve the string resource on every access instead of caching it.
     */
    override val registerGenericErrorMessage: String
        get() = application.getString(R.string.register_error_generic)

    override val registerEmailErrorMessage: String
        get() = application.getString(R.string.register_email_error)

    override val registerGooglePlayMessage: String
        get() = application.getString(R.string.register_google_play)

    override val registerInternetMessage: String
        get() = application.getString(R.string.register_internet)

    /**
     * Forwards to the shared AppUtils logger, which the auth and age-signal failure paths in this
     * class also use.
     */
    override fun logException(error: Throwable?) {
        AppUtils.logException(error)
    }

    companion object {
        private const val AGE_SIGNALS_MAX_RETRIES = 2
        private const val AGE_SIGNALS_RETRY_BASE_DELAY_MS = 300L
        private const val AGE_ADULT = 18
    }
}
