/*
 * Mirrors a feature toggle from FeatureManager into CodelessManager.f, and supplies static helpers
 * that cast an Object to an Android ad-selection or autofill type or return a fixed BlendMode
 * constant. The helpers keep no state and do not touch the callback. d writes TRUE or FALSE only
 * while CodelessManager.class is not listed in CrashShieldHandler.a. Any Throwable from that write
 * goes to CrashShieldHandler.a(Class, Throwable) instead of escaping to the caller.
 */
package unnamed;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.adselection.AdSelectionOutcome;
import android.graphics.BlendMode;
import android.view.autofill.AutofillValue;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CodelessToggleCallback implements FeatureManager.Callback {
    /**
     * Plain unchecked cast: a non-null argument of another type throws ClassCastException, and
     * null comes back as null. The other as-helpers behave the same way.
     */
    public static AdSelectionManager asAdSelectionManager(Object input) {
        return (AdSelectionManager) input;
    }

    public static AdSelectionOutcome asAdSelectionOutcome(Object input) {
        return (AdSelectionOutcome) input;
    }

    /**
     * Each BlendMode getter in this class returns its platform constant unchanged.
     */
    public static BlendMode clearBlendMode() {
        return BlendMode.CLEAR;
    }

    public static AutofillValue asAutofillValue(Object input) {
        return (AutofillValue) input;
    }

    public static BlendMode colorBurnBlendMode() {
        return BlendMode.COLOR_BURN;
    }

    public static BlendMode srcBlendMode() {
        return BlendMode.SRC;
    }

    public static BlendMode hardLightBlendMode() {
        return BlendMode.HARD_LIGHT;
    }

    public static BlendMode softLightBlendMode() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode differenceBlendMode() {
        return BlendMode.DIFFERENCE;
    }

    public static BlendMode exclusionBlendMode() {
        return BlendMode.EXCLUSION;
    }

    public static BlendMode multiplyBlendMode() {
        return BlendMode.MULTIPLY;
    }

    public static BlendMode hueBlendMode() {
        return BlendMode.HUE;
    }

    /**
     * FeatureManager calls this with the feature's current state. The enabled and disabled
     * branches take the same guarded path and differ only in the value written.
     */
    @Override // com.facebook.internal.FeatureManager.Callback
    public final void d(boolean enabled) {
        String str = ActivityLifecycleTracker.a;
        if (!enabled) {
            CodelessManager codelessManager = CodelessManager.a;
            // While CodelessManager.class is listed in CrashShieldHandler.a, the toggle is skipped
            // and CodelessManager.f keeps its previous value.
            if (!CrashShieldHandler.a.contains(CodelessManager.class)) {
                try {
                    CodelessManager.f.set(Boolean.FALSE);
                    return;
                } catch (Throwable throwable) {
                    // A failed write is handed to CrashShieldHandler rather than rethrown from
                    // here.
                    CrashShieldHandler.a(CodelessManager.class, throwable);
                    return;
                }
            } else {
                return;
            }
        } else {
            CodelessManager codelessManager = CodelessManager.a;
            if (!CrashShieldHandler.a.contains(CodelessManager.class)) {
                try {
                    CodelessManager.f.set(Boolean.TRUE);
                    return;
                } catch (Throwable throwable) {
                    CrashShieldHandler.a(CodelessManager.class, throwable);
                    return;
                }
            } else {
                return;
            }
        }
    }
}
