/*
 * Local stand-in for com.google.android.ump.ConsentRequestParameters (user-messaging-platform is
 * not served by the package registry here), written for this project. An empty parameter set for
 * ConsentInformation.requestConsentInfoUpdate.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
