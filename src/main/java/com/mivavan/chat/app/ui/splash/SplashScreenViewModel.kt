package com.mivavan.chat.app.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the start-up work off the main thread and decides where the app goes next. The consent
 * flags live in the config table: VERIFY_EU_CONSENT ("true" until the consent form was dismissed).
 */
@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val dependencies: SplashScreenDependencies,
    private val dispatchers: AppDispatchers,
) : ViewModel() {

    enum class Destination { REGISTER, TALK_LIST, BANNED }

    private val _destination = MutableLiveData<Destination>()

    /** Set once, when the start-up work is done. */
    val destination: LiveData<Destination> = _destination

    /** The caches the screens read first, and the identifiers the checks read later. */
    fun preload() {
        viewModelScope.launch(dispatchers.io) {
            dependencies.preloadAndroidDeviceId()
            dependencies.preloadEmulator()
            dependencies.preloadFacebookLogin()
            dependencies.loadConfigCache()
            dependencies.loadBlockedCache()
            dependencies.loadAlertCache()
            dependencies.loadAdTimingCache()
        }
    }

    suspend fun needsConsentCheck(): Boolean = withContext(dispatchers.io) {
        dependencies.getConfigOrDefault(VERIFY_EU_CONSENT, "true") == "true"
    }

    /** The consent form was dismissed: it is not asked for again on later starts. */
    fun onConsentGiven() {
        viewModelScope.launch(dispatchers.io) { dependencies.upsertConfig(VERIFY_EU_CONSENT, "false") }
    }

    /**
     * Housekeeping for a signed-in user, ads, then the route: the banned screen for a banned user,
     * register without a signed-in user or a local profile (a signed-in user without a profile is
     * signed out first), otherwise the talk list.
     */
    fun start() {
        viewModelScope.launch(dispatchers.io) {
            val signedIn = dependencies.hasAuthenticatedFirebaseUser()
            val localUser = dependencies.haveLocalUser()
            if (signedIn && localUser) {
                dependencies.removeDuplicateTalks()
                dependencies.deleteOldTalks()
                dependencies.ensureMessagingSubscription()
            }
            dependencies.initializeAds()
            val next = when {
                dependencies.verifyAppBanned() -> Destination.BANNED
                !signedIn || !localUser -> {
                    if (signedIn) dependencies.logout()
                    Destination.REGISTER
                }
                else -> Destination.TALK_LIST
            }
            _destination.postValue(next)
        }
    }

    /** Ads are allowed and the splash showed none within its interval. */
    fun canShowSplashInterstitial(): Boolean = dependencies.canShowSplashInterstitial()

    val adRequest: AdRequest
        get() = dependencies.getAdRequest()

    /** The splash interstitial was shown and closed: the ad intervals start again. */
    fun onAdShown() {
        viewModelScope.launch(dispatchers.io) { dependencies.markAdShown() }
    }

    companion object {
        const val VERIFY_EU_CONSENT = "VERIFY_EU_CONSENT"
    }
}
