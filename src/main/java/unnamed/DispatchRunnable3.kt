/*
 * Runs one action per instance, picked by an integer kind fixed at construction, against a single
 * stored target. Each branch casts that target to the type its action expects, so the kind and the
 * target must be paired correctly. If they are not, run throws ClassCastException on whatever
 * thread executes the runnable. The general constructor takes the kind directly, while the two
 * callback constructors fix kinds 27 and 28. Kinds 0 to 28 each have their own branch, and every
 * other value, including negatives, falls through to the ripple host action.
 */
package unnamed

import android.os.Trace

import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.util.Consumer
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.layout.WindowLayoutInfo

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.AccessTokenManager
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.mivavan.chat.app.ui.common.BaseAppCompatActivity

/** Runs one of several posted actions on [target], selected by [kind]. */
class DispatchRunnable3 : Runnable {
    /**
     * Chosen once at construction and never changed, so one instance always runs the same branch.
     */
    private val kind: Int
    private val target: Any?

    constructor(holder: Any?, kind: Int) {
        this.target = holder
        this.kind = kind
    }

    /**
     * Fixes kind 27, so run calls b() on the batch progress callback.
     */
    constructor(callback: GraphRequestBatch.OnProgressCallback, stream: ProgressOutputStream) {
        this.kind = 27
        this.target = callback
    }

    /**
     * Fixes kind 28; run acts on the stored callback only if it is also a
     * GraphRequest.OnProgressCallback.
     */
    constructor(callback: GraphRequest.Callback, current: Long, max: Long) {
        this.kind = 28
        this.target = callback
    }

    override fun run() {

        // Every branch except 28 casts unchecked; a mismatched target throws ClassCastException
        // instead of being skipped.
        when (kind) {
            0 -> {
                val composeView = target as AbstractComposeView
                composeView.c()
            }

            1 -> {
                target as AccessTokenManager
                target.a()
            }

            2 -> {
                target as AndroidComposeViewAccessibilityDelegateCompat
                // Each step gets its own trace section, and the finally blocks close each one even
                // when the step throws, keeping the begin and end calls balanced.
                Trace.beginSection("measureAndLayout")
                try {
                    target.d.a(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    target.n()
                } finally {
                    Trace.endSection()
                }
                target.I = false
            }

            3 -> {
                target as AndroidTextContextMenuToolbarProvider

                val actionMode = target.h
                // With no action mode present, this branch does nothing; the return inside the
                // branch simply ends run.
                if (actionMode != null) {
                    actionMode.finish()
                    return
                }
            }

            4 -> {
                target as FlushReason
                // Skips the call entirely while the crash shield set already holds AppEventQueue;
                // otherwise any Throwable from AppEventQueue.d is passed to CrashShieldHandler.a
                // rather than propagating out of run.
                if (CrashShieldHandler.a.contains(AppEventQueue::class.java)) return

                try {
                    AppEventQueue.d(target)
                } catch (th: Throwable) {
                    CrashShieldHandler.a(AppEventQueue::class.java, th)
                }
            }

            5 -> {
                target as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.d(target)
            }

            6 -> {
                target as AppLovinNativeAdImpl
                AppLovinNativeAdImpl.e(target)
            }

            7 -> {
                target as BaseAppCompatActivity
                BaseAppCompatActivity.runScheduled(target)
            }

            8 -> {
                target as Carousel
                // The duration is set before either G call, so the chosen transition uses E.
                target.r.setTransitionDuration(target.E)

                val i = target.D

                // Picks w when D is below q and x otherwise; for example, D = 2 and q = 3 picks w,
                // while D = 3 and q = 3 picks x.
                if (i < target.q) {
                    target.r.G(target.w, target.E)
                } else {
                    target.r.G(target.x, target.E)
                }
            }

            9 -> {
                target as CarouselLayoutManager
                target.b1()
            }

            10 -> {
                target as CodelessMatcher
                // Uses the same guard-then-shield pattern as kind 4, keyed on CodelessMatcher
                // instead.
                if (CrashShieldHandler.a.contains(CodelessMatcher::class.java)) return

                try {
                    target.b()
                } catch (th: Throwable) {
                    CrashShieldHandler.a(CodelessMatcher::class.java, th)
                }
            }

            11 -> {
                target as ComponentDialog
                ComponentDialog.a(target)
            }

            12 -> {
                // This branch only reports failure to the controller's callback; it has no success
                // path.
                target as CreateDigitalCredentialController
                target.d()
                    .onError(CreateCredentialUnknownException("No provider data returned."))
            }

            13 -> {
                // Kinds 13 to 15 deliver the same selector-launch message, each through its own
                // controller's error callback and exception type.
                target as CredentialProviderBeginSignInController
                target.e().onError(
                    GetCredentialUnknownException
                        ("Failed to launch the selector UI. Hint: ensure the `context` parameter is an " + "Activity-based context.")
                )
            }

            14 -> {
                target as CredentialProviderCreatePasswordController
                target.callback.onError(
                    CreateCredentialUnknownException(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an " + "Activity-based context."
                    )
                )
            }

            15 -> {
                target as CredentialProviderGetSignInIntentController
                target.f().onError(
                    GetCredentialUnknownException(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an "
                             + "Activity-based context."
                    )
                )
            }

            16 -> {
                target as DeviceAuthDialog
                target.l()
            }

            17 -> {
                // Unchecked generic cast; the consumer receives a layout info whose feature list
                // is empty.
                target as Consumer<WindowLayoutInfo>
                target.accept(
                    WindowLayoutInfo(
                        emptyList()
                    )
                )
            }

            18 -> {
                target as FacebookWebFallbackDialog
                FacebookWebFallbackDialog.g(target)
            }

            19 -> {
                target as FetchedAppGateKeepersManager.Callback
                target.a()
            }

            20 -> {
                target as FullyDrawnReporter
                val obj: Any = target.c
                // Holding the lock on c makes the d check, the b invocation and a() one step, so
                // once d is true, b is not invoked again from here.
                synchronized(obj) {
                    if (target.d) {
                        return
                    }
                    target.b.invoke()
                    target.a()
                }
            }

            21 -> {
                target as MaterialButton
                MaterialButton.a(target)
            }

            22 -> {
                target as MaxAdPlacer
                MaxAdPlacer.c(target)
            }

            23 -> {
                target as MaxNativeAdView
                MaxNativeAdView.c(target)
            }

            24 -> {
                target as CommunicatorMessageImpl
                MessagingServiceImpl.d(target)
            }

            25 -> {
                target as MaterialBackOrchestrator
                target.a(true)
            }

            26 -> {
                target as ProcessLifecycleOwner
                // If both a and b are 0, ON_PAUSE is dispatched before ON_STOP. If b is 1 and c is
                // still false, nothing is dispatched. If b is 1 and c was already true with a at
                // 0, only ON_STOP is dispatched and d is set.
                if (target.b == 0) {
                    target.c = true
                    target.f.f(Lifecycle.Event.ON_PAUSE)
                }
                if (target.a == 0 && target.c) {
                    target.f.f(Lifecycle.Event.ON_STOP)
                    target.d = true
                }
            }

            27 -> {
                target as GraphRequestBatch.OnProgressCallback
                target.b()
            }

            // Safe cast, unlike the other branches: a target of any other type makes this kind a
            // silent no-op.
            28 -> {
                (target as? GraphRequest.OnProgressCallback)?.b()
            }

            else -> {
                // Reached for every kind not matched above, so an out-of-range kind fails here
                // with a cast error unless the target is a RippleHostView.
                target as RippleHostView
                RippleHostView.a(target)
            }
        }
    }

}
