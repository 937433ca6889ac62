/*
 * Local stand-in for com.google.android.ump.FormError (user-messaging-platform is not served by
 * the package registry here), written for this project. The error that
 * UserMessagingPlatform.loadConsentForm reports here (code 3, no form available).
 */
package com.google.android.ump;

public final class FormError {

    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
