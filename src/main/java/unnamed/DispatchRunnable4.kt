/*
 * Runs one of several deferred actions chosen by kind, using two untyped arguments that each
 * branch casts to the types it needs. The actions cover Facebook app-event queueing, flushing and
 * retrying; detection of bundled SDK kits; forwarding to AppLovin static helpers; delivery of
 * Credential Manager results and errors to callbacks; Firebase event handling; Graph request and
 * batch callbacks; resuming a coroutine; and completing an image download task. Kind and arguments
 * are only bound together at construction. A mismatched pair fails with a ClassCastException only
 * when run() executes. Any kind outside 0 to 28 falls through to the image-download branch.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Pair
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CreateRestoreCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.lifecycle.DispatchQueue
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.messaging.ImageDownload
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.android.HandlerContext
import kotlin.jvm.internal.Ref

/**
 * kind is read once per run() and decides how first and second are cast, so the same two fields
 * carry unrelated types from branch to branch.
 */
class DispatchRunnable4(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        when (kind) {
            0 -> {
                val accessTokenAppId = first as AccessTokenAppIdPair
                val appEvent = second as AppEvent
                // The whole branch is skipped when AppEventQueue's class is already in
                // CrashShieldHandler.a; any Throwable inside is handed to CrashShieldHandler.a
                // instead of escaping run().
                if (!CrashShieldHandler.a.contains(AppEventQueue::class.java)) {
                    try {
                        val collection = AppEventQueue.a
                        // Both the lookup and the add run under the collection's lock. If c
                        // returns null for this pair, the event is dropped without error.
                        synchronized(collection) {
                            val state = collection.c(accessTokenAppId)
                            state?.a(appEvent)
                        }
                        // Flush once the queue passes the threshold, otherwise schedule a delayed flush
                        if (AppEventsLoggerImpl.Companion.c() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                            && AppEventQueue.a.b() > 100
                        ) {
                            // For example, with 101 queued events and a flush behavior other than
                            // EXPLICIT_ONLY, the flush happens now; with exactly 100 the test
                            // fails and the delayed path is taken instead.
                            AppEventQueue.d(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.c == null) {
                            // The null check keeps at most one delayed flush pending, because the
                            // schedule result is stored in c. Under EXPLICIT_ONLY no immediate
                            // flush occurs, but this scheduling still can.
                            AppEventQueue.c = AppEventQueue.b.schedule(AppEventQueue.d, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            1 -> {
                val accessTokenAppId = first as AccessTokenAppIdPair
                val sessionEventsState = second as SessionEventsState
                if (!CrashShieldHandler.a.contains(AppEventQueue::class.java)) {
                    try {
                        // This branch does nothing but hand the pair and its session state to
                        // AppEventStore.a, under the same crash-shield guard as kind 0.
                        AppEventStore.a(accessTokenAppId, sessionEventsState)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            2 -> {
                val responseCode = first as Int?
                val events = second as List<Any?>
                // Re-queue the events for a retryable response code, dropping them after five attempts
                if (!AppEventsConversionsAPITransformerWebRequests.a.contains(responseCode)
                    && AppEventsConversionsAPITransformerWebRequests.b.contains(responseCode)
                ) {
                    // e counts consecutive re-queues. After five re-queues e is 5, so the sixth
                    // retryable failure clears the pending list and resets e to 0 instead of
                    // adding the events back.
                    if (AppEventsConversionsAPITransformerWebRequests.e >= 5) {
                        AppEventsConversionsAPITransformerWebRequests.a().clear()
                        AppEventsConversionsAPITransformerWebRequests.e = 0
                    } else {
                        (AppEventsConversionsAPITransformerWebRequests.a() as MutableList<Any?>).addAll(0, events)
                        AppEventsConversionsAPITransformerWebRequests.e++
                    }
                }
            }
            3 -> {
                val context = first as Context
                val logger = second as AppEventsLoggerImpl
                val params = Bundle()
                // classNames and keys are parallel arrays: index i of one pairs with index i of
                // the other, and i is also the bit position in the mask.
                val classNames = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val keys = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included"
                )
                // Build a bitmask of the SDK kits present on the classpath
                var bitmask = 0
                // The bound 11 matches the length of both arrays. If only the Core and Login
                // classes load, bits 0 and 1 are set and bitmask is 3.
                for (index in 0 until 11) {
                    val className = classNames[index]
                    val key = keys[index]
                    try {
                        // Only ClassNotFoundException is caught, so a class that exists but fails
                        // to link or initialize throws out of run().
                        Class.forName(className)
                        params.putInt(key, 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                        // kit not included
                    }
                }
                // Mode 0 is Context.MODE_PRIVATE.
                val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // fb_sdk_initialize is logged only when the detected kit set differs from the
                // stored one. If no kit is present, the mask 0 equals the default, so nothing is
                // stored or logged.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    // The new mask is saved before logging, so a logger failure does not cause the
                    // same event to be logged again on the next run.
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.g(params, "fb_sdk_initialize")
                }
            }
            // Kinds 4 to 7 only cast their two arguments and pass them unchanged to the named
            // static methods.
            4 -> {
                val arg0 = first as AppLovinAdLoadListener
                val arg1 = second as com.applovin.impl.sdk.ad.b
                AppLovinAdServiceImpl.e(arg0, arg1)
            }
            5 -> {
                val arg0 = first as AppLovinAdapterAdViewListener
                val arg1 = second as AppLovinAd
                AppLovinAdapterAdViewListener.a(arg0, arg1)
            }
            6 -> {
                val arg0 = first as AppLovinFullscreenActivity
                // The Long is nullable, so a null second argument passes the cast.
                val arg1 = second as Long?
                AppLovinFullscreenActivity.e(arg0, arg1)
            }
            7 -> {
                val arg0 = first as AppLovinFullscreenActivity
                val arg1 = second as com.applovin.impl.r2
                AppLovinFullscreenActivity.f(arg0, arg1)
            }
            8 -> {
                val eventName = first as String
                val parameters = second as Bundle
                if (!CrashShieldHandler.a.contains(CodelessLoggingEventListener::class.java)) {
                    try {
                        // A new AppEventsLogger is built on each run, using the context from
                        // FacebookSdk.a().
                        val context = FacebookSdk.a()
                        AppEventsLogger(context).a.d(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessLoggingEventListener::class.java, e)
                    }
                }
            }
            9 -> {
                val activity = first as ComponentActivity
                val dispatcher = second as OnBackPressedDispatcher
                // Registers, through lifecycle.a, a DispatchLifecycleObserver built with kind 0,
                // the dispatcher and this activity.
                activity.lifecycle.a(DispatchLifecycleObserver(0, dispatcher, activity))
            }
            // Kinds 10 to 24 each pass one response or exception to a callback. Kinds 13, 17 and
            // 20 receive the callback itself; the others reach it through a controller field or
            // accessor.
            10 -> {
                val controller = first as CreateDigitalCredentialController
                val response = second as CreateCredentialResponse
                controller.d().onResult(response)
            }
            11 -> {
                val controller = first as CreatePasswordCredentialController
                val response = second as CreateCredentialResponse
                controller.f.onResult(response)
            }
            12 -> {
                val controller = first as CreatePublicKeyCredentialController
                val response = second as CreateCredentialResponse
                controller.f.onResult(response)
            }
            13 -> {
                val callback = first as CredentialManagerCallback<CreatePublicKeyCredentialResponse, *>
                val response = second as CreatePublicKeyCredentialResponse
                callback.onResult(response)
            }
            14 -> {
                val controller = first as CredentialProviderBeginSignInController
                val response = second as GetCredentialResponse
                controller.e().onResult(response)
            }
            15 -> {
                val controller = first as CredentialProviderBeginSignInController
                // Wrapping the exception in a Ref.ObjectRef lets the creator assign it after this
                // runnable is built. element is read only when run() executes, so whatever value
                // was last stored is the one delivered.
                val errorRef = second as Ref.ObjectRef<GetCredentialException>
                controller.e().onError(errorRef.element)
            }
            16 -> {
                val controller = first as CredentialProviderBeginSignInController
                val error = second as GetCredentialUnknownException
                controller.e().onError(error)
            }
            17 -> {
                val callback = first as CredentialManagerCallback<*, Any>
                callback.onError(second as Any)
            }
            18 -> {
                val controller = first as CredentialProviderCreatePasswordController
                val response = second as CreatePasswordResponse
                controller.f.onResult(response)
            }
            19 -> {
                val controller = first as CredentialProviderCreatePublicKeyCredentialController
                val response = second as CreatePublicKeyCredentialResponse
                controller.f.onResult(response)
            }
            20 -> {
                val callback = first as CredentialManagerCallback<CreateRestoreCredentialResponse, *>
                val response = second as CreateRestoreCredentialResponse
                callback.onResult(response)
            }
            21 -> {
                val controller = first as CredentialProviderGetSignInIntentController
                val errorRef = second as Ref.ObjectRef<GetCredentialException>
                controller.f().onError(errorRef.element)
            }
            22 -> {
                val controller = first as CredentialProviderGetSignInIntentController
                val response = second as GetCredentialResponse
                controller.f().onResult(response)
            }
            23 -> {
                val controller = first as CredentialProviderGetSignInIntentController
                val error = second as GetCredentialUnknownException
                controller.f().onError(error)
            }
            24 -> {
                val controller = first as CredentialProviderGetSignInIntentController
                val error = second as GetCredentialUnsupportedException
                controller.f().onError(error)
            }
            25 -> {
                first as DispatchQueue
                // This branch never completes normally: after the cast it always throws
                // NullPointerException.
                throw NullPointerException()
            }
            26 -> {
                val entry = first as Map.Entry<*, *>
                val event = second as Event<Any?>
                (entry.key as EventHandler<Any?>).handle(event)
            }
            27 -> {
                val responses = first as ArrayList<*>
                val batch = second as GraphRequestBatch
                val responseCount = responses.size
                var index = 0
                // Each Pair's callback receives its own response, in list order. A callback that
                // throws stops both the remaining pairs and the batch callbacks.
                while (index < responseCount) {
                    val pair = responses[index] as Pair<*, *>
                    index++
                    val callback = pair.first as GraphRequest.Callback
                    val response = pair.second as GraphResponse
                    callback.onCompleted(response)
                }
                val batchCallbacks = batch.d
                val callbackCount = batchCallbacks.size
                var position = 0
                // Batch callbacks run only after every per-request callback above has finished, so
                // each one sees the batch with all individual responses already delivered.
                while (position < callbackCount) {
                    val batchCallback = batchCallbacks[position]
                    position++
                    (batchCallback as GraphRequestBatch.Callback).onBatchCompleted(batch)
                }
            }
            28 -> {
                val continuation = first as CancellableContinuation<Unit>
                val handlerContext = second as HandlerContext
                // resumeUndispatched is a member extension on CoroutineDispatcher declared inside
                // CancellableContinuation, so the with block is needed to call it. It resumes the
                // continuation with Unit on the current thread instead of dispatching again
                // through handlerContext.
                with(continuation) { handlerContext.resumeUndispatched(Unit) }
            }
            else -> {
                val download = first as ImageDownload
                val completion = second as TaskCompletionSource<Any?>
                // Any Exception from download.a() completes the task as failed, so waiters never
                // hang on it. A Throwable that is not an Exception escapes and leaves the task
                // incomplete.
                try {
                    completion.setResult(download.a())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
        }
    }
}
