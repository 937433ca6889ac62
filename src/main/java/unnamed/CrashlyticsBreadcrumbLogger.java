/*
 * Adapts an AnalyticsDeferredProxy to both the breadcrumb source and analytics event logger
 * interfaces, so one object can fill both roles for Crashlytics. Handler registration reads the
 * proxy's current source in field c under the proxy's lock. Event bundles skip the lock and go
 * straight to the logger in the proxy's field b.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

public final class CrashlyticsBreadcrumbLogger implements BreadcrumbSource, AnalyticsEventLogger {
    public final AnalyticsDeferredProxy proxy;

    public CrashlyticsBreadcrumbLogger(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.proxy = analyticsDeferredProxy;
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public void a(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy analyticsDeferredProxy = this.proxy;
        // Holding the proxy's monitor makes the type check on c, the add to d and the registration
        // one step for any other code that also synchronizes on the proxy.
        synchronized (analyticsDeferredProxy) {
            // Handlers are kept while the source is still disabled
            if (analyticsDeferredProxy.c instanceof DisabledBreadcrumbSource) {
                analyticsDeferredProxy.d.add(breadcrumbHandler);
            }
            // The handler is registered with the current source in every case, so while the source
            // is disabled the handler is both stored in d and passed to it.
            analyticsDeferredProxy.c.a(breadcrumbHandler);
        }
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void c(Bundle bundle) {
        // The bundle goes to whatever logger b holds at call time.
        this.proxy.b.c(bundle);
    }
}
