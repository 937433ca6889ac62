/*
 * Holds a controller, an Activity and an integer selector so that one Runnable class can defer any
 * of three static calls on h. Each call gets the stored controller and activity.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.h;

public final class ActivityTask implements Runnable {
    public final h mediationController;
    public final Activity activity;
    public final int kind;

    public ActivityTask(final h mediationController, final Activity activity, final int kind) {
        this.kind = kind;
        this.mediationController = mediationController;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Activity activity = this.activity;
        final h mediationController = this.mediationController;
        // Kind 0 goes to h.c and kind 1 to h.d. Any other value, including negatives, falls to the
        // default branch and calls h.n.
        switch (kind) {
            default: {
                h.n(mediationController, activity);
                return;
            }
            case 0: {
                h.c(mediationController, activity);
                return;
            }
            case 1: {
                h.d(mediationController, activity);
                return;
            }
        }
    }
}
