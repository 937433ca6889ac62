/*
 * Runnable that holds a bid-token listener and a token string and, when run, hands both to one of
 * two static methods on com.applovin.impl.x2, picked by the constructor's index.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {
    public final int index;
    public final AppLovinBidTokenCollectionListener listener;
    public final String token;

    public BidTokenRunnable(AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener, String token, int i) {
        this.index = i;
        this.listener = appLovinBidTokenCollectionListener;
        this.token = token;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        String token = this.token;
        AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener = this.listener;
        // Only index 0 reaches i; every other value, negative or large, goes to x, so no index is
        // rejected.
        switch (i) {
            case 0:
                com.applovin.impl.x2.i(appLovinBidTokenCollectionListener, token);
                break;
            default:
                com.applovin.impl.x2.x(appLovinBidTokenCollectionListener, token);
                break;
        }
    }
}
