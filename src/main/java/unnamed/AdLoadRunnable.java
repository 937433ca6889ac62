/*
 * Holds a mediation object, a ViewGroup, a Lifecycle and an Activity, and when run passes all
 * four, in that order, to a static method of class h chosen by variant.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public final class AdLoadRunnable implements Runnable {
    /**
     * Set once in the constructor. Only 0 is treated specially: 0 calls e, and any other value,
     * such as 1 or -5, reaches the default branch and calls a.
     */
    public final int variant;
    public final com.applovin.impl.mediation.h mediation;
    public final ViewGroup container;
    public final Lifecycle lifecycle;
    public final Activity activity;

    public AdLoadRunnable(com.applovin.impl.mediation.h mediation, ViewGroup viewGroup, Lifecycle lifecycle, Activity activity, int i) {
        this.variant = i;
        this.mediation = mediation;
        this.container = viewGroup;
        this.lifecycle = lifecycle;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                com.applovin.impl.mediation.h.e(this.mediation, this.container, this.lifecycle, this.activity);
                return;
            default:
                com.applovin.impl.mediation.h.a(this.mediation, this.container, this.lifecycle, this.activity);
                return;
        }
    }
}
