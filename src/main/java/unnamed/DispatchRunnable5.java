/*
 * Bundles one of thirty deferred actions as a Runnable so callers can post it to executors,
 * handlers or the UI thread. The opcode picks the action, and each action is applied to a target
 * and an argument held as Objects. Most opcodes cast both values and forward them to a single
 * library call. Cases 3, 4, 10, 14 and 15 return early when CrashShieldHandler.a already contains
 * their key, and otherwise pass any Throwable to it. Opcode 2 posts a new opcode-3 instance to the
 * UI thread, and opcodes 14 and 15 share the indexer's field d.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.SignalCredentialStateResponse;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.LoginLogger;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;

import java.util.Date;
import java.util.Timer;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

public final class  DispatchRunnable5  implements Runnable {
    public final Object  argument;
    public final Object  target;
    public final int  opcode;

    /**
     * opcode picks the branch in run. target and argument must have the types that branch casts
     * to, or run throws ClassCastException.
     */
    public  DispatchRunnable5(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object argument = this.argument;
        Object target = this.target;
        switch (opcode) {
            case 0:
                ImageViewUtils.b((ImageView) target, (Bitmap) argument);
                return;
            case 1:
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                // Passing false to jobFinished tells the job scheduler that the job is done and
                // need not be rescheduled.
                int i = JobInfoSchedulerService.a;
                service.jobFinished(params, false);
                return;
            case 2:
                String appId = (String) target;
                LoginButton loginButton = (LoginButton) argument;
                // The settings lookup runs on whatever thread executes this runnable. Its result
                // is then posted to the activity's UI thread as opcode 3, because that case
                // touches the button.
                FetchedAppSettings appSettings =
                        FetchedAppSettingsManager.k(appId, false);
                loginButton.getActivity().runOnUiThread(new DispatchRunnable5(3, loginButton, appSettings));
                return;
            case 3:
                LoginButton record = (LoginButton) target;
                FetchedAppSettings settings = (FetchedAppSettings) argument;

                // A null settings result, or the button already being in the shield set, ends the
                // work with no change.
                if (CrashShieldHandler.a.contains(record) || settings == null) {
                    return;
                }
                try {
                    // The button is updated only when settings.c is true and the button is
                    // VISIBLE. A hidden or gone button keeps its state.
                    if (settings.c && record.getVisibility() == View.VISIBLE) {
                        record.h(settings.b);
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.a(record, th);
                }
                return;
            case 4:
                LoginLogger record2 = (LoginLogger) target;
                Bundle parameters = (Bundle) argument;
                LoginLogger loginLogger = record2;

                ScheduledExecutorService scheduledExecutorService = LoginLogger.d;
                if (CrashShieldHandler.a.contains(LoginLogger.class)) {
                    return;
                }
                try {
                    // Logs the given bundle under the event name fb_mobile_login_heartbeat. The
                    // guard is keyed on the LoginLogger class, not on this instance.
                    loginLogger.a(parameters, "fb_mobile_login_heartbeat");
                } catch (Throwable th) {
                    CrashShieldHandler.a(LoginLogger.class, th);
                }
                return;
            case 5:
                MaterialButton record3 = (MaterialButton) target;
                Runnable runnable = (Runnable) argument;
                MaterialButton materialButton = record3;

                int[] stateSet = MaterialButton.N;

                // The caller's runnable runs first. Then, if saved layout params are pending in C,
                // they are applied, C is cleared and z is reset to Integer.MIN_VALUE, so the
                // restore happens only once. A layout pass is requested in every case.
                runnable.run();
                if (materialButton.C != null) {
                    materialButton.setLayoutParams(materialButton.C);
                    materialButton.C = null;
                    materialButton.z = Integer.MIN_VALUE;
                }
                materialButton.requestLayout();
                return;
            case 6:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) target, (Long) argument);
                return;
            case 7:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) target, (MaxAd) argument);
                return;
            case 8:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) target, (com.applovin.impl.g3) argument);
                return;
            case 9:
                MediationServiceImpl.b.a((MediationServiceImpl.b) target, (MaxAd) argument);
                return;
            case 10:
                View record4 = (View) target;
                MetadataViewObserver metadataViewObserver =
                        (MetadataViewObserver) argument;

                if (CrashShieldHandler.a.contains(MetadataViewObserver.class)) {
                    return;
                }
                try {
                    // Only EditText views reach the observer; any other view is ignored.
                    if (record4 instanceof EditText) {
                        metadataViewObserver.b(record4);
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.a(MetadataViewObserver.class, th);
                }
                return;
            case 11:
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) target;
                fontCallback.c((Typeface) argument);
                return;
            case 12:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper wrapper =
                        (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target;
                wrapper.c.accept((WindowLayoutInfo) argument);
                return;
            case 13:
                CredentialManagerCallback credentialManagerCallback =
                        (CredentialManagerCallback) target;
                credentialManagerCallback.onResult((SignalCredentialStateResponse) argument);
                return;
            case 14:
                String contextName = (String) target;
                ViewIndexer indexer = (ViewIndexer) argument;

                if (CrashShieldHandler.a.contains(ViewIndexer.class)) {
                    return;
                }
                try {
                    // The context name's bytes and the algorithm name MD5 go to Utility.t to form
                    // a key. If the key equals indexer.d, nothing is done. A null key never
                    // matches, so in that case the request is always sent.
                    byte[] res = contextName.getBytes(Charsets.a);
                    res.getClass();

                    String key = Utility.t("MD5", res);

                    Date date = AccessToken.l;
                    AccessToken accessToken = AccessToken.Companion.b();

                    if (key != null && key.equals(indexer.d)) {
                        return;
                    }

                    // A request built from the name, the current access token and FacebookSdk.b()
                    // is passed to indexer.b together with the key.
                    indexer.b(ViewIndexer.Companion.a(contextName, accessToken, FacebookSdk.b()), key);
                } catch (Throwable th) {
                    CrashShieldHandler.a(ViewIndexer.class, th);
                }
                return;
            case 15:
                ViewIndexer viewIndexer = (ViewIndexer) target;
                ViewIndexer$schedule$indexingTask$1 task =
                        (ViewIndexer$schedule$indexingTask$1) argument;

                if (CrashShieldHandler.a.contains(ViewIndexer.class)) {
                    return;
                }
                try {
                    try {
                        // Any earlier timer is cancelled before a new one is made, so rescheduling
                        // replaces the old repeating task rather than adding another.
                        Timer timer = viewIndexer.c;
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Clearing d means the next opcode-14 run cannot match the old key, so it
                        // will send its request again.
                        viewIndexer.d = null;
                        Timer timer2 = new Timer();
                        // The task starts at once and repeats every 1000 ms on the new timer's own
                        // thread.
                        timer2.scheduleAtFixedRate(task, 0, 1000);
                        viewIndexer.c = timer2;
                    } catch (Exception e) {
                        // Exceptions from scheduling are logged under the tag ViewIndexer.e. Other
                        // Throwables fall through to the shield handler.
                        Log.e(ViewIndexer.e, "Error scheduling indexing job", e);
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.a(ViewIndexer.class, th);
                }
                return;
            case 16:
                ViewOnClickListener.Companion.c(
                        (String) target, (String) argument, new float[0]);
                return;
            case 17:
                ViewTransition transition = (ViewTransition) target;
                View[] viewArray = (View[]) argument;
                // A tag id of -1 switches each step off. With p set, every view gets the current
                // System.nanoTime() under tag p. With q set, tag q is cleared to null on every
                // view. For example, p = 5 and q = -1 stamps the time and clears nothing.
                if (transition.p != -1) {
                    for (View view : viewArray) {
                        view.setTag(
                                transition.p,
                                Long.valueOf(System.nanoTime()));
                    }
                }
                if (transition.q != -1) {
                    for (View view2 : viewArray) {
                        view2.setTag(transition.q, null);
                    }
                    return;
                }
                return;
            case 18:
                // Opcodes 18 to 28 each forward target and argument to one static method of the
                // class named in the call.
                com.applovin.impl.adview.a_2.a(
                        (com.applovin.impl.adview.a_2) target, (MotionEvent) argument);
                return;
            case 19:
                com.applovin.impl.adview.a_2.s(
                        (com.applovin.impl.adview.a_2) target, (WebView) argument);
                return;
            case 20:
                com.applovin.impl.adview.a_2.o(
                        (com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                return;
            case 21:
                com.applovin.impl.sdk.nativeAd.b.e(
                        (com.applovin.impl.sdk.nativeAd.b) target, (AppLovinNativeAdImpl) argument);
                return;
            case 22:
                com.applovin.impl.mediation.b.a(
                        (com.applovin.impl.mediation.b) target, (com.applovin.impl.g3) argument);
                return;
            case 23:
                com.applovin.impl.mediation.c.a(
                        (com.applovin.impl.mediation.c) target, (com.applovin.impl.g3) argument);
                return;
            case 24:
                com.applovin.impl.mediation.h.f(
                        (com.applovin.impl.mediation.h) target, (Runnable) argument);
                return;
            case 25:
                com.applovin.impl.h0.b(
                        (com.applovin.impl.h0) target, (SensorEventListener) argument);
                return;
            case 26:
                com.applovin.impl.k4.g(
                        (com.applovin.impl.k4) target, (String) argument);
                return;
            case 27:
                com.applovin.impl.k4.c(
                        (com.applovin.impl.k4) target, (WebView) argument);
                return;
            case 28:
                com.applovin.impl.k6.e(
                        (com.applovin.impl.k6) target, (MaxErrorImpl) argument);
                return;
            default:
                // Any opcode above 28, or any negative one, lands here and expects a
                // com.applovin.impl.sdk.l target with a String argument.
                com.applovin.impl.sdk.l.m((com.applovin.impl.sdk.l) target, (String) argument);
        }
    }
}
