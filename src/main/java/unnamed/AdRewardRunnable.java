/*
 * Captures a reward listener, an ad and a Map, and when run forwards all three, unchanged and in
 * that order, to a static method of class x2 chosen by variant.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class AdRewardRunnable implements Runnable {
    public final int variant;
    public final AppLovinAdRewardListener listener;
    public final AppLovinAd ad;
    public final Map response;

    public AdRewardRunnable(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, Map map, int i) {
        this.variant = i;
        this.listener = appLovinAdRewardListener;
        this.ad = appLovinAd;
        this.response = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 calls k and 1 calls h. Any other value, including 2 or a negative number,
        // calls g.
        switch (this.variant) {
            case 0:
                com.applovin.impl.x2.k(this.listener, this.ad, this.response);
                return;
            case 1:
                com.applovin.impl.x2.h(this.listener, this.ad, this.response);
                return;
            default:
                com.applovin.impl.x2.g(this.listener, this.ad, this.response);
                return;
        }
    }
}
