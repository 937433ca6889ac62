/*
 * Implements the splash screen's dependency contract by forwarding each call to one of the
 * injected use cases or to a static helper. The class adds no logic of its own beyond one null
 * check and one fixed argument. The preload methods call helpers and discard their results, so
 * they matter only for their side effects. State lives in the use cases, and this class holds only
 * references to them. The one method that chains two calls fixes their order.
 */
package com.mivavan.chat.app.ui.splash

import com.facebook.login.LoginManager
import com.google.android.gms.ads.AdRequest
import com.mivavan.chat.app.data.usecase.AdsUseCase
import com.mivavan.chat.app.data.usecase.AlertUseCase
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase
import com.mivavan.chat.app.data.usecase.ConfigUseCase
import com.mivavan.chat.app.data.usecase.FirebaseUseCase
import com.mivavan.chat.app.data.usecase.InitializationResult
import com.mivavan.chat.app.data.usecase.TalkUseCase
import com.mivavan.chat.app.data.usecase.UserUseCase
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.EmulatorChecker
import javax.inject.Inject

class RealSplashScreenDependencies @Inject constructor(
    private val configUseCase: ConfigUseCase,
    private val blockProfileUseCase: BlockProfileUseCase,
    private val alertUseCase: AlertUseCase,
    private val firebaseUseCase: FirebaseUseCase,
    private val userUseCase: UserUseCase,
    private val talkUseCase: TalkUseCase,
    private val adsUseCase: AdsUseCase,
) : SplashScreenDependencies {
    /**
     * The result is ignored; the call is made only for whatever work the helper does when invoked.
     */
    override fun preloadAndroidDeviceId() {
        AppUtils.getAndroidDeviceId()
    }

    override fun preloadEmulator() {
        EmulatorChecker.preload()
    }

    override fun preloadFacebookLogin() {
        LoginManager.getInstance()
    }

    override fun loadConfigCache() {
        configUseCase.loadCache()
    }

    override fun loadBlockedCache() {
        blockProfileUseCase.loadCache()
    }

    override fun loadAlertCache() {
        alertUseCase.loadCache()
    }

    override fun loadAdTimingCache() {
        adsUseCase.loadAdTimingCache()
    }

    /**
     * True exactly when the Firebase use case reports a current user; any non-null user counts,
     * with no further check.
     */
    override fun hasAuthenticatedFirebaseUser(): Boolean = firebaseUseCase.currentUser() != null

    override fun ensureMessagingSubscription() {
        userUseCase.ensureMessagingSubscription()
    }

    override fun getConfigOrDefault(name: String, value: String): String? =
        configUseCase.getConfigOrDefault(name, value)

    override fun upsertConfig(name: String, value: String) {
        configUseCase.upsert(name, value)
    }

    /**
     * Always passes false to the use case and returns that call's boolean unchanged.
     */
    override fun verifyAppBanned(): Boolean = userUseCase.verifyAppBanned(false)

    override fun logout() {
        userUseCase.logout()
    }

    override fun haveLocalUser(): Boolean = userUseCase.haveLocalDetail()

    override fun removeDuplicateTalks(): Int = talkUseCase.removeDuplicateTalks()

    override fun deleteOldTalks() {
        talkUseCase.deleteOldTalks()
    }

    override fun getAdRequest(): AdRequest = adsUseCase.getAdRequest()

    override fun canShowSplashInterstitial(): Boolean = adsUseCase.canShowSplashInterstitial()

    /**
     * Marks the ad as shown first, then calls the splash interstitial update, so both always run
     * together in this order.
     */
    override fun markAdShown() {
        adsUseCase.markAdShown()
        adsUseCase.updateLastOpenedSplashInterstitialAds()
    }

    override suspend fun initializeAds(): InitializationResult = adsUseCase.initializeAds()
}
