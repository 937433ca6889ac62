package com.mivavan.chat.app.data.usecase

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.mivavan.chat.app.data.repository.ConfigRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * When ads may show. No ad at all while the user has the remove-ads entitlement (the server's
 * "no_ads" or the local "no_ads_local" from an active purchase). An interstitial needs the app in
 * front, "interval_show_ads" minutes (3 by default) since the last ad, and "interstitial_opens"
 * openings counted since then (3 by default); the splash interstitial needs "interval_splash_ads"
 * minutes (60 by default) since the last one. The times and the count are kept in the eternal
 * config, so they survive logout and restarts.
 */
@Singleton
class AdsUseCase internal constructor(
    private val configStore: AdsConfigStore,
    private val initializer: AdsInitializer,
    private val runtime: AdsRuntime,
) {

    @Inject
    constructor(
        configRepository: ConfigRepository,
        context: Context,
    ) : this(
        configStore = RepositoryAdsConfigStore(configRepository),
        initializer = ContextAdsInitializer(context),
        runtime = MyApplicationAdsRuntime,
    )

    private val initializeLock = Mutex()

    @Volatile
    private var initialized: InitializationResult? = null

    @Volatile
    private var lastShownMillis = 0L

    @Volatile
    private var lastSplashMillis = 0L

    @Volatile
    private var opensSinceLastAd = 0

    /**
     * Property form of getAdRequest().
     */
    @get:JvmName("currentAdRequest")
    val adRequest: AdRequest
        get() = getAdRequest()

    fun getAdRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * Starts the ad SDKs once; later calls get the first successful result.
     */
    suspend fun initializeAds(): InitializationResult = initializeLock.withLock {
        initialized ?: initializer.initialize().also { result ->
            if (result != InitializationResult.FAILED) initialized = result
        }
    }

    /**
     * Reads the kept ad times and count into memory.
     */
    fun loadAdTimingCache() {
        lastShownMillis = readLong(KEY_LAST_SHOWN)
        lastSplashMillis = readLong(KEY_LAST_SPLASH)
        opensSinceLastAd = readLong(KEY_OPENS).toInt()
    }

    /**
     * False while the remove-ads entitlement holds.
     */
    fun canShowAds(): Boolean = !isTrue(KEY_NO_ADS) && !isTrue(KEY_NO_ADS_LOCAL)

    /**
     * True when enough time passed since the last ad that an interstitial is worth loading.
     */
    fun adsLastOpenedTimeout(): Boolean =
        canShowAds() && elapsedMinutes(lastShownMillis) >= configInt(KEY_INTERVAL, DEFAULT_INTERVAL_MINUTES)

    /**
     * Counts one more opening that could show an interstitial.
     */
    fun incrementAdsLastOpenedTimeoutUsage() {
        opensSinceLastAd += 1
        configStore.upsertEternal(KEY_OPENS, opensSinceLastAd.toString())
    }

    fun canShowInterstitialAd(): Boolean =
        runtime.isAppRunning && adsLastOpenedTimeout() &&
            opensSinceLastAd >= configInt(KEY_OPENS_NEEDED, DEFAULT_OPENS_NEEDED)

    fun canShowSplashInterstitial(): Boolean =
        canShowAds() && runtime.isAppRunning &&
            elapsedMinutes(lastSplashMillis) >= configInt(KEY_SPLASH_INTERVAL, DEFAULT_SPLASH_INTERVAL_MINUTES)

    /**
     * An interstitial was shown: the interval starts again and the openings are counted anew.
     */
    fun markAdShown() {
        lastShownMillis = runtime.currentTimeMillis()
        opensSinceLastAd = 0
        configStore.upsertEternal(KEY_LAST_SHOWN, lastShownMillis.toString())
        configStore.upsertEternal(KEY_OPENS, "0")
    }

    fun updateLastOpenedSplashInterstitialAds() {
        lastSplashMillis = runtime.currentTimeMillis()
        configStore.upsertEternal(KEY_LAST_SPLASH, lastSplashMillis.toString())
    }

    private fun isTrue(name: String): Boolean = "true".equals(configStore.getValue(name), ignoreCase = true)

    private fun configInt(name: String, defaultValue: Int): Int =
        configStore.getValueOrDefault(name, defaultValue.toString()).toIntOrNull() ?: defaultValue

    private fun readLong(name: String): Long =
        configStore.getEternalValueOrDefault(name, "0").toLongOrNull() ?: 0L

    private fun elapsedMinutes(sinceMillis: Long): Long =
        TimeUnit.MILLISECONDS.toMinutes(runtime.currentTimeMillis() - sinceMillis)

    private companion object {
        const val KEY_NO_ADS = "no_ads"
        const val KEY_NO_ADS_LOCAL = "no_ads_local"
        const val KEY_INTERVAL = "interval_show_ads"
        const val KEY_SPLASH_INTERVAL = "interval_splash_ads"
        const val KEY_OPENS_NEEDED = "interstitial_opens"

        const val KEY_LAST_SHOWN = "last_show_ads_dt"
        const val KEY_LAST_SPLASH = "last_splash_ads_dt"
        const val KEY_OPENS = "ads_opens_count"

        const val DEFAULT_INTERVAL_MINUTES = 3
        const val DEFAULT_SPLASH_INTERVAL_MINUTES = 60
        const val DEFAULT_OPENS_NEEDED = 3
    }
}
