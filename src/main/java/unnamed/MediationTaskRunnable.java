/*
 * Defers one of two MediationServiceImpl static calls until run() executes; both take the service,
 * a controller, an activity and a callback. The constructor decides kind: the one taking a String
 * and adapter parameters sets kind 0 and leads to b, and the one taking a g3 and two maps sets
 * kind 1 and leads to h. The subject, parameters and extras slots are typed Object and hold
 * different types per kind, so run() casts them according to kind.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;

import java.util.Map;

public final class MediationTaskRunnable implements Runnable {
    public final int kind;
    public final MediationServiceImpl mediationService;
    /**
     * Holds a String for kind 0 and a g3 for kind 1.
     */
    public final Object subject;
    public final com.applovin.impl.mediation.h controller;
    public final Activity activity;
    public final com.applovin.impl.mediation.ads.a_2.a_3 callback;
    /**
     * Holds MaxAdapterParametersImpl (with c3 in extras) for kind 0, and two maps for kind 1; the
     * maps are stored by reference, not copied.
     */
    public final Object parameters;
    public final Object extras;

    public MediationTaskRunnable(MediationServiceImpl mediationService, com.applovin.impl.g3 spec, com.applovin.impl.mediation.h controller, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 callback, Map parameters, Map extras) {
        this.kind = 1;
        this.mediationService = mediationService;
        this.subject = spec;
        this.controller = controller;
        this.activity = activity;
        this.callback = callback;
        this.parameters = parameters;
        this.extras = extras;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String str = (String) this.subject;
                MaxAdapterParametersImpl maxAdapterParametersImpl = (MaxAdapterParametersImpl) this.parameters;
                com.applovin.impl.c3 extraArgument = (com.applovin.impl.c3) this.extras;
                // The argument order differs from the stored order: the controller comes before
                // the string, and the activity and callback go last.
                MediationServiceImpl.b(this.mediationService, this.controller, str, maxAdapterParametersImpl, extraArgument, this.activity, this.callback);
                return;
            }
            default: {
                com.applovin.impl.g3 spec = (com.applovin.impl.g3) this.subject;
                Map parameterMap = (Map) this.parameters;
                Map extraMap = (Map) this.extras;
                MediationServiceImpl.h(this.mediationService, spec, this.controller, this.activity, this.callback, parameterMap, extraMap);
                return;
            }
        }
    }

    public MediationTaskRunnable(MediationServiceImpl mediationService, com.applovin.impl.mediation.h controller, String str, MaxAdapterParametersImpl maxAdapterParametersImpl, com.applovin.impl.c3 extraArgument, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 callback) {
        this.kind = 0;
        this.mediationService = mediationService;
        this.controller = controller;
        this.subject = str;
        this.parameters = maxAdapterParametersImpl;
        this.extras = extraArgument;
        this.activity = activity;
        this.callback = callback;
    }
}
