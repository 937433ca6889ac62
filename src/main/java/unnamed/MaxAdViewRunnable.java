/*
 * Defers a call on a MaxAdViewImpl as a Runnable. Kind 0 runs the static k routine on the captured
 * view, and any other kind runs o.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewRunnable implements Runnable {
    public final int kind;
    public final MaxAdViewImpl adView;

    public MaxAdViewRunnable(MaxAdViewImpl maxAdViewImpl, int i) {
        this.kind = i;
        this.adView = maxAdViewImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MaxAdViewImpl.k(this.adView);
                return;
            default:
                MaxAdViewImpl.o(this.adView);
                return;
        }
    }
}
