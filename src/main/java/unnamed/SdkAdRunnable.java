/*
 * Defers one of two static calls on com.applovin.impl.sdk.n until run, passing the sdk instance,
 * ad and Context captured at construction.
 */
package unnamed;

import android.content.Context;

public final class SdkAdRunnable implements Runnable {

    public final int mode;
    public final com.applovin.impl.sdk.n sdk;
    public final com.applovin.impl.sdk.ad.b ad;
    public final Context context;

    public SdkAdRunnable(com.applovin.impl.sdk.n sdk, com.applovin.impl.sdk.ad.b ad, Context context, int i) {
        this.mode = i;
        this.sdk = sdk;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        com.applovin.impl.sdk.ad.b ad = this.ad;
        com.applovin.impl.sdk.n sdk = this.sdk;
        switch (mode) {
            case 0:
                com.applovin.impl.sdk.n.a(sdk, ad, context);
                return;
            // Mode 0 calls n.a; any other value, negative included, calls n.b with the same three
            // arguments.
            default:
                com.applovin.impl.sdk.n.b(sdk, ad, context);
                return;
        }
    }
}
