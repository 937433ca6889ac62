/*
 * Backs the settings screen's dependency contract with real implementations, each override
 * forwarding one call to an injected use case, the locale preferences helper, notification APIs or
 * application resources. No state is kept here beyond two flags fixed at construction.
 */
package com.mivavan.chat.app.ui.settings

import android.app.Application
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.usecase.ConfigUseCase
import com.mivavan.chat.app.data.usecase.PresenceUseCase
import com.mivavan.chat.app.data.usecase.TalkUseCase
import com.mivavan.chat.app.data.usecase.UserUseCase
import com.mivavan.chat.app.util.AppLocalePreferences
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject

internal class RealCustomSettingsDependencies @Inject constructor(
    private val application: Application,
    private val configUseCase: ConfigUseCase,
    private val userUseCase: UserUseCase,
    private val talkUseCase: TalkUseCase,
    private val presenceUseCase: PresenceUseCase,
) : CustomSettingsDependencies {
    /**
     * Constant false in this implementation.
     */
    override val isDebug: Boolean = false

    /**
     * True from API 33 (Tiramisu) upward; computed once when the object is built.
     */
    override val shouldReadPlatformNotificationState: Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    override fun getConfig(name: String): String? = configUseCase.getConfig(name)

    override fun getConfigOrDefault(name: String, defaultValue: String): String =
        configUseCase.getConfigOrDefault(name, defaultValue)

    override fun upsertConfig(name: String, value: String) {
        configUseCase.upsert(name, value)
    }

    /**
     * Language tag reads and writes go through AppLocalePreferences with the application context,
     * not an activity.
     */
    override fun getLanguageTag(): String = AppLocalePreferences.getLanguageTag(application)

    override fun saveLanguageTag(languageTag: String) {
        AppLocalePreferences.saveLanguageTag(application, languageTag)
    }

    override fun emitAdsShowEvent() {
        // Emits the current removeAds config value without suspending; the Boolean returned by
        // tryEmit is discarded.
        userUseCase.adsShowEvent.tryEmit(configUseCase.removeAds)
    }

    override fun sendPresence() {
        presenceUseCase.sendPresence()
    }

    /**
     * Reports whether the user has notifications enabled for the whole app, not for a single
     * channel.
     */
    override fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(application).areNotificationsEnabled()

    override fun hideMe(hide: Boolean) {
        userUseCase.hideMe(hide)
    }

    override fun cleanSubscribedProfiles() {
        talkUseCase.cleanSubscribeProfileList()
    }

    override fun logout() {
        userUseCase.sendLogout()
    }

    override fun deleteAccount() {
        userUseCase.deleteAccount()
    }

    /**
     * Suspends until the use case returns, and its Result<Long> is passed through unchanged.
     */
    override suspend fun scheduleAccountDataDownload(): Result<Long> =
        userUseCase.scheduleAccountDataDownload()

    /**
     * Resolved from application resources on each call.
     */
    override fun getLogoutProgressMessage(): String =
        application.getString(R.string.logout_settings)

    override fun getDeleteAccountProgressMessage(): String =
        application.getString(R.string.delete_account_settings)

    override fun logException(error: Throwable) {
        AppUtils.logException(error)
    }
}
