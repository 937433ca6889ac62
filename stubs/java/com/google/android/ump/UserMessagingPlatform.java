/*
 * Local stand-in for com.google.android.ump.UserMessagingPlatform (user-messaging-platform is not
 * served by the package registry here), written for this project. Consent is never required here,
 * so there is no consent form: loading one fails.
 */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** Calls failureListener before returning, since no consent form is available. */
    public static void loadConsentForm(
            Context context,
            OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        failureListener.onConsentFormLoadFailure(
                new FormError(3, "No consent form is available: consent is not required."));
    }

    public interface OnConsentFormLoadSuccessListener {

        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {

        void onConsentFormLoadFailure(FormError formError);
    }
}
