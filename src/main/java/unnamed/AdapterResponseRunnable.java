/*
 * Holds a mediation controller of type h, adapter response parameters and an Activity so that one
 * of four static h routines can run later as a Runnable. The kind passed to the constructor is the
 * only selector. All three captured values are passed through unchanged, in the same order, to
 * whichever routine runs.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.h;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterResponseRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final h controller;
    public final MaxAdapterResponseParameters parameters;

    public AdapterResponseRunnable(h controller, MaxAdapterResponseParameters parameters, Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
        this.controller = controller;
        this.parameters = parameters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 2 map to r, l and b. Any other value runs m.
        switch (this.kind) {
            case 0:
                h.r(this.controller, this.parameters, this.activity);
                return;
            case 1:
                h.l(this.controller, this.parameters, this.activity);
                return;
            case 2:
                h.b(this.controller, this.parameters, this.activity);
                return;
            default:
                h.m(this.controller, this.parameters, this.activity);
                return;
        }
    }
}
