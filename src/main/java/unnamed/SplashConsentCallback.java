/*
 * One object serves as a permission-result callback and as both consent-form load listeners. Each
 * event is forwarded, with the held SplashScreenActivity, to a matching static method of that
 * activity class.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.mivavan.chat.app.ui.splash.SplashScreenActivity;

public final class SplashConsentCallback implements ActivityResultCallback, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashScreenActivity activity;

    public SplashConsentCallback(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The result is cast to Boolean and unboxed, so a null result throws NullPointerException
        // and a non-Boolean throws ClassCastException.
        SplashScreenActivity.onPermissionResult(this.activity, ((Boolean) obj).booleanValue());
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        // The FormError is passed through as received, with no check for null.
        SplashScreenActivity.onConsentFormFailed(this.activity, formError);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        SplashScreenActivity.onConsentFormLoaded(this.activity, consentForm);
    }
}
