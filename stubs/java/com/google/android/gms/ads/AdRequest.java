/*
 * Local stand-in for com.google.android.gms.ads.AdRequest (play-services-ads is not served by the
 * package registry here), written for this project. An empty request: the ads stand-ins never
 * load anything.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
