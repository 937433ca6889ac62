/*
 * Runnable that, when run, passes a captured MaxFullscreenAdImpl to one of two static methods: o
 * for index 0, l for any other index.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdRunnable2 implements Runnable {
    public final int index;
    public final MaxFullscreenAdImpl ad;

    public FullscreenAdRunnable2(MaxFullscreenAdImpl maxFullscreenAdImpl, int i) {
        this.index = i;
        this.ad = maxFullscreenAdImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        MaxFullscreenAdImpl ad = this.ad;
        // No index is rejected; negatives and any value other than 0 all reach l.
        switch (i) {
            case 0:
                MaxFullscreenAdImpl.o(ad);
                break;
            default:
                MaxFullscreenAdImpl.l(ad);
                break;
        }
    }
}
