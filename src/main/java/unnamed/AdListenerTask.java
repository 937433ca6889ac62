/*
 * Captures a flag, a MaxAdListener, a MaxAd and a selector so that one Runnable class can defer
 * any of four static x2 callbacks. The run method forwards the three stored values unchanged, in
 * flag, listener, ad order.
 */
package unnamed;

import com.applovin.impl.x2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdListenerTask implements Runnable {
    public final MaxAdListener listener;
    public final boolean flag;
    public final MaxAd ad;
    public final int kind;

    public AdListenerTask(final boolean flag, final MaxAdListener maxAdListener, final MaxAd maxAd, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.listener = maxAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final MaxAd ad = this.ad;
        final MaxAdListener listener = this.listener;
        final boolean flag = this.flag;
        // Kind 0 calls x2.E, 1 calls x2.w and 2 calls x2.v. Every other value, such as 3 or -1,
        // reaches the default branch and calls x2.y.
        switch (kind) {
            default: {
                x2.y(flag, listener, ad);
                return;
            }
            case 0: {
                x2.E(flag, listener, ad);
                return;
            }
            case 1: {
                x2.w(flag, listener, ad);
                return;
            }
            case 2: {
                x2.v(flag, listener, ad);
                return;
            }
        }
    }
}
