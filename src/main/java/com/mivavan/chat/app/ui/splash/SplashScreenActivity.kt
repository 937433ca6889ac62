/*
 * Runs the start-up as a chain of callbacks in which each step ends by calling the next, until
 * viewModel.start() is reached. The view model answers through its destination LiveData, which is
 * observed in onCreate. open() may put an interstitial ad in front of go(), and go() starts the
 * chosen screen and finishes the splash. consentInformation is set in onCreate before any step
 * that reads it.
 */
package com.mivavan.chat.app.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.banned.AppBannedActivity
import com.mivavan.chat.app.ui.register.RegisterActivity
import com.mivavan.chat.app.ui.talks.TalkListActivity
import kotlinx.coroutines.launch

/**
 * The launcher: shows the splash while the start-up runs, in this order: the consent check (while
 * VERIFY_EU_CONSENT is "true"), the notification permission request, then the view model's
 * housekeeping and route. Every outcome of a step, failures included, moves on to the next one.
 */
class SplashScreenActivity : Hilt_SplashScreenActivity() {
    private val viewModel: SplashScreenViewModel by viewModels()

    private lateinit var consentInformation: ConsentInformation

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SplashRoute() }
        // Must be assigned before the coroutine below can reach verifyNeedShowConsentForm and the
        // handlers that read it.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Observed before start() can run, so the route chosen later reaches open().
        viewModel.destination.observe(this) { open(it) }
        // Called before the consent and permission steps begin, so it runs while they are still
        // pending.
        viewModel.preload()
        lifecycleScope.launch {
            // When needsConsentCheck is false, the consent steps are skipped entirely.
            if (viewModel.needsConsentCheck()) verifyNeedShowConsentForm() else requestNotificationPermission()
        }
    }

    private fun verifyNeedShowConsentForm() {
        val listener = SplashConsentInfoListener(this)
        // The same listener object is passed as both the success and the failure callback.
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), listener, listener)
    }

    fun handleConsentInfoUpdateSuccess() {
        if (consentInformation.isConsentFormAvailable) {
            UserMessagingPlatform.loadConsentForm(this, ::onConsentFormLoaded, ::onConsentFormFailed)
        } else {
            requestNotificationPermission()
        }
    }

    fun handleConsentInfoUpdateFailure(formError: FormError?) {
        requestNotificationPermission()
    }

    private fun onConsentFormLoaded(consentForm: ConsentForm) {
        // A form can be available while consent is already settled. Only REQUIRED shows it, and
        // any other status goes straight on.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(this, ::handleConsentFormDismissed)
        } else {
            requestNotificationPermission()
        }
    }

    private fun onConsentFormFailed(formError: FormError?) {
        requestNotificationPermission()
    }

    private fun handleConsentFormDismissed(formError: FormError?) {
        // Runs on every dismissal, with or without an error.
        viewModel.onConsentGiven()
        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // Below Android 13, or when the permission is already granted, no request is made and the
        // start begins at once.
        val needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        if (needed) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) else viewModel.start()
    }

    /** A refused permission only means no notifications; the start goes on either way. */
    private fun onPermissionResult(granted: Boolean) {
        viewModel.start()
    }

    /** Where the ads' rules allow it, the splash interstitial comes first; whatever becomes of it, the start goes on. */
    private fun open(destination: SplashScreenViewModel.Destination) {
        // When the view model rules out the interstitial, the route opens immediately and no ad is
        // loaded.
        if (!viewModel.canShowSplashInterstitial()) return go(destination)
        val loaded = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // onAdShown is reported only after a shown ad is dismissed. A failed show
                        // or load goes on without it.
                        viewModel.onAdShown()
                        go(destination)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        go(destination)
                    }
                })
                interstitialAd.show(this@SplashScreenActivity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) = go(destination)
        }
        InterstitialAd.load(this, getString(R.string.ad_unit_id_splash_screen), viewModel.adRequest, loaded)
    }

    private fun go(destination: SplashScreenViewModel.Destination) {
        val target = when (destination) {
            SplashScreenViewModel.Destination.REGISTER -> RegisterActivity::class.java
            SplashScreenViewModel.Destination.TALK_LIST -> TalkListActivity::class.java
            SplashScreenViewModel.Destination.BANNED -> AppBannedActivity::class.java
        }
        startActivity(Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        // Finishing the splash keeps it off the back stack, so Back from the opened screen does
        // not return here.
        finish()
    }
}
