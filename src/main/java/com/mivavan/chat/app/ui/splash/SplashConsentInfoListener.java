/*
 * Forwards the consent SDK's info-update callbacks to the SplashScreenActivity it was built with.
 * A success goes to handleConsentInfoUpdateSuccess, and a failure goes to
 * handleConsentInfoUpdateFailure.
 */
package com.mivavan.chat.app.ui.splash;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class SplashConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final SplashScreenActivity activity;

    public SplashConsentInfoListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        this.activity.handleConsentInfoUpdateSuccess();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The FormError is passed through unchanged.
        this.activity.handleConsentInfoUpdateFailure(formError);
    }
}
