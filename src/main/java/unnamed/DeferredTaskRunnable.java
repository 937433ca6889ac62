/*
 * Defers one of eight calls until run() executes, chosen by kind. Kind 0 forwards an event name, a
 * map and the flag to EventServiceImpl. Kind 1 writes a Crashlytics non-fatal event through the
 * session reporting coordinator. Kinds 2 to 6, and every other value, hand an AppLovin listener
 * and its arguments to a static method of com.applovin.impl.x2. The fields are untyped, so each
 * kind relies on its creator having stored matching types; a mismatch only surfaces as a
 * ClassCastException inside run().
 */
package unnamed;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Map;

public final class DeferredTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 6 falls to the default, which expects a
     * MaxAdListener, a String and a MaxError.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;
    /**
     * For kinds 2 onward the flag is the first argument of the x2 method; for kinds 0 and 1 it is
     * the last.
     */
    public final boolean flag;

    /**
     * Both constructors set all five fields; they differ only in where the flag sits in the
     * parameter list.
     */
    public DeferredTaskRunnable(Object receiver, Object argument, Object extra, boolean flag, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventServiceImpl.a((EventServiceImpl) this.receiver, (String) this.argument, (Map) this.extra, this.flag);
                return;
            }
            case 1: {
                SessionReportingCoordinator sessionReportingCoordinator = (SessionReportingCoordinator) this.receiver;
                CrashlyticsReport.Session.Event event = (CrashlyticsReport.Session.Event) this.argument;
                EventMetadata eventMetadata = (EventMetadata) this.extra;
                Logger logger = Logger.a;
                // The log line is written before the event is handed on, so it appears even if
                // that hand-off throws.
                logger.b("disk worker: log non-fatal event to persistence", null);
                // Only the metadata's a field is passed on, together with the event and the flag.
                sessionReportingCoordinator.b.d(event, eventMetadata.a, this.flag);
                return;
            }
            case 2: {
                MaxAdExpirationListener maxAdExpirationListener = (MaxAdExpirationListener) this.receiver;
                boolean z = this.flag;
                MaxAd maxAd = (MaxAd) this.argument;
                // Here both the argument slot and the extra slot hold a MaxAd.
                com.applovin.impl.x2.H(z, maxAdExpirationListener, maxAd, (MaxAd) this.extra);
                return;
            }
            case 3: {
                MaxRewardedAdListener maxRewardedAdListener = (MaxRewardedAdListener) this.receiver;
                boolean z2 = this.flag;
                MaxAd maxAd2 = (MaxAd) this.argument;
                com.applovin.impl.x2.d(z2, maxRewardedAdListener, maxAd2, (MaxReward) this.extra);
                return;
            }
            case 4: {
                MaxNativeAdListener maxNativeAdListener = (MaxNativeAdListener) this.receiver;
                boolean z3 = this.flag;
                // Unlike the other native-listener kind, this one passes a String and a MaxError
                // rather than a view and an ad.
                com.applovin.impl.x2.J(z3, maxNativeAdListener, (String) this.argument, (MaxError) this.extra);
                return;
            }
            case 5: {
                MaxAdListener maxAdListener = (MaxAdListener) this.receiver;
                boolean z4 = this.flag;
                MaxAd maxAd3 = (MaxAd) this.argument;
                com.applovin.impl.x2.G(z4, maxAdListener, maxAd3, (MaxError) this.extra);
                return;
            }
            case 6: {
                MaxNativeAdListener maxNativeAdListener2 = (MaxNativeAdListener) this.receiver;
                boolean z5 = this.flag;
                MaxNativeAdView maxNativeAdView = (MaxNativeAdView) this.argument;
                com.applovin.impl.x2.K(z5, maxNativeAdListener2, maxNativeAdView, (MaxAd) this.extra);
                return;
            }
            default:
                MaxAdListener maxAdListener2 = (MaxAdListener) this.receiver;
                boolean z6 = this.flag;
                String str = (String) this.argument;
                com.applovin.impl.x2.p(z6, maxAdListener2, str, (MaxError) this.extra);
                return;
        }
    }

    public DeferredTaskRunnable(boolean flag, Object receiver, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }
}
