/*
 * Declares what the sign-in flow needs from outside: network and Play services state, update
 * checks, error texts, server alerts, the provider sign-ins, integrity and age checks, analytics
 * and socket control. Sign-ins and the integrity and age checks report through callbacks, not
 * return values. The user passed to onSuccess may be null.
 */
package com.mivavan.chat.app.ui.register

import com.facebook.AccessToken
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.data.entity.SafeNet
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.entity.UserConfig
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal interface RegisterDependencies {
    val accountDisconnectedEvents: Flow<Boolean>
    val isNetworkOnline: Boolean
    val isGooglePlayAvailable: Boolean

    /**
     * The result is nullable, and verifyIntegrity also accepts it as its loginMethods argument.
     */
    suspend fun fetchLoginMethods(): LoginMethods?
    fun needUpdateRegister(): Boolean
    /**
     * There are two update checks: one for registration and one general.
     */
    fun needUpdate(): Boolean
    val registerGenericErrorMessage: String
    val registerInternetMessage: String
    val registerEmailErrorMessage: String
    val registerGooglePlayMessage: String

    val serverAlerts: Flow<ServerAlert>
    fun removeAlert(name: String)

    /**
     * Takes the signed-in user and a method string, such as the one getLoginMethod returns. The
     * answer may be null.
     */
    suspend fun accountDeletionStatus(user: RegisterAuthUser, method: String?): AccountDeletionStatus?
    val userCreatedEvents: Flow<Boolean>
    fun deviceBanMessage(banUntil: Date?): String

    /**
     * The config of the profile that the server created or returned at registration, or null.
     */
    fun registeredUserConfig(): UserConfig?

    fun signInWithGoogle(
        credential: GoogleIdTokenCredential,
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    )

    /**
     * Same callback shape as signInWithGoogle. RegisterActivity passes either the token from
     * LoginManager or a current token that has not expired.
     */
    fun signInWithFacebook(
        token: AccessToken,
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    )

    fun signInWithEmail(
        email: String,
        password: String,
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    )

    fun signOut()

    /**
     * Needs no credential and reports through the same two callbacks as the provider sign-ins.
     */
    fun signInAnonymously(
        onSuccess: (RegisterAuthUser?) -> Unit,
        onFailure: (Throwable?) -> Unit
    )

    fun trackLogin(method: String?)
    fun trackSignUp(method: String?)

    fun ensureMessagingSubscription()
    /**
     * Suspends and answers with a Boolean. Its inputs are the possibly null user from a sign-in
     * callback and a SafeNet.
     */
    suspend fun finalizeRegistration(user: RegisterAuthUser?, safeNet: SafeNet?): Boolean

    fun getLoginMethod(user: RegisterAuthUser): String?

    fun receiveConfig(configs: List<ServerConfig>?)
    fun deleteAllConfigs()

    /**
     * Suspends yet reports through callbacks: onSuccess gets a possibly null SafeNet, and onError
     * gets a message string.
     */
    suspend fun verifyIntegrity(
        cachedSafeNet: SafeNet?,
        loginMethods: LoginMethods?,
        onSuccess: (SafeNet?) -> Unit,
        onError: (String) -> Unit
    )

    fun reconnectSocketIfAuthenticated()
    fun disconnect()
    fun fullDisconnect()
    fun logException(error: Throwable?)

    /**
     * Runs in the scope the caller gives. onBlocked carries an optional message.
     */
    fun verifyAgeSignals(
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onBlocked: (String?) -> Unit
    )
}
