/*
 * Packs three arguments and a kind into a Runnable to be run later: run() passes hasAd, listener
 * and ad unchanged to com.applovin.impl.x2.C when kind is 0.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class AdViewListenerTask implements Runnable {
    public final boolean hasAd;
    public final MaxAdViewAdListener listener;
    public final MaxAd ad;
    public final int kind;

    public AdViewListenerTask(boolean hasAd, MaxAdViewAdListener listener, MaxAd ad, int kind) {
        this.kind = kind;
        this.hasAd = hasAd;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Any kind other than 0, not only 1, goes to x2.L.
        switch (this.kind) {
            case 0:
                com.applovin.impl.x2.C(this.hasAd, this.listener, this.ad);
                return;
            default:
                com.applovin.impl.x2.L(this.hasAd, this.listener, this.ad);
                return;
        }
    }
}
