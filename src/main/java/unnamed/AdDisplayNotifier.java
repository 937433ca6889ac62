/*
 * A Runnable that holds an AppLovin display listener and an ad, and when run passes both to one of
 * two static methods in com.applovin.impl.x2, chosen by the index set at construction.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayNotifier implements Runnable {
    public final int caseIndex;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayNotifier(AppLovinAdDisplayListener appLovinAdDisplayListener, AppLovinAd appLovinAd, int i) {
        this.caseIndex = i;
        this.listener = appLovinAdDisplayListener;
        this.ad = appLovinAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only index 0 selects t; every other value, negatives included, falls through to u.
        switch (this.caseIndex) {
            case 0:
                com.applovin.impl.x2.t(this.listener, this.ad);
                return;
            default:
                com.applovin.impl.x2.u(this.listener, this.ad);
                return;
        }
    }
}
