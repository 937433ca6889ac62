/*
 * Local stand-in for com.google.android.ump.ConsentForm (user-messaging-platform is not served by
 * the package registry here), written for this project. The type of a loaded consent form; since
 * UserMessagingPlatform.loadConsentForm always fails here, no instance ever exists.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener dismissedListener);

    interface OnConsentFormDismissedListener {

        /** formError is null when the form closed without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
