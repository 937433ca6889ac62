/*
 * Local stand-in for com.google.android.ump.ConsentInformation (user-messaging-platform is not
 * served by the package registry here), written for this project. Every update succeeds and
 * consent is not required, so ads may be requested and no form is available.
 */
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {

    ConsentInformation() {
    }

    /** Calls successListener before returning. */
    public void requestConsentInfoUpdate(
            Activity activity,
            ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        successListener.onConsentInfoUpdateSuccess();
    }

    /** Always ConsentStatus.NOT_REQUIRED. */
    public int getConsentStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public boolean canRequestAds() {
        return true;
    }

    /** The values getConsentStatus can take in the library; here it is always NOT_REQUIRED. */
    public static final class ConsentStatus {

        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(FormError formError);
    }
}
