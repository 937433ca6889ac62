/*
 * Breadcrumb handler that, for each message, takes the current time, subtracts the core's field d,
 * and submits a CrashlyticsLogTask holding the core, that difference and the message through the
 * core's field o.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {
    public final CrashlyticsCore crashlyticsCore;

    public CrashlyticsBreadcrumbHandler(CrashlyticsCore crashlyticsCore) {
        this.crashlyticsCore = crashlyticsCore;
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
    public final void handleBreadcrumb(String str) {
        // The clock is read when the breadcrumb arrives, before the task is queued. The value
        // handed to the task therefore reflects arrival, not the moment the task runs.
        long currentTimeMillis = System.currentTimeMillis();
        CrashlyticsCore crashlyticsCore = this.crashlyticsCore;
        crashlyticsCore.o.a.b(new CrashlyticsLogTask(crashlyticsCore, currentTimeMillis - crashlyticsCore.d, str));
    }
}
