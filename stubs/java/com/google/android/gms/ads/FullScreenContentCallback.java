/*
 * Local stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads is
 * not served by the package registry here), written for this project. Callbacks of a shown
 * interstitial; none is ever shown here.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
