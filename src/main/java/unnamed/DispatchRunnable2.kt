/*
 * Runs one deferred call chosen by an integer case, casting an untyped receiver and three untyped
 * arguments to the types that case expects. Cases 0, 3, 4 and 8 hold their own logic: scheduling a
 * transport event, querying product details through a reflective listener proxy, and running an
 * on-device event prediction. The other cases forward to one static method each, sometimes in a
 * different argument order. A field of the wrong type for the chosen case fails with a cast
 * exception when run() executes, not when the runnable is built.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.ump.FormError
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.logging.Logger

/** Runs one of several deferred calls, selected by [id], on the captured arguments. */
class DispatchRunnable2(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val id: Int
) : Runnable {

    /**
     * The suppression covers casts to generic types such as Map<String, Any> and
     * ArrayList<String>; only the raw class is checked at run time, so a wrong element type
     * surfaces later inside the called code.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each id fixes the field types it expects, so whoever builds this runnable must pair the
        // id with a matching target and arg1–arg3. Any id outside 0–18, negative ones included,
        // runs the final AppLovinAdViewEventListener branch.
        when (id) {
            0 -> {
                val scheduler = target as DefaultScheduler
                val context = arg1 as TransportContext
                val callback = arg2 as TransportScheduleCallback
                val event = arg3 as EventInternal
                val logger: Logger = DefaultScheduler.f
                try {
                    // The backend is looked up by the context's backend name, as the warning text
                    // shows. A null result means nothing is registered under that name, and
                    // scheduling stops with an IllegalArgumentException sent to the callback.
                    val backend: TransportBackend? = scheduler.c.a(context.b())
                    if (backend == null) {
                        val message = "Transport backend '" + context.b() + "' is not registered"
                        logger.warning(message)
                        callback.d(IllegalArgumentException(message))
                    } else {
                        // The event passes through the backend before it is wrapped in
                        // ScheduledEventSection case 1 and handed to scheduler.e. The callback
                        // receives null only after that hand-off returns without throwing.
                        val decorated = backend.a(event)
                        scheduler.e.b(ScheduledEventSection(scheduler, context, decorated, 1))
                        callback.d(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, the backend call or the hand-off is logged
                    // and passed to the callback, so the failure is reported instead of escaping
                    // run().
                    logger.warning("Error scheduling event " + e.message)
                    callback.d(e)
                }
            }
            // Cases 1, 2, 5–7, 10–16, 18 and the final branch pass all four fields, unchanged and
            // in order, to one static method.
            1 -> EventServiceImpl.b(
                target as EventServiceImpl,
                arg1 as String,
                arg2 as Map<String, Any>,
                arg3 as Map<String, Any>
            )
            2 -> ImageViewUtils.c(target as String, arg1 as com.applovin.impl.sdk.l, arg2 as ImageView, arg3 as Uri)
            3 -> {
                val wrapper = target as InAppPurchaseBillingClientWrapperV2V4
                val runnable = arg1 as Runnable
                val productType = arg2 as InAppPurchaseUtils.IAPProductType
                val productIds = arg3 as ArrayList<String>
                // The body runs only while the wrapper class is absent from CrashShieldHandler.a;
                // otherwise this branch does nothing and never hands the runnable to a listener.
                if (!CrashShieldHandler.a.contains(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        val listenerClass = wrapper.e
                        // wrapper.e is a Class object for a listener interface, so a
                        // java.lang.reflect.Proxy implementing it is built at run time. Each call
                        // on the proxy goes to SkuDetailsResponseListenerWrapper, which holds the
                        // runnable from arg1.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            wrapper.SkuDetailsResponseListenerWrapper(runnable)
                        )
                        InAppPurchaseUtils.d(
                            wrapper.b,
                            wrapper.i,
                            wrapper.d(),
                            wrapper.k.a(productType, productIds),
                            listener
                        )
                    } catch (e: Throwable) {
                        // Any Throwable, reflection errors included, is reported together with the
                        // wrapper class instead of propagating.
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, e)
                    }
                }
            }
            4 -> {
                val wrapper = target as InAppPurchaseBillingClientWrapperV5V7
                val runnable = arg1 as Runnable
                val productType = arg2 as InAppPurchaseUtils.IAPProductType
                val productIds = arg3 as ArrayList<String>
                if (!CrashShieldHandler.a.contains(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        val listenerClass = wrapper.n
                        // This uses the same proxy technique as case 3, with wrapper.n as the
                        // interface and the runnable passed to ListenerWrapper inside a
                        // one-element array.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            wrapper.ListenerWrapper(arrayOf<Any?>(runnable))
                        )
                        val queryParams = wrapper.f(productType, productIds)
                        // When wrapper.f returns null, no query is sent, so the proxy is created
                        // but never handed to InAppPurchaseUtils.d.
                        if (queryParams != null) {
                            InAppPurchaseUtils.d(wrapper.b, wrapper.v, wrapper.d(), queryParams, listener)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, e)
                    }
                }
            }
            5 -> MaxFullscreenAdImpl.r(
                target as MaxFullscreenAdImpl,
                arg1 as Activity,
                arg2 as Context,
                arg3 as com.applovin.impl.i
            )
            6 -> MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl, arg1 as String, arg2 as String, arg3 as Activity)
            // arg2 may be null here because it is cast to Long?; every other field in the
            // forwarding cases must be non-null.
            7 -> MediationServiceImpl.d(
                target as MediationServiceImpl,
                arg1 as com.applovin.impl.g3,
                arg2 as Long?,
                arg3 as MaxAdListener
            )
            8 -> {
                val viewData = target as JSONObject
                val buttonText = arg1 as String
                val listener = arg2 as ViewOnClickListener
                val pathId = arg3 as String
                // Errors are caught in two layers. An Exception during prediction is dropped
                // silently, while any other Throwable that reaches the outer block, such as an
                // Error, is reported to CrashShieldHandler for ViewOnClickListener.
                if (!CrashShieldHandler.a.contains(ViewOnClickListener::class.java)) {
                    try {
                        try {
                            // The application name is lowercased with the default locale and fed
                            // to both feature extractors; the text features also use listener.d.
                            val appName = Utility.m(FacebookSdk.a()).lowercase(Locale.getDefault())
                            val features = FeatureExtractor.a(appName, viewData)
                            val textFeature = FeatureExtractor.c(buttonText, listener.d, appName)
                            // Without view features no model runs, and the text features are not
                            // used on their own.
                            if (features != null) {
                                val predictions = ModelManager.f(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is read. It is recorded under
                                    // pathId whatever its value, and it is forwarded to
                                    // ViewOnClickListener.Companion.c only when it is not the
                                    // label "other".
                                    val prediction = predictions[0]
                                    PredictionHistoryManager.a(pathId, prediction)
                                    if (prediction != "other") {
                                        ViewOnClickListener.Companion.c(prediction, buttonText, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A failed prediction is ignored.
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewOnClickListener::class.java, e)
                    }
                }
            }
            9 -> {
                val cmp = target as com.applovin.impl.privacy.cmp.a_2
                val error = arg1 as FormError
                // The static call takes arg2 and arg3 first and the cast target and error last, so
                // the field order here differs from the parameter order.
                com.applovin.impl.privacy.cmp.a_2.f(
                    arg2 as com.applovin.impl.m0,
                    arg3 as com.applovin.impl.privacy.cmp.a_2.a_3,
                    cmp,
                    error
                )
            }
            10 -> com.applovin.impl.sdk.d.b(
                target as com.applovin.impl.sdk.d,
                arg1 as File,
                arg2 as com.applovin.impl.sdk.d.c,
                arg3 as com.applovin.impl.sdk.d.a_2
            )
            11 -> com.applovin.impl.g1.c(
                target as com.applovin.impl.g1,
                arg1 as AppLovinNativeAdImpl,
                arg2 as Activity,
                arg3 as Uri
            )
            12 -> com.applovin.impl.g1.d(
                target as com.applovin.impl.g1,
                arg1 as com.applovin.impl.adview.a_2,
                arg2 as Activity,
                arg3 as Uri
            )
            13 -> com.applovin.impl.mediation.h.o(
                target as com.applovin.impl.mediation.h,
                arg1 as MaxAdapter.OnCompletionListener,
                arg2 as MaxAdapterInitializationParameters,
                arg3 as Activity
            )
            14 -> com.applovin.impl.mediation.h.g(
                target as com.applovin.impl.mediation.h,
                arg1 as MaxAdapterResponseParameters,
                arg2 as MaxAdFormat,
                arg3 as Activity
            )
            15 -> com.applovin.impl.i2.a(
                target as com.applovin.impl.i2,
                arg1 as String,
                arg2 as com.applovin.impl.h2,
                arg3 as JSONObject
            )
            16 -> com.applovin.impl.j.a(
                target as com.applovin.impl.j,
                arg1 as com.applovin.impl.j.b,
                arg2 as String,
                arg3 as String
            )
            17 -> {
                val presenter = target as com.applovin.impl.r2
                val container = arg1 as ViewGroup
                // As in case 9, the fields are reordered: the container from arg1 moves to the
                // last parameter, after the activity and the observer.
                com.applovin.impl.r2.c(presenter, arg2 as Activity, arg3 as AppLovinFullscreenAdViewObserver, container)
            }
            18 -> com.applovin.impl.s1.e(target as com.applovin.impl.s1, arg1 as String, arg2 as String, arg3 as Throwable)
            else -> com.applovin.impl.x2.q(
                target as AppLovinAdViewEventListener,
                arg1 as AppLovinAd,
                arg2 as AppLovinAdView,
                arg3 as AppLovinAdViewDisplayErrorCode
            )
        }
    }
}
