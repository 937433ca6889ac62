/*
 * Local stand-in for com.google.android.gms.ads.MobileAds (play-services-ads is not served by the
 * package registry here), written for this project. Initializing starts nothing and reports an
 * empty status at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    /** Calls the listener with an empty status before returning. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
