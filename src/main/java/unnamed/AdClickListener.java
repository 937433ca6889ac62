/*
 * Click listener that forwards each click, with the stored target, ad object, SDK, activity and
 * the clicked view, to one of two static handlers chosen by clickType.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class AdClickListener
implements View.OnClickListener {
    public final int clickType;
    public final com.applovin.impl.y1 target;
    public final com.applovin.impl.sdk.ad.b adUnit;
    public final com.applovin.impl.sdk.l sdk;
    public final Activity activity;

    public AdClickListener(com.applovin.impl.y1 target, com.applovin.impl.sdk.ad.b adUnit, com.applovin.impl.sdk.l sdk, Activity activity, int clickType) {
        this.clickType = clickType;
        this.target = target;
        this.adUnit = adUnit;
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // clickType 0 casts target to b2 and calls b2.U, and every other value casts it to c2 and
        // calls c2.W, so target must match its clickType or the cast throws ClassCastException.
        switch (this.clickType) {
            default: {
                com.applovin.impl.c2.W((com.applovin.impl.c2)this.target, this.adUnit, this.sdk, this.activity, view);
                return;
            }
            // Case 0 leaves the switch and reaches the b2 call below.
            case 0: 
        }
        com.applovin.impl.b2.U((com.applovin.impl.b2)this.target, this.adUnit, this.sdk, this.activity, view);
    }
}
