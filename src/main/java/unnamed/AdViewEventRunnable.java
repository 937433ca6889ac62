/*
 * Wraps an ad-view event listener, the ad and its view so that one of three static x2 routines can
 * be run later as a Runnable. The int kind fixed at construction is the only thing that picks
 * which routine run() calls.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.x2;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventRunnable implements Runnable {
    public final int kind;
    public final AppLovinAd ad;
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAdView adView;

    public AdViewEventRunnable(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, int i) {
        this.kind = i;
        this.ad = ad;
        this.listener = listener;
        this.adView = adView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 each have their own routine. Every other value, including negatives, falls
        // through to x2.j.
        switch (this.kind) {
            case 0:
                x2.s(this.listener, this.ad, this.adView);
                return;
            case 1:
                x2.N(this.listener, this.ad, this.adView);
                return;
            default:
                x2.j(this.listener, this.ad, this.adView);
                return;
        }
    }
}
