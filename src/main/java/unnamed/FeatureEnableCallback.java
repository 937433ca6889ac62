/*
 * Serves as a feature-enabled callback, a size-based alignment calculator and a mapping function;
 * the stored variant chooses the behaviour inside d and a, and apply ignores it. In d, each
 * variant turns on one SDK manager when the reported value is true. Most branches skip when
 * CrashShieldHandler.a already contains the manager class, then set a static flag or load lists
 * from FetchedAppSettingsManager.k. They hand any Throwable to CrashShieldHandler.a with that
 * class instead of letting it escape. The static helpers build a message and throw, so callers can
 * use them as one-line failure paths.
 */
package unnamed;

import android.view.autofill.AutofillId;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.gps.GpsDebugLogger;
import com.facebook.appevents.gps.ara.GpsAraTriggersManager;
import com.facebook.appevents.gps.pa.PACustomAudienceClient;
import com.facebook.appevents.gps.topics.GpsTopicsManager;
import com.facebook.appevents.iap.InAppPurchaseLoggerManager;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.appevents.integrity.BannedParamManager;
import com.facebook.appevents.integrity.BlocklistEventsManager;
import com.facebook.appevents.integrity.MACARuleMatchingManager;
import com.facebook.appevents.integrity.ProtectedModeManager;
import com.facebook.appevents.integrity.RedactedEventsManager;
import com.facebook.appevents.integrity.SensitiveParamsManager;
import com.facebook.appevents.integrity.StdParamsEnforcementManager;
import com.facebook.appevents.integrity.VVPManager;
import com.facebook.appevents.internal.AutomaticAnalyticsLogger;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.ExceptionsKt;

import org.json.JSONArray;
import org.json.JSONException;

public final class FeatureEnableCallback implements FeatureManager.Callback, Function, Arrangement.SpacingAlignmentCalculator {
    /**
     * Picks the branch in both d and a. d handles 0 to 15 plus a default, and a handles 19, 20
     * plus a default, so values outside those lists reach the default branch of whichever method
     * is called.
     */
    public final int variant;

    public FeatureEnableCallback(int variant) {
        this.variant = variant;
    }

    /**
     * A plain cast, so a non-AutofillId argument throws ClassCastException.
     */
    public static AutofillId toAutofillId(Object obj) {
        return (AutofillId) obj;
    }

    /**
     * throwConcurrentModification and throwAssertionError never return; both throw an exception
     * that carries no message.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Changes the caller's builder by appending value before throwing, so the message is the
     * builder's earlier text followed by the number; for example, a builder holding index: and the
     * value 7 gives index:7.
     */
    public static void throwIllegalArgument(int value, StringBuilder message) {
        message.append(value);
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The message is prefix followed by the string form of obj, so a null obj appears as the text
     * null.
     */
    public static void throwPeerUnverified(Object obj, String prefix) throws SSLPeerUnverifiedException {
        throw new SSLPeerUnverifiedException(new StringBuilder(prefix).append(obj).toString());
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    /**
     * Builds the message the same way as throwPeerUnverified: prefix first, then obj.
     */
    public static void throwNumberFormat(Object obj, String prefix) {
        String message = new StringBuilder(prefix).append(obj).toString();
        throw new NumberFormatException(message);
    }

    @Override
    public final int a(int size, LayoutDirection layoutDirection) {
        // Each variant aligns with a different companion alignment
        switch (this.variant) {
            case 19:
                return Alignment.Companion.n.a(0, size, layoutDirection);
            case 20:
                return Alignment.Companion.m.a(0, size, layoutDirection);
            default:
                return Alignment.Companion.k.a(0, size);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any other argument type; the stored variant plays
        // no part here.
        return AppLovinNativeAdImpl.p((com.applovin.impl.m5) obj);
    }

    /**
     * A false argument never undoes earlier work, because every branch returns at once without
     * clearing any flag.
     */
    @Override
    public final void d(boolean enabled) {
        // Each variant switches on one SDK feature once it is reported as enabled
        switch (this.variant) {
            case 0:
                // Case 0 queues DispatchRunnable(12) on FacebookSdk.e(). An Exception from
                // building the runnable, getting the executor or calling execute is dropped by the
                // inner catch, so only non-Exception throwables reach CrashShieldHandler.a.
                if (enabled && !CrashShieldHandler.a.contains(MetadataIndexer.class)) {
                    try {
                        try {
                            FacebookSdk.e().execute(new DispatchRunnable(12));
                        } catch (Exception ignored) {
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.a(MetadataIndexer.class, th);
                    }
                }
                return;
            case 1:
                if (enabled && !CrashShieldHandler.a.contains(EventDeactivationManager.class)) {
                    try {
                        // The flag is set before EventDeactivationManager.a.a() runs, so it stays
                        // true even if that call throws into the handler below.
                        EventDeactivationManager.b = true;
                        EventDeactivationManager.a.a();
                    } catch (Throwable th) {
                        CrashShieldHandler.a(EventDeactivationManager.class, th);
                    }
                }
                return;
            case 2:
                if (enabled) {
                    // CrashShieldHandler.a is checked for both the manager class and its instance,
                    // and each check guards its own block.
                    Set shieldedObjects = CrashShieldHandler.a;
                    if (!shieldedObjects.contains(BannedParamManager.class)) {
                        try {
                            // Work runs only while BannedParamManager.b is false, so once the
                            // banned set has been found non-empty, later calls do nothing.
                            if (!BannedParamManager.b) {
                                BannedParamManager bannedParamManager = BannedParamManager.a;
                                if (!shieldedObjects.contains(bannedParamManager)) {
                                    try {
                                        FetchedAppSettings settings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                                        if (settings != null) {
                                            JSONArray bannedParams = settings.u;
                                            HashSet bannedParamSet = null;
                                            if (!shieldedObjects.contains(bannedParamManager)) {
                                                try {
                                                    HashSet parsed;
                                                    try {
                                                        // A parse failure and a null result both become an
                                                        // empty HashSet; with such input c becomes empty and
                                                        // b below becomes false.
                                                        parsed = Utility.f(bannedParams);
                                                        if (parsed == null) {
                                                            parsed = new HashSet();
                                                        }
                                                    } catch (Exception e) {
                                                        parsed = new HashSet();
                                                    }
                                                    bannedParamSet = parsed;
                                                } catch (Throwable th) {
                                                    CrashShieldHandler.a(bannedParamManager, th);
                                                }
                                            }
                                            // Assigned only when settings exist. With null
                                            // settings, or when the instance is in
                                            // CrashShieldHandler.a, c keeps its previous value and
                                            // b below is computed from that value.
                                            BannedParamManager.c = bannedParamSet;
                                        }
                                    } catch (Throwable th) {
                                        CrashShieldHandler.a(bannedParamManager, th);
                                    }
                                }
                                BannedParamManager.b = !BannedParamManager.c.isEmpty();
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.a(BannedParamManager.class, th);
                        }
                    }
                    return;
                }
                return;
            case 3:
                if (enabled && !CrashShieldHandler.a.contains(InAppPurchaseManager.class)) {
                    try {
                        // AutomaticAnalyticsLogger.c() chooses between setting
                        // InAppPurchaseManager.e and calling d, or calling
                        // InAppPurchaseLoggerManager.g instead; only one path runs.
                        if (AutomaticAnalyticsLogger.c()) {
                            InAppPurchaseManager.e.set(true);
                            InAppPurchaseManager.d();
                        } else {
                            InAppPurchaseLoggerManager.g();
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.a(InAppPurchaseManager.class, th);
                    }
                }
                return;
            case 4:
                if (enabled) {
                    Set shieldedObjects = CrashShieldHandler.a;
                    if (!shieldedObjects.contains(StdParamsEnforcementManager.class)) {
                        try {
                            if (!StdParamsEnforcementManager.b) {
                                StdParamsEnforcementManager stdParamsEnforcementManager = StdParamsEnforcementManager.a;
                                if (!shieldedObjects.contains(stdParamsEnforcementManager)) {
                                    try {
                                        FetchedAppSettings settings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                                        if (settings != null) {
                                            // The manager's a receives settings.t. Afterwards b is
                                            // true when either c or d is non-empty; for example, c
                                            // with one entry and an empty d gives true.
                                            stdParamsEnforcementManager.a(settings.t);
                                        }
                                    } catch (Throwable th) {
                                        CrashShieldHandler.a(stdParamsEnforcementManager, th);
                                    }
                                }
                                StdParamsEnforcementManager.b = !StdParamsEnforcementManager.c.isEmpty()
                                        || !StdParamsEnforcementManager.d.isEmpty();
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.a(StdParamsEnforcementManager.class, th);
                        }
                    }
                    return;
                }
                return;
            case 5:
                if (enabled && !CrashShieldHandler.a.contains(ProtectedModeManager.class)) {
                    try {
                        // As in case 1, the flag is set before a.a() is called.
                        ProtectedModeManager.b = true;
                        ProtectedModeManager.a.a();
                    } catch (Throwable th) {
                        CrashShieldHandler.a(ProtectedModeManager.class, th);
                    }
                }
                return;
            case 6:
                if (!enabled) {
                    return;
                }
                // Case 6 uses early returns instead of one guarded block, with the same effect:
                // nothing runs when enabled is false or the class is in CrashShieldHandler.a.
                Set macaShieldSet = CrashShieldHandler.a;
                if (macaShieldSet.contains(MACARuleMatchingManager.class)) {
                    return;
                }
                try {
                    MACARuleMatchingManager macaManager = MACARuleMatchingManager.a;
                    if (!macaShieldSet.contains(macaManager)) {
                        try {
                            FetchedAppSettings macaSettings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                            if (macaSettings != null) {
                                // c is replaced only when settings are available. b then becomes
                                // true whenever c is non-null, whether c came from this call or an
                                // earlier one, and b is never reset to false here.
                                MACARuleMatchingManager.c = macaSettings.p;
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.a(macaManager, th);
                        }
                    }
                    if (MACARuleMatchingManager.c != null) {
                        MACARuleMatchingManager.b = true;
                    }
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.a(MACARuleMatchingManager.class, th);
                    return;
                }
            case 7:
                if (!enabled) {
                    return;
                }
                Set blocklistShieldSet = CrashShieldHandler.a;
                if (blocklistShieldSet.contains(BlocklistEventsManager.class)) {
                    return;
                }
                try {
                    BlocklistEventsManager blocklistManager = BlocklistEventsManager.a;
                    if (!blocklistShieldSet.contains(blocklistManager)) {
                        try {
                            FetchedAppSettings blocklistSettings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                            if (blocklistSettings != null) {
                                // Unlike case 2, a null parse leaves c unchanged instead of making
                                // it empty, and a parse exception goes to CrashShieldHandler.a
                                // with the manager instance.
                                HashSet blockedEvents = Utility.f(blocklistSettings.q);
                                if (blockedEvents != null) {
                                    BlocklistEventsManager.c = blockedEvents;
                                }
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.a(blocklistManager, th);
                        }
                    }
                    HashSet currentBlocklist = BlocklistEventsManager.c;
                    // b becomes true only for a non-null, non-empty set, and it is not cleared
                    // when the set is empty.
                    if (currentBlocklist != null && !currentBlocklist.isEmpty()) {
                        BlocklistEventsManager.b = true;
                    }
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.a(BlocklistEventsManager.class, th);
                    return;
                }
            case 8:
                if (enabled && !CrashShieldHandler.a.contains(RedactedEventsManager.class)) {
                    try {
                        // RedactedEventsManager.a.a() runs first, so c reflects that call before
                        // it is checked; b is only ever set to true here.
                        RedactedEventsManager.a.a();
                        if (!RedactedEventsManager.c.isEmpty()) {
                            RedactedEventsManager.b = true;
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.a(RedactedEventsManager.class, th);
                    }
                }
                return;
            case 9:
                if (enabled && !CrashShieldHandler.a.contains(SensitiveParamsManager.class)) {
                    try {
                        SensitiveParamsManager.a.a();
                        // Unlike case 8, b is assigned both ways: false when c and d are both
                        // empty, and true when either holds entries.
                        if (SensitiveParamsManager.c.isEmpty() && SensitiveParamsManager.d.isEmpty()) {
                            SensitiveParamsManager.b = false;
                        } else {
                            SensitiveParamsManager.b = true;
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.a(SensitiveParamsManager.class, th);
                    }
                }
                return;
            case 10:
                if (enabled) {
                    try {
                        // Lets the checked JSONException handler below compile
                        if (false) {
                            throw (JSONException) null;
                        }
                        CloudBridgeSettingsCallback cloudBridgeSettingsCallback = new CloudBridgeSettingsCallback(0);
                        // The GET request's path is FacebookSdk.b() followed by a settings suffix,
                        // and CloudBridgeSettingsCallback variant 0 receives the response; d is
                        // then called on the request.
                        GraphRequest graphRequest = new GraphRequest(null, FacebookSdk.b().concat("/cloudbridge_settings"), null, HttpMethod.GET, cloudBridgeSettingsCallback);
                        synchronized (FacebookSdk.b) {
                        }
                        graphRequest.d();
                    } catch (JSONException e) {
                        // A JSONException is handed to ExceptionsKt.b instead of propagating out
                        // of this branch.
                        ExceptionsKt.b(e);
                        synchronized (FacebookSdk.b) {
                        }
                    }
                    return;
                }
                return;
            case 11:
                if (enabled && !CrashShieldHandler.a.contains(GpsAraTriggersManager.class)) {
                    try {
                        // Three statics are set in order, so if building the GpsDebugLogger
                        // throws, c is already true while d and e keep their old values.
                        GpsAraTriggersManager.c = true;
                        GpsAraTriggersManager.d = new GpsDebugLogger(FacebookSdk.a());
                        GpsAraTriggersManager.e = "https://www." + FacebookSdk.u + "/privacy_sandbox/mobile/register/trigger";
                    } catch (Throwable th) {
                        CrashShieldHandler.a(GpsAraTriggersManager.class, th);
                    }
                    return;
                }
                return;
            case 12:
                if (enabled) {
                    // Case 12 has no CrashShieldHandler check or catch, so anything
                    // PACustomAudienceClient.a() throws escapes this callback.
                    PACustomAudienceClient.a();
                    return;
                }
                return;
            case 13:
                if (enabled && !CrashShieldHandler.a.contains(GpsTopicsManager.class)) {
                    try {
                        // Nothing is loaded from settings in this branch; only GpsTopicsManager.d
                        // is set.
                        GpsTopicsManager.d.set(true);
                    } catch (Throwable th) {
                        CrashShieldHandler.a(GpsTopicsManager.class, th);
                    }
                }
                return;
            case 14:
                if (enabled) {
                    Set shieldedObjects = CrashShieldHandler.a;
                    if (!shieldedObjects.contains(VVPManager.class)) {
                        try {
                            // c is set before the settings are read, so it stays true even when
                            // the settings lookup fails.
                            VVPManager.c = true;
                            VVPManager vvpManager = VVPManager.a;
                            if (!shieldedObjects.contains(vvpManager)) {
                                try {
                                    FetchedAppSettings settings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                                    String str = settings != null ? settings.v : null;
                                    // A null or empty settings.v leaves d null; any other text is
                                    // passed to vvpManager.b and the result is stored.
                                    VVPManager.d = (str == null || str.length() == 0) ? null : vvpManager.b(str);
                                } catch (Throwable th) {
                                    CrashShieldHandler.a(vvpManager, th);
                                }
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.a(VVPManager.class, th);
                        }
                    }
                    return;
                }
                return;
            case 15:
                if (enabled && !CrashShieldHandler.a.contains(RestrictiveDataManager.class)) {
                    try {
                        // As in cases 1 and 5, the flag is set before the
                        // RestrictiveDataManager.a.b() call.
                        RestrictiveDataManager.b = true;
                        RestrictiveDataManager.a.b();
                    } catch (Throwable th) {
                        CrashShieldHandler.a(RestrictiveDataManager.class, th);
                    }
                }
                return;
            default:
                if (enabled && !CrashShieldHandler.a.contains(ModelManager.class)) {
                    try {
                        // The default branch follows case 0 but queues DispatchRunnable(13) and
                        // reports failures against ModelManager.
                        DispatchRunnable dispatchRunnable = new DispatchRunnable(13);
                        try {
                            FacebookSdk.e().execute(dispatchRunnable);
                        } catch (Exception ignored) {
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.a(ModelManager.class, th);
                    }
                }
                return;
        }
    }
}
