package com.mivavan.chat.app.ui.settings

/**
 * What the settings screen needs from the data layer and the platform.
 */
interface CustomSettingsDependencies {
    /** True only in debug builds; the debug options are ignored otherwise. */
    val isDebug: Boolean

    /** True where posting notifications needs the runtime permission (Android 13 and later). */
    val shouldReadPlatformNotificationState: Boolean

    fun getConfig(name: String): String?

    fun getConfigOrDefault(name: String, defaultValue: String): String

    fun upsertConfig(name: String, value: String)

    /** The app language as a BCP 47 tag; "" follows the system. */
    fun getLanguageTag(): String

    /** Stores and applies the app language. */
    fun saveLanguageTag(languageTag: String)

    /** Tells the screens whether ads are shown now. */
    fun emitAdsShowEvent()

    /** Sends this user's presence again, so a changed last-seen setting reaches the server. */
    fun sendPresence()

    fun areNotificationsEnabled(): Boolean

    /** Hides this user from searches, or shows them again, through the server. */
    fun hideMe(hide: Boolean)

    fun cleanSubscribedProfiles()

    fun logout()

    fun deleteAccount()

    /** Queues the download of this account's data; the result holds the download id. */
    suspend fun scheduleAccountDataDownload(): Result<Long>

    fun getLogoutProgressMessage(): String

    fun getDeleteAccountProgressMessage(): String

    fun logException(error: Throwable)
}
