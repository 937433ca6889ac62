/*
 * Implements many single-method callback interfaces from different libraries in one class, holding
 * two untyped values t0 and t1 that each callback casts to the types it needs. The interface
 * method the caller invokes decides what t0 and t1 must be, and a few methods also switch on mode
 * to choose among several targets. An instance is therefore only usable for the callback it was
 * built for: invoking a different interface method casts t0 and t1 to other types and fails with
 * ClassCastException. Most methods forward to code elsewhere, but the credential failure handler
 * builds its error itself and posts it to an executor.
 */
package unnamed

import android.content.Intent
import android.os.Trace
import android.view.MotionEvent

import androidx.arch.core.util.Function
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.core.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.publickeycredential.SignalCredentialRateLimitExceededException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialStateException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialUnknownException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.CredentialProviderBaseController
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import androidx.transition.Transition

import com.applovin.mediation.ads.MaxAppOpenAd
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.ads.mediation.applovin.AppLovinInitializer
import com.google.ads.mediation.applovin.AppLovinWaterfallAppOpenAd
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.zzd
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.mivavan.chat.app.data.usecase.FirebaseSocketSessionAuthGateway
import com.mivavan.chat.app.ui.talks.TalkListActivity

import java.io.File
import java.util.HashMap
import java.util.concurrent.Executor

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

/**
 * mode is read only by the two-argument a, execute, onComplete and onFailure; the other callbacks
 * ignore it and depend on t0 and t1 alone.
 */
class MultiListener(
    val mode: Int,
    val t0: Any?,
    val t1: Any?
) : AppLovinInitializer.OnInitializeSuccessListener,
    ViewIndexingTrigger.OnShakeListener,
    ComponentFactory<Any?>,
    OnFailureListener,
    OnCompleteListener<Any?>,
    CancellationSignal.OnCancelListener,
    PlatformServiceClient.CompletedListener,
    FileDownloadTask.Callback,
    Deferred.DeferredHandler<Any?>,
    TextRangeScopeMeasurePolicy,
    SynchronizationGuard.CriticalSection<Any?>,
    Function<Any?, Any?>,
    com.applovin.impl.w2.a_2,
    com.applovin.impl.v0.c
{

    // Builds the component-factory form with mode 2, flipping the argument order so that t0 is the
    // component and t1 the name, which b() uses as the trace section label.
    constructor(
        name: String ,
        component: Component<*>
    ) : this(2
        ,component
        ,name)

    // After AppLovin initialization, creates a MaxAppOpenAd for the string in t1, registers the
    // waterfall ad t0 as its listener, stores it on t0.c and starts loading it.
    override fun onInitializeSuccess() {
        t0 as AppLovinWaterfallAppOpenAd

        // The non-null assertion makes this callback throw NullPointerException when t0.b is null,
        // and in that case no ad is created or loaded.
        t0.b!!
        t0.c = MaxAppOpenAd(t1 as String?).apply {
            this.setListener(t0)
        }
        t0.c?.loadAd()

    }

    override fun a(markup: com.applovin.impl.v0.b) {
        com.applovin.impl.v0.e(t0 as com.applovin.impl.v0?, t1 as com.applovin.impl.v0.c?, markup)

    }

    // Receives the downloaded file for a ModelManager.TaskHandler, stores the Model from t1 in g
    // and the file in f, then runs h if it is set. Both fields are assigned before h runs, so h
    // sees them; when h is null the handler only keeps the values.
    override fun a(f: File) {
        t0 as ModelManager.TaskHandler
        t1 as Model?

        t0.g = t1
        t0.f = f

        t0.h?.run()

    }


    // Mode 19 routes to g0.a with t1 treated as a list; every other mode routes to j7.a with t1
    // treated as sdk.l.
    override fun a(n: com.applovin.impl.n2, v: com.applovin.impl.v2) {
        when(mode){
            19-> {
                com.applovin.impl.g0.a(t0 as com.applovin.impl.g0?, t1 as List<*>?, n, v)
            }
            else->{
                com.applovin.impl.j7.a(t0 as com.applovin.impl.j7?, t1 as com.applovin.impl.sdk.l?, n, v)
            }
        }

    }

    override fun apply(t: Any?): Any? {
        return com.applovin.impl.sdk.ad.b.z(
            t0 as com.applovin.impl.sdk.ad.b?,
            t1 as MotionEvent?,
            t as com.applovin.impl.m5?
        )
    }

    // Creates the component's instance through t0.f inside a systrace section named by t1. The
    // finally block ends the section even when the factory throws, which keeps beginSection and
    // endSection paired on this thread.
    override fun b(container: ComponentContainer): Any? {
        t0 as Component<*>
        t1 as String

        return try {
            Trace.beginSection(t1)
            t0.f.b(container)
        } finally {
            Trace.endSection()

        }

    }

    // Hands one provider to both deferred handlers, t0 first and then t1; an exception thrown by
    // t0 means t1 is never called.
    override fun c(provider: Provider<Any?>) {
        t0 as Deferred.DeferredHandler<Any?>
        t1 as Deferred.DeferredHandler<Any?>

        t0.c(provider)
        t1.c(provider)

    }

    // Schedules a CodelessTask for t1 on the Facebook SDK executor, but only when the settings in
    // t0 are present with i set and FacebookSdk.d() returns true. Each level is skipped entirely
    // when CrashShieldHandler.a already contains the class or the object, and any error thrown
    // inside is reported to CrashShieldHandler.a instead of propagating.
    override fun d() {
        t0 as FetchedAppSettings?
        t1 as String?

        CodelessManager
        val shieldedObjects = CrashShieldHandler.a
        if (!shieldedObjects.contains(CodelessManager::class.java)) {
            try {
                // A null settings object counts as disabled.
                val indexingEnabled = t0 != null && t0.i
                val sdkFlag = FacebookSdk.d()
                if (indexingEnabled && sdkFlag) {
                    val manager = CodelessManager
                    if (!shieldedObjects.contains(manager)) {
                        try {
                            // Only schedule the check once per process
                            if (!CodelessManager.h) {
                                // The flag is set before the task is submitted, so if execute
                                // throws, the flag stays true and later shakes do not submit the
                                // task again.
                                CodelessManager.h = true
                                FacebookSdk.e().execute(CodelessTask(t1, 0))
                            }
                        } catch (ex: Throwable) {
                            CrashShieldHandler.a(manager, ex)
                        }
                    }
                }
            } catch (ex: Throwable) {
                CrashShieldHandler.a(CodelessManager::class.java, ex)
                return
            }
        }

    }

    // Runs as the guard's critical section with t0 as the Uploader and returns null because the
    // work is done only through side effects.
    override fun execute(): Any? {
        t0 as Uploader


        when(mode)
        {
            16->{
                t1 as Iterable<*>

                // In mode 16 the whole iterable t1 goes to t0.c.l in one call.
                t0.c.l(t1)
            }
            else->{
                t1 as HashMap<String,Int>

                // Each map entry becomes one d call with the count as a long. For example, an
                // entry "x" to 3 becomes d(3L, INVALID_PAYLOD, "x").
                t1.entries.forEach {
                    t0.i.d(
                        it.value.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        it.key
                    )
                }
            }
        }

        return null
    }

    // Cancels the transition t0 before running t1, so t1 runs after the cancel call has already
    // returned.
    override fun onCancel() {
        t0 as Transition
        t1 as Runnable
        t0.cancel()
        t1.run()
    }


    // Mode 7 passes the intent t1 to the service t0, and mode 8 hands both functions and the task
    // to FirebaseSocketSessionAuthGateway.onRetryUserComplete. Any other mode passes t0 as zzd and
    // t1 as the activity to TalkListActivity.onReviewRequestComplete.
    override fun onComplete(task: Task<Any?>) {
        when(mode){
            7->{
                t0 as EnhancedIntentService
                EnhancedIntentService.a
                t0.a(t1 as Intent?)
            }
            8->{
                FirebaseSocketSessionAuthGateway.onRetryUserComplete(t0 as Function0<*>?, t1 as Function0<*>?, task)
            }
            else->{
                TalkListActivity.onReviewRequestComplete(t0 as zzd?, t1 as TalkListActivity?, task)
            }
        }

    }

    // Modes 3 to 6 turn a one-tap failure into a Credential Manager exception for the controller
    // t0. They post it on that controller's executor unless
    // CredentialProviderPlayServicesImpl.Companion.a returns true for the cancellation signal t1,
    // in which case the error is dropped.
    override fun onFailure(e: Exception) {
        when(mode){
            3->{
                t0 as CredentialProviderBeginSignInController;
                t1 as android.os.CancellationSignal?
                CredentialProviderBeginSignInController.j
                // Only an ApiException whose status code is in CredentialProviderBaseController.b
                // counts as interrupted. Any other failure, including a non-ApiException, becomes
                // GET_NO_CREDENTIALS.
                val responseCode = if (e is ApiException &&
                    CredentialProviderBaseController.b.contains(e.statusCode)
                ) {
                    "GET_INTERRUPTED"
                } else {
                    "GET_NO_CREDENTIALS"
                }

                // Companion.b builds the exception for the get-side branches (modes 3 and 6),
                // while the create branches (modes 4 and 5) use Companion.a.
                val exception = CredentialProviderBaseController.Companion.b(
                    responseCode,
                    "During begin sign in, failure response from one tap: ${e.message}"
                )

                if (!CredentialProviderPlayServicesImpl.Companion.a(t1)) {
                    // The error reaches the caller only through SignInErrorRunnable running on
                    // t0.f(), not on the thread that reported the failure.
                    t0.f().execute(SignInErrorRunnable(t0,exception,0))
                }
                return
            }
            4->{
                t0 as CredentialProviderCreatePasswordController
                t1 as android.os.CancellationSignal?

                CredentialProviderCreatePasswordController.j
                // Same classification as mode 3, but an unlisted status maps to CREATE_UNKNOWN
                // instead of GET_NO_CREDENTIALS.
                val responseCode = if (e is ApiException &&
                    CredentialProviderBaseController.b.contains(e.statusCode)
                ) {
                    "CREATE_INTERRUPTED"
                } else {
                    "CREATE_UNKNOWN"
                }

                val exception = CredentialProviderBaseController.Companion.a(
                    responseCode,
                    "During save password, found password failure response from one tap ${e.message}"
                )

                if (!CredentialProviderPlayServicesImpl.Companion.a(t1)) {
                    // The password controller posts through its field g with
                    // CredentialErrorRunnable2 in mode 1.
                    t0.g.execute (CredentialErrorRunnable2(
                        t0,
                        exception,
                        1
                    ))
                }
                return
            }
            5->{
                t0 as CredentialProviderCreatePublicKeyCredentialController;
                t1 as android.os.CancellationSignal?

                CredentialProviderCreatePublicKeyCredentialController.j
                val responseCode = if (e is ApiException &&
                    CredentialProviderBaseController.b.contains(e.statusCode)
                ) {
                    "CREATE_INTERRUPTED"
                } else {
                    "CREATE_UNKNOWN"
                }

                val exception = CredentialProviderBaseController.Companion.a(
                    responseCode,
                    "During create public key credential, fido registration failure: ${e.message}"
                )

                CredentialProviderController.d
                if (!CredentialProviderPlayServicesImpl.Companion.a(t1)) {
                    // The public-key controller also posts through g, but uses
                    // CredentialErrorRunnable in mode 0.
                    t0.g.execute(CredentialErrorRunnable(
                        t0,
                        exception,
                        0
                    ))
                }
                return
            }
            6->{
                t0 as CredentialProviderGetSignInIntentController;
                t1 as android.os.CancellationSignal?
                CredentialProviderGetSignInIntentController.j
                val responseCode = if ((e is ApiException) &&
                    CredentialProviderBaseController.b.contains(e.statusCode)
                ) {
                    "GET_INTERRUPTED"
                } else {
                    "GET_NO_CREDENTIALS"
                }

                val exception = CredentialProviderBaseController.Companion.b(
                    responseCode,
                    "During get sign-in intent, failure response from one tap: ${e.message}"
                )

                if (!CredentialProviderPlayServicesImpl.Companion.a(t1)) {
                    // The sign-in-intent controller posts through the method g() with
                    // SignInIntentErrorRunnable in mode 0.
                    t0.g().execute(SignInIntentErrorRunnable(
                        t0,
                        exception,
                        0
                    ))
                }
                return
            }
            else->{
                // Default branch for signal-credential-state failures, where t0 is the executor
                // and t1 the callback that receives the error.
                t0 as Executor
                t1 as CredentialManagerCallback<Any?, Any>

                SignalCredentialStateController.e
                // The error is held in a Ref so that CallbackErrorRunnable reads whichever
                // exception is assigned last, here or in the status check below.
                val exception = Ref.ObjectRef<Any>()
                SignalCredentialStateException.a
                exception.a = SignalCredentialUnknownException(
                    "androidx.credentials.SignalCredentialStateException.TYPE_UNKNOWN",
                    e.message
                )

                // The unknown-type error is replaced with RATE_LIMIT_EXCEEDED only when the
                // failure is an ApiException with status code 16 whose message contains "called
                // too frequently". Every other failure keeps TYPE_UNKNOWN.
                if (e is ApiException && e.statusCode == 16) {
                    if (e.message?.contains("called too frequently") == true) {
                        val regex = "^SignalCredentialState has been called too frequently\\. " +
                                "Please retry later after (\\d+) minutes\\.$"
                        e.message?.let {
                            val r = Regex(regex).find(it)
                            r?.groups?.get(1)?.value?.toIntOrNull()
                        }
                        exception.a = SignalCredentialRateLimitExceededException(
                            "androidx.credentials.SignalCredentialStateException.RATE_LIMIT_EXCEEDED",
                            e.message
                        )
                    }
                }
                // Mode 3 makes CallbackErrorRunnable call callback.onError with the chosen
                // exception on a thread of t0.
                t0.execute(
                    CallbackErrorRunnable(
                        t1,exception
                        ,3
                    )
                )
                return
            }
        }

    }
}
