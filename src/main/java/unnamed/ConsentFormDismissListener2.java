/*
 * Forwards a consent form dismissal, with its FormError that may be null, to the activity that
 * showed the form, choosing the settings handler or the splash handler by the kind set at
 * construction.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.mivavan.chat.app.ui.common.BaseAppCompatActivity;
import com.mivavan.chat.app.ui.settings.CustomSettingsActivity;
import com.mivavan.chat.app.ui.splash.SplashScreenActivity;

public final class ConsentFormDismissListener2 implements ConsentForm.OnConsentFormDismissedListener {
    public final /* synthetic */ BaseAppCompatActivity activity;
    public final /* synthetic */ int kind;

    public /* synthetic */ ConsentFormDismissListener2(BaseAppCompatActivity baseAppCompatActivity, int kind) {
        this.kind = kind;
        this.activity = baseAppCompatActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int kind = this.kind;
        BaseAppCompatActivity baseAppCompatActivity = this.activity;
        // The activity is stored as the shared base type and cast in each branch, so kind 0 must
        // be paired with a CustomSettingsActivity and any other kind with a SplashScreenActivity,
        // or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                CustomSettingsActivity.handleConsentFormDismissed((CustomSettingsActivity) baseAppCompatActivity, formError);
                return;
            default:
                SplashScreenActivity.handleConsentFormDismissed((SplashScreenActivity) baseAppCompatActivity, formError);
                return;
        }
    }
}
