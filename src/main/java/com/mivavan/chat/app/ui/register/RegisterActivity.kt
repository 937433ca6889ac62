package com.mivavan.chat.app.ui.register

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.talks.TalkListActivity
import com.mivavan.chat.app.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The sign-in screen. It asks for the three agreements before any sign-in, gets the Google
 * credential through the Credential Manager and the Facebook token through LoginManager, opens the
 * terms and the Play Store, and opens the talk list once the server created the profile.
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    private val viewModel: RegisterViewModel by viewModels()

    /**
     * The message dialog of the route; null shows none.
     */
    private var messageRes: Int? by mutableStateOf(null)

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    viewModel.signInWithFacebook(result.accessToken)
                }

                override fun onCancel() {
                    viewModel.onProviderSignInCancelled()
                }

                override fun onError(error: FacebookException) {
                    viewModel.onProviderSignInFailed(error)
                }
            }
        )
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.providerSignInRequests.collect { btn -> onProviderSignIn(btn) } }
                launch { viewModel.registered.collect { openTalkList() } }
            }
        }
        setContent {
            RegisterRoute(
                model = viewModel,
                onContinueClick = { btn, agreements -> onContinueClick(btn, agreements) },
                onTermsLinkClick = { openTerms() },
                onEmailSignUp = { viewModel.showEmailDialog() },
                onRetry = { onRetry() },
                onAlertAck = { name -> viewModel.removeAlert(name) },
                onServerAlertDismiss = { viewModel.dismissServerAlert() },
                onEmailDialogDismissed = { viewModel.dismissEmailDialog() },
                onEmailLogin = { email, password -> viewModel.onEmailLogin(email, password) },
                onDeleteAccountConfirm = { viewModel.continueAccountDeletion() },
                onDeleteAccountCancel = { viewModel.keepAccount() },
                messageRes = messageRes,
                onMessageDialogDismiss = { messageRes = null },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so an update requirement that appears or ends while the app
        // is in the background is picked up.
        viewModel.verifyAppVersion()
    }

    override fun onDestroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
        super.onDestroy()
    }

    /**
     * No sign-in starts before all three agreements are accepted; the first one missing is named
     * in the message dialog.
     */
    private fun onContinueClick(btn: ContinueBtn, agreements: RegisterAgreements) {
        messageRes = when {
            !agreements.allowInappropriateContent -> R.string.register_inappropriate
            !agreements.isOfAge -> R.string.register_minors
            !agreements.termsAccepted -> R.string.register_checkbox_terms
            else -> null
        }
        if (messageRes == null) viewModel.onContinueBtn(btn)
    }

    /**
     * The force-update dialog and the age-check alert share this callback: while an update is
     * required it opens the Play Store, otherwise it runs the last sign-in again.
     */
    private fun onRetry() {
        if (viewModel.needUpdateApp.value == true) openPlayStore() else viewModel.retry()
    }

    private fun onProviderSignIn(btn: ContinueBtn) {
        when (btn) {
            ContinueBtn.GOOGLE -> signInWithGoogle()
            ContinueBtn.FACEBOOK -> signInWithFacebook()
            ContinueBtn.ANONYMOUS -> Unit
        }
    }

    /**
     * Asks the Credential Manager for a Google ID token for this app's web client id and hands it
     * to the view model. Closing the picker is a cancel; any other failure is an error.
     */
    private fun signInWithGoogle() {
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(getString(R.string.default_web_client_id))
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        lifecycleScope.launch {
            try {
                val credential = CredentialManager.create(this@RegisterActivity)
                    .awaitCredential(this@RegisterActivity, request)
                    .credential
                if (credential is CustomCredential &&
                    credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
                ) {
                    viewModel.signInWithGoogle(GoogleIdTokenCredential.createFrom(credential.data))
                } else {
                    viewModel.onProviderSignInFailed(null)
                }
            } catch (e: GetCredentialCancellationException) {
                viewModel.onProviderSignInCancelled()
            } catch (e: CancellationException) {
                viewModel.onProviderSignInCancelled()
                throw e
            } catch (e: Exception) {
                viewModel.onProviderSignInFailed(e)
            }
        }
    }

    /**
     * A current Facebook token is used as it is; without one LoginManager asks for the email and
     * public profile and answers through the callback registered in onCreate.
     */
    private fun signInWithFacebook() {
        val token = AccessToken.getCurrentAccessToken()
        if (token != null && !token.isExpired) {
            viewModel.signInWithFacebook(token)
        } else {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, callbackManager, listOf("email", "public_profile"))
        }
    }

    /**
     * The talk list replaces the whole task, so back does not return here.
     */
    private fun openTalkList() {
        val intent = Intent(this, TalkListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun openTerms() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL)))
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage, e)
        }
    }

    private fun openPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL)))
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private companion object {
        const val TAG = "RegisterActivity"
        const val TERMS_URL = "https://www.chatapp.example/privacy-policy.html"
        const val PLAY_STORE_URL =
            "https://play.google.com/store/apps/details?id=com.mivavan.chat.app"
    }
}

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
