/*
 * Passes ad settings and interstitial decisions for the talk list through to TalkListDependencies
 * and keeps no state of its own.
 */
package com.mivavan.chat.app.ui.talks

import com.google.android.gms.ads.AdRequest

class TalkListAdCoordinator(private val dependencies: TalkListDependencies) {
    fun currentRemoveAds(): Boolean = dependencies.removeAds

    fun adRequest(): AdRequest = dependencies.adRequest

    fun shouldLoadInterstitial(): Boolean = dependencies.adsLastOpenedTimeout()

    fun canShowInterstitialAd(): Boolean {
        // The usage counter is incremented on every check, even when the result is false.
        dependencies.incrementAdsLastOpenedTimeoutUsage()
        return dependencies.canShowInterstitialAd()
    }

    fun markAdShown() {
        dependencies.markAdShown()
    }

    fun updatedRemoveAdsOrNull(currentValue: Boolean?): Boolean? {
        val removeAds = dependencies.removeAds
        // The method returns null when the caller already holds the current value, so a null
        // currentValue always yields the value.
        return if (currentValue == removeAds) null else removeAds
    }
}
