/*
 * Local stand-in for com.google.android.gms.ads.AdListener (play-services-ads is not served by the
 * package registry here), written for this project. Callbacks of an AdView; here only
 * onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
