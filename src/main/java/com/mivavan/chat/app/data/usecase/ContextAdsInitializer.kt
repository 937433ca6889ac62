/*
 * Suspends until the ad SDKs are ready and reports which of them were set up. Google Mobile Ads
 * starts first, and AppLovin is considered only from its completion callback. If AppLovin is
 * already initialized, the result is GMA_ONLY. Otherwise AppLovin is configured with the string
 * resource key and the "max" mediation provider, and it is started on the IO dispatcher. Its own
 * completion then gives GMA_AND_APPLOVIN. An exception thrown while starting Google Mobile Ads
 * gives FAILED.
 */
package com.mivavan.chat.app.data.usecase

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.ads.MobileAds
import com.mivavan.chat.app.R
import com.mivavan.chat.app.util.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class ContextAdsInitializer(
    private val context: Context
) : AdsInitializer {

    override suspend fun initialize(): InitializationResult = suspendCancellableCoroutine { continuation ->
        try {
            MobileAds.initialize(context) { initializationStatus ->
                val appLovinSdk = AppLovinSdk.getInstance(context)

                if (appLovinSdk.isInitialized) {
                    // Resumes only while the caller is still waiting, so a cancelled or already
                    // resumed continuation is left alone.
                    if (continuation.isActive) {
                        continuation.resume(InitializationResult.GMA_ONLY)
                    }
                    return@initialize
                }

                val initConfig = AppLovinSdkInitializationConfiguration
                    .builder(context.getString(R.string.applovin_key), context)
                    .setMediationProvider("max")
                    .build()

                // AppLovin setup runs in the app-wide scope, so cancelling the caller does not
                // stop it.
                AppCoroutineScope.launch(Dispatchers.IO) {
                    appLovinSdk.initialize(initConfig) {
                        if (continuation.isActive) {
                            continuation.resume(InitializationResult.GMA_AND_APPLOVIN)
                        }
                    }
                }
            }
        } catch (_: Exception) {
            if (continuation.isActive) {
                continuation.resume(InitializationResult.FAILED)
            }
        }
    }
}
