/*
 * Packs a MaxFullscreenAdImpl and a g3 listener into a Runnable: run() passes both to the static
 * MaxFullscreenAdImpl.d when kind is 0, and to MaxFullscreenAdImpl.n for every other kind.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdTask implements Runnable {
    public final MaxFullscreenAdImpl ad;
    public final com.applovin.impl.g3 listener;
    public final int kind;

    public FullscreenAdTask(MaxFullscreenAdImpl ad, com.applovin.impl.g3 listener, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MaxFullscreenAdImpl.d(this.ad, this.listener);
                return;
            default:
                MaxFullscreenAdImpl.n(this.ad, this.listener);
                return;
        }
    }
}
