/*
 * Declares everything the splash flow needs from the data layer, from preloads and cache loads to
 * user, talk and ad operations, so the flow can run against any implementation.
 */
package com.mivavan.chat.app.ui.splash

import com.google.android.gms.ads.AdRequest
import com.mivavan.chat.app.data.usecase.InitializationResult

interface SplashScreenDependencies {
    fun preloadAndroidDeviceId()

    fun preloadEmulator()

    fun preloadFacebookLogin()

    fun loadConfigCache()

    fun loadBlockedCache()

    fun loadAlertCache()

    fun loadAdTimingCache()

    fun hasAuthenticatedFirebaseUser(): Boolean

    fun ensureMessagingSubscription()

    fun getConfigOrDefault(
        name: String,
        value: String,
    ): String?

    fun upsertConfig(
        name: String,
        value: String,
    )

    fun verifyAppBanned(): Boolean

    fun logout()

    fun haveLocalUser(): Boolean

    fun removeDuplicateTalks(): Int

    fun deleteOldTalks()

    fun getAdRequest(): AdRequest

    fun canShowSplashInterstitial(): Boolean

    fun markAdShown()

    /**
     * This is the only suspending member, so it must be called from a coroutine; the others are
     * ordinary functions.
     */
    suspend fun initializeAds(): InitializationResult
}
