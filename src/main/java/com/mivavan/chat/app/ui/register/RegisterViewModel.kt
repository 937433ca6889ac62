package com.mivavan.chat.app.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.data.entity.SafeNet
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.ui.common.UiNotifier
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sign-in and registration. Every sign-in, whatever its method, first passes the same checks in
 * this order: network, Google Play services, force update, Play Age Signals, Play Integrity. Only
 * then does it sign in; the signed-in user is checked for a pending account deletion, the
 * registration is finalized and the socket connected, and the server's "created profile" answer
 * ends the screen through [registered].
 */
class RegisterViewModel @Inject internal constructor(
    private val dependencies: RegisterDependencies,
    private val dispatchers: AppDispatchers,
) : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _needUpdateApp = MutableLiveData<Boolean>()
    val needUpdateApp: LiveData<Boolean> = _needUpdateApp

    private val _serverAlert = MutableLiveData<ServerAlert?>()
    val serverAlert: LiveData<ServerAlert?> = _serverAlert

    private val _emailDialogState = MutableLiveData<EmailDialogState?>()
    val emailDialogState: LiveData<EmailDialogState?> = _emailDialogState

    /**
     * Non-null while the signed-in account has a pending deletion and the user has not yet chosen
     * to keep it or let the deletion go on.
     */
    private val _accountDeletionConfirmation = MutableLiveData<AccountDeletionStatus?>()
    val accountDeletionConfirmation: LiveData<AccountDeletionStatus?> =
        _accountDeletionConfirmation

    /**
     * True only once the server's login methods allow anonymous sign-in.
     */
    private val _showAnonymousOption = MutableLiveData(false)
    val showAnonymousOption: LiveData<Boolean> = _showAnonymousOption

    /**
     * GOOGLE or FACEBOOK once the checks passed: the activity then gets the credential and hands
     * it to [signInWithGoogle] or [signInWithFacebook]. Buffered until the activity collects it.
     */
    private val providerSignInChannel = Channel<ContinueBtn>(Channel.BUFFERED)
    val providerSignInRequests: Flow<ContinueBtn> = providerSignInChannel.receiveAsFlow()

    /**
     * Emits once the server created the profile; the activity then opens the talk list.
     */
    private val registeredChannel = Channel<Unit>(Channel.BUFFERED)
    val registered: Flow<Unit> = registeredChannel.receiveAsFlow()

    private var loginMethods: LoginMethods? = null

    /**
     * The last integrity result, handed back to the next integrity check and to the registration.
     */
    private var cachedSafeNet: SafeNet? = null

    /**
     * The signed-in user waiting for the account-deletion answer.
     */
    private var pendingUser: RegisterAuthUser? = null

    /**
     * Set once the registration is finalized, so only a "created profile" answer that belongs to
     * it ends the screen.
     */
    private var awaitingProfile = false

    /**
     * The last sign-in attempt, run again by [retry].
     */
    private var lastAttempt: (() -> Unit)? = null

    init {
        // Collection starts at once, so nothing emitted after construction is missed.
        viewModelScope.launch(dispatchers.main, start = CoroutineStart.UNDISPATCHED) {
            dependencies.accountDisconnectedEvents.collect { disconnected ->
                if (disconnected) onAccountDisconnected()
            }
        }
        viewModelScope.launch(dispatchers.main, start = CoroutineStart.UNDISPATCHED) {
            dependencies.serverAlerts.collect { alert -> _serverAlert.value = alert }
        }
        viewModelScope.launch(dispatchers.main, start = CoroutineStart.UNDISPATCHED) {
            dependencies.userCreatedEvents.collect { created -> onUserCreated(created) }
        }
        viewModelScope.launch(dispatchers.main) {
            fetchLoginMethods()?.let { applyLoginMethods(it) }
        }
    }

    /**
     * A continue button of the screen. ANONYMOUS is refused while the login methods do not allow
     * it; GOOGLE and FACEBOOK ask the activity for a credential once the checks passed.
     */
    fun onContinueBtn(btn: ContinueBtn) {
        if (btn == ContinueBtn.ANONYMOUS && loginMethods?.isAnonymous != true) return
        startRegistration {
            when (btn) {
                ContinueBtn.ANONYMOUS -> dependencies.signInAnonymously(
                    onSuccess = { user -> onMain { onSignedIn(user) } },
                    onFailure = { error -> onMain { onSignInFailed(error) } },
                )

                ContinueBtn.GOOGLE, ContinueBtn.FACEBOOK -> providerSignInChannel.trySend(btn)
            }
        }
    }

    fun signInWithGoogle(credential: GoogleIdTokenCredential) {
        dependencies.signInWithGoogle(
            credential,
            onSuccess = { user -> onMain { onSignedIn(user) } },
            onFailure = { error -> onMain { onSignInFailed(error) } },
        )
    }

    fun signInWithFacebook(token: AccessToken) {
        dependencies.signInWithFacebook(
            token,
            onSuccess = { user -> onMain { onSignedIn(user) } },
            onFailure = { error -> onMain { onSignInFailed(error) } },
        )
    }

    /**
     * The user closed the Google or Facebook sign-in without choosing an account.
     */
    fun onProviderSignInCancelled() {
        _loading.value = false
    }

    fun onProviderSignInFailed(error: Throwable?) {
        onSignInFailed(error)
    }

    fun showEmailDialog() {
        _emailDialogState.value = EmailDialogState()
    }

    fun dismissEmailDialog() {
        _emailDialogState.value = null
    }

    /**
     * An empty email or password is refused and the dialog stays open with the email error.
     * Otherwise the dialog closes and the sign-in goes through the checks; a failed sign-in opens
     * the dialog again with what was typed and the error.
     */
    fun onEmailLogin(email: String, password: String) {
        if (email.isBlank() || password.isBlank()) {
            _emailDialogState.value =
                EmailDialogState(email, password, dependencies.registerEmailErrorMessage)
            return
        }
        _emailDialogState.value = null
        startRegistration {
            dependencies.signInWithEmail(
                email.trim(),
                password,
                onSuccess = { user -> onMain { onSignedIn(user) } },
                onFailure = { error ->
                    onMain {
                        dependencies.logException(error)
                        _loading.value = false
                        _emailDialogState.value =
                            EmailDialogState(email, password, dependencies.registerEmailErrorMessage)
                    }
                },
            )
        }
    }

    /**
     * Keep the account: the registration goes on, and creating the profile again ends the
     * pending deletion.
     */
    fun keepAccount() {
        val user = pendingUser ?: return
        pendingUser = null
        _accountDeletionConfirmation.value = null
        finalizeRegistration(user)
    }

    /**
     * Let the deletion go on: the user is signed out and stays on this screen.
     */
    fun continueAccountDeletion() {
        pendingUser = null
        _accountDeletionConfirmation.value = null
        _loading.value = false
        dependencies.signOut()
    }

    /**
     * Runs the last sign-in attempt again, checks included.
     */
    fun retry() {
        lastAttempt?.invoke()
    }

    fun removeAlert(name: String) {
        viewModelScope.launch(dispatchers.io) {
            dependencies.removeAlert(name)
        }
    }

    fun dismissServerAlert() {
        _serverAlert.value = null
    }

    /**
     * Shows the force-update dialog while the server's minimum versions are above this app's, and
     * hides it once they are not.
     */
    fun verifyAppVersion() {
        viewModelScope.launch(dispatchers.main) {
            _needUpdateApp.value = withContext(dispatchers.io) { requiresUpdate() }
        }
    }

    private fun startRegistration(signIn: () -> Unit) {
        lastAttempt = { startRegistration(signIn) }
        if (_loading.value == true) return
        if (!dependencies.isNetworkOnline) {
            UiNotifier.show(dependencies.registerInternetMessage)
            return
        }
        if (!dependencies.isGooglePlayAvailable) {
            UiNotifier.show(dependencies.registerGooglePlayMessage)
            return
        }
        _loading.value = true
        viewModelScope.launch(dispatchers.main) {
            val methods = loginMethods ?: fetchLoginMethods()?.also { applyLoginMethods(it) }
            if (methods == null) {
                fail(dependencies.registerInternetMessage)
                return@launch
            }
            if (withContext(dispatchers.io) { requiresUpdate() }) {
                _loading.value = false
                _needUpdateApp.value = true
                return@launch
            }
            dependencies.verifyAgeSignals(
                scope = viewModelScope,
                onSuccess = { onMain { verifyIntegrity(methods, signIn) } },
                onBlocked = { message -> onMain { onAgeBlocked(message) } },
            )
        }
    }

    private fun verifyIntegrity(methods: LoginMethods, signIn: () -> Unit) {
        viewModelScope.launch(dispatchers.main) {
            try {
                dependencies.verifyIntegrity(
                    cachedSafeNet,
                    methods,
                    onSuccess = { safeNet ->
                        onMain {
                            cachedSafeNet = safeNet
                            signIn()
                        }
                    },
                    onError = { message -> onMain { fail(message) } },
                )
            } catch (e: Exception) {
                dependencies.logException(e)
                fail(dependencies.registerGenericErrorMessage)
            }
        }
    }

    /**
     * The age check blocked the registration. Its message is shown as the "age_signals_unknown"
     * alert, whose confirmation runs the attempt again.
     */
    private fun onAgeBlocked(message: String?) {
        _loading.value = false
        _serverAlert.value = ServerAlert(
            AGE_SIGNALS_ALERT,
            message ?: dependencies.registerGenericErrorMessage
        )
    }

    /**
     * A pending account deletion is asked about before anything else; without one the
     * registration is finalized.
     */
    private fun onSignedIn(user: RegisterAuthUser?) {
        if (user == null) {
            fail(dependencies.registerGenericErrorMessage)
            return
        }
        viewModelScope.launch(dispatchers.main) {
            val method = dependencies.getLoginMethod(user)
            val status = withContext(dispatchers.io) {
                dependencies.accountDeletionStatus(user, method)
            }
            if (status?.deleteAt != null) {
                pendingUser = user
                _loading.value = false
                _accountDeletionConfirmation.value = status
            } else {
                finalizeRegistration(user)
            }
        }
    }

    /**
     * Closes any open socket and stores the server configs of the login methods for the new
     * session, then registers the user with the last integrity result and connects the socket;
     * the server's "created profile" answer arrives through userCreatedEvents.
     */
    private fun finalizeRegistration(user: RegisterAuthUser) {
        _loading.value = true
        viewModelScope.launch(dispatchers.main) {
            val method = dependencies.getLoginMethod(user)
            // A user whose account was created by this sign-in signs up; anyone else logs in.
            if (user.creationTimestamp == user.lastSignInTimestamp) {
                dependencies.trackSignUp(method)
            } else {
                dependencies.trackLogin(method)
            }
            val finalized = try {
                withContext(dispatchers.io) {
                    // Any socket still open is closed before the new profile is queued, so the
                    // profile and its answer go over the new user's socket.
                    dependencies.disconnect()
                    dependencies.deleteAllConfigs()
                    dependencies.receiveConfig(loginMethods?.configs)
                    dependencies.ensureMessagingSubscription()
                    dependencies.finalizeRegistration(user, cachedSafeNet)
                }
            } catch (e: Exception) {
                dependencies.logException(e)
                false
            }
            if (!finalized) {
                dependencies.signOut()
                fail(dependencies.registerGenericErrorMessage)
                return@launch
            }
            awaitingProfile = true
            withContext(dispatchers.io) {
                dependencies.reconnectSocketIfAuthenticated()
            }
        }
    }

    /**
     * Only the answer to this screen's registration counts. A refused profile signs the user out;
     * a banned one shows the device ban and goes no further.
     */
    private fun onUserCreated(created: Boolean) {
        if (!awaitingProfile) return
        awaitingProfile = false
        _loading.value = false
        val config = if (created) dependencies.registeredUserConfig() else null
        if (config?.isBanned == true) {
            _serverAlert.value = ServerAlert(DEVICE_BAN_ALERT, dependencies.deviceBanMessage(config.bannedTime))
        } else if (created) {
            registeredChannel.trySend(Unit)
        } else {
            dependencies.signOut()
            UiNotifier.show(dependencies.registerGenericErrorMessage)
        }
    }

    /**
     * The server ended the account's session: the registration stops, the socket closes for good
     * and the user is signed out.
     */
    private fun onAccountDisconnected() {
        awaitingProfile = false
        pendingUser = null
        _loading.value = false
        _accountDeletionConfirmation.value = null
        viewModelScope.launch(dispatchers.io) {
            dependencies.fullDisconnect()
        }
        dependencies.signOut()
    }

    private fun onSignInFailed(error: Throwable?) {
        dependencies.logException(error)
        fail(dependencies.registerGenericErrorMessage)
    }

    private fun fail(message: String) {
        _loading.value = false
        UiNotifier.show(message)
    }

    /**
     * The allowed sign-in methods, or null when the server could not be reached.
     */
    private suspend fun fetchLoginMethods(): LoginMethods? =
        try {
            withContext(dispatchers.io) { dependencies.fetchLoginMethods() }
        } catch (e: Exception) {
            dependencies.logException(e)
            null
        }

    /**
     * Shows the anonymous option as the server allows it, stores the server configs and checks
     * them for a required update.
     */
    private suspend fun applyLoginMethods(methods: LoginMethods) {
        loginMethods = methods
        _showAnonymousOption.value = methods.isAnonymous
        _needUpdateApp.value = withContext(dispatchers.io) {
            dependencies.receiveConfig(methods.configs)
            requiresUpdate()
        }
    }

    private fun requiresUpdate(): Boolean =
        dependencies.needUpdateRegister() || dependencies.needUpdate()

    /**
     * Dependency callbacks may come on any thread; LiveData is set on the main one.
     */
    private fun onMain(block: () -> Unit) {
        viewModelScope.launch(dispatchers.main) { block() }
    }

    companion object {
        /**
         * Name of the alert that shows an age-check block; confirming it retries.
         */
        const val AGE_SIGNALS_ALERT = "age_signals_unknown"

        /**
         * Name of the alert that shows the device ban of a banned profile.
         */
        const val DEVICE_BAN_ALERT = "device_ban"
    }
}
