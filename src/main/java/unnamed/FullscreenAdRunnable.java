/*
 * A Runnable that holds a MaxFullscreenAdImpl and a string and, when run, passes them to one of
 * three static methods on that class, picked by the index given to the constructor.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdRunnable implements Runnable {
    public final int caseIndex;
    public final MaxFullscreenAdImpl adImpl;
    public final String text;

    public FullscreenAdRunnable(MaxFullscreenAdImpl maxFullscreenAdImpl, String str, int i) {
        this.caseIndex = i;
        this.adImpl = maxFullscreenAdImpl;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 calls e and index 1 calls t; any other value, such as 2 or -1, calls s.
        switch (this.caseIndex) {
            case 0:
                MaxFullscreenAdImpl.e(this.adImpl, this.text);
                return;
            case 1:
                MaxFullscreenAdImpl.t(this.adImpl, this.text);
                return;
            default:
                MaxFullscreenAdImpl.s(this.adImpl, this.text);
                return;
        }
    }
}
