/*
 * Runnable that calls InAppPurchaseAutoLogger.a with the captured billing client version and the
 * context's package name. Each run first checks whether the logger class is already in
 * CrashShieldHandler.a and returns early if it is. Otherwise it makes the call, and any Throwable
 * is passed to CrashShieldHandler.a together with the logger class instead of propagating out of
 * run().
 */
package unnamed;

import android.content.Context;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class IapLoggingTask implements Runnable {
    public final int kind;
    public final InAppPurchaseUtils.BillingClientVersion billingClientVersion;
    public final Context context;

    public IapLoggingTask(InAppPurchaseUtils.BillingClientVersion billingClientVersion, Context context, int kind) {
        this.kind = kind;
        this.billingClientVersion = billingClientVersion;
        this.context = context;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        InAppPurchaseUtils.BillingClientVersion billingClientVersion = this.billingClientVersion;
        // Both branches are identical, so kind has no effect on what runs.
        switch (kind) {
            case 0:
                InAppPurchaseAutoLogger logger = InAppPurchaseAutoLogger.INSTANCE;
                // When the logger class is already in this collection, the task does nothing at
                // all, not even reading the package name.
                if (CrashShieldHandler.a.contains(InAppPurchaseAutoLogger.class)) {
                    return;
                }
                try {
                    InAppPurchaseAutoLogger autoLogger = InAppPurchaseAutoLogger.INSTANCE;
                    // The package name is read on every run inside the try, so a failure in
                    // getPackageName is also handed to CrashShieldHandler.a.
                    String packageName = context.getPackageName();
                    autoLogger.a(billingClientVersion, packageName);
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.a(InAppPurchaseAutoLogger.class, th);
                    return;
                }
            default:
                InAppPurchaseAutoLogger logger2 = InAppPurchaseAutoLogger.INSTANCE;
                if (CrashShieldHandler.a.contains(InAppPurchaseAutoLogger.class)) {
                    return;
                }
                try {
                    InAppPurchaseAutoLogger autoLogger2 = InAppPurchaseAutoLogger.INSTANCE;
                    String packageName2 = context.getPackageName();
                    autoLogger2.a(billingClientVersion, packageName2);
                    return;
                } catch (Throwable th2) {
                    CrashShieldHandler.a(InAppPurchaseAutoLogger.class, th2);
                    return;
                }
        }
    }
}
