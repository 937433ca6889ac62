/*
 * Local stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener
 * (play-services-ads is not served by the package registry here), written for this project. The
 * callback of MobileAds.initialize.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
