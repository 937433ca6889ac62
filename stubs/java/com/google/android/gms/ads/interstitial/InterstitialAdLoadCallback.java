/*
 * Local stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
 * (play-services-ads is not served by the package registry here), written for this project. Here
 * only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
