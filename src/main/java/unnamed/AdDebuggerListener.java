/*
 * Callback that receives an Activity and passes it, with the stored holder and SDK, to one of two
 * static methods of q, chosen by kind.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class AdDebuggerListener
implements com.applovin.impl.d.b {
    public final int kind;
    public final com.applovin.impl.n adUnitHolder;
    public final com.applovin.impl.sdk.l sdk;

    @Override
    public final void a(Activity activity) {
        // kind 0 casts the activity to MaxDebuggerAdUnitDetailActivity and calls q.c. Any other
        // kind casts it to MaxDebuggerAdUnitWaterfallsListActivity and calls q.b. A mismatched
        // activity throws ClassCastException.
        switch (this.kind) {
            default: {
                com.applovin.impl.q.b(this.adUnitHolder, this.sdk, (MaxDebuggerAdUnitWaterfallsListActivity)activity);
                return;
            }
            case 0: 
        }
        com.applovin.impl.q.c(this.adUnitHolder, this.sdk, (MaxDebuggerAdUnitDetailActivity)activity);
    }

    public AdDebuggerListener(com.applovin.impl.n adUnitHolder, com.applovin.impl.sdk.l sdk, int kind) {
        this.kind = kind;
        this.adUnitHolder = adUnitHolder;
        this.sdk = sdk;
    }
}
