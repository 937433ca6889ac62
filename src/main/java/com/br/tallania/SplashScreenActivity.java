/*
 * Launch screen that starts SocketService, initialises the MoPub and Google Mobile Ads SDKs, and
 * then moves to MainActivity either directly or after an interstitial ad. onCreate only prepares
 * the interstitial and its listener, and onResume decides whether an ad is requested. The listener
 * shows the ad once it has loaded and opens MainActivity when the ad is closed or fails to load.
 */
package com.br.tallania;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.br.tallania.controller.ConfigController;
import com.br.tallania.socket.SocketService;
import com.br.tallania.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

public class SplashScreenActivity extends AppCompatActivity {

    private InterstitialAd interstitial;
    /**
     * Set on the UI thread just before the interstitial is shown. It stops onResume from
     * requesting another ad when the activity resumes behind the ad.
     */
    private boolean adShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Started before any ad work, so SocketService is started on every creation of this screen
        // whether or not ads are shown.
        startService(new Intent(this, SocketService.class));


        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.mopub_ad_unit_id_splash_screen)).build(), () -> Log.d("MoPub","initialized Sdk"));
        MobileAds.initialize(this, getResources().getString(R.string.ad_unit_app_id));

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_splash_screen));

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // A closed ad and a failed load both lead to MainActivity. NEW_TASK | CLEAR_TOP
                // plus finish() take the splash screen off the back stack.
                runOnUiThread(() -> {
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                });

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                runOnUiThread(() -> {
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                });

            }

            @Override
            public void onAdLoaded() {
                runOnUiThread(() -> {
                    // Set before show() so that the resume which follows the interstitial does not
                    // load a second ad.
                    adShown = true;
                    interstitial.show();
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is checked on every resume. With ads removed, the app goes straight to
        // MainActivity; otherwise a new ad load starts until an ad has been shown.
        if (ConfigController.getInstance().getRemoveAds()) {
            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (!adShown) {
            // The request comes from AppUtils.getAdRequest, and its outcome arrives through the
            // listener set in onCreate.
            interstitial.loadAd(AppUtils.getAdRequest());
        }
    }
}
