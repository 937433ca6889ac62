package com.mivavan.chat.app.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.chat.app.R
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holds the stored settings for the settings screen and writes each change back. Values are read
 * once on creation; every setter updates its LiveData at once and stores the value off the main
 * thread.
 */
class CustomSettingsViewModel @Inject constructor(
    private val dependencies: CustomSettingsDependencies,
    private val dispatchers: AppDispatchers,
) : ViewModel() {
    private val _notificationSettings = MutableLiveData<Boolean>()
    val notificationSettings: LiveData<Boolean> = _notificationSettings

    private val _readReceiptsSettings = MutableLiveData<Boolean>()
    val readReceiptsSettings: LiveData<Boolean> = _readReceiptsSettings

    private val _downloadSettings = MutableLiveData<Boolean>()
    val downloadSettings: LiveData<Boolean> = _downloadSettings

    private val _acceptImagesSettings = MutableLiveData<Boolean>()
    val acceptImagesSettings: LiveData<Boolean> = _acceptImagesSettings

    private val _discoverySettings = MutableLiveData<Boolean>()
    val discoverySettings: LiveData<Boolean> = _discoverySettings

    private val _lastSeenSettings = MutableLiveData<Boolean>()
    val lastSeenSettings: LiveData<Boolean> = _lastSeenSettings

    private val _debugNoAdsSettings = MutableLiveData<Boolean>()
    val debugNoAdsSettings: LiveData<Boolean> = _debugNoAdsSettings

    /** The AppCompat night mode as text: "1" light, "2" dark, "-1" follows the system. */
    private val _themeSettings = MutableLiveData<String>()
    val themeSettings: LiveData<String> = _themeSettings

    private val _appLocaleSettings = MutableLiveData<String>()
    val appLocaleSettings: LiveData<String> = _appLocaleSettings

    /** Days after which old talks are deleted ("30", "60", "90") or "never". */
    private val _talkCleanSettings = MutableLiveData<String>()
    val talkCleanSettings: LiveData<String> = _talkCleanSettings

    /** "default", "none" or the address of the picked picture. */
    private val _wallpaperSettings = MutableLiveData<String>()
    val wallpaperSettings: LiveData<String> = _wallpaperSettings

    /** Whether the account-data download row is offered. */
    private val _userDataEnabled = MutableLiveData(true)
    val userDataEnabled: LiveData<Boolean> = _userDataEnabled

    /** Text of the blocking progress dialog, or null when none is shown. */
    private val _showProgress = MutableLiveData<String?>(null)
    val showProgress: LiveData<String?> = _showProgress

    /** True once the account data download has finished, until the user dismisses the notice. */
    private val _accountDataDownloaded = MutableLiveData(false)
    val accountDataDownloaded: LiveData<Boolean> = _accountDataDownloaded

    private val _uiMessage = MutableLiveData<SettingsMessage?>(null)
    internal val uiMessage: LiveData<SettingsMessage?> = _uiMessage

    /** DownloadManager id of the account data download in progress, or null. */
    var accountDataDownloadId: Long? = null
        private set

    init {
        viewModelScope.launch {
            withContext(dispatchers.io) { loadSettings() }
        }
    }

    private fun loadSettings() {
        _notificationSettings.postValue(readNotificationSetting())
        _readReceiptsSettings.postValue(readFlag(KEY_READ_RECEIPTS, false))
        _downloadSettings.postValue(readFlag(KEY_DOWNLOAD, false))
        _acceptImagesSettings.postValue(readFlag(KEY_ACCEPT_IMAGES, false))
        _discoverySettings.postValue(readFlag(KEY_DISCOVERY, true))
        _lastSeenSettings.postValue(readFlag(KEY_LAST_SEEN, false))
        _debugNoAdsSettings.postValue(readFlag(KEY_NO_ADS_LOCAL, false))
        _themeSettings.postValue(dependencies.getConfigOrDefault(KEY_THEME, THEME_FOLLOW_SYSTEM))
        _appLocaleSettings.postValue(dependencies.getLanguageTag())
        _talkCleanSettings.postValue(dependencies.getConfigOrDefault(KEY_TALK_CLEAN, TALK_CLEAN_NEVER))
        _wallpaperSettings.postValue(dependencies.getConfigOrDefault(KEY_WALLPAPER, WALLPAPER_DEFAULT))
    }

    private fun readFlag(name: String, defaultValue: Boolean): Boolean =
        dependencies.getConfigOrDefault(name, defaultValue.toString()) == "true"

    /**
     * The stored switch, turned off where the system does not let the app post notifications.
     */
    private fun readNotificationSetting(): Boolean {
        val stored = readFlag(KEY_NOTIFICATION, true)
        return if (dependencies.shouldReadPlatformNotificationState) {
            stored && dependencies.areNotificationsEnabled()
        } else {
            stored
        }
    }

    /** Reads the notification switch again, e.g. after the user came back from system settings. */
    fun refreshNotificationSetting() {
        viewModelScope.launch {
            _notificationSettings.value = withContext(dispatchers.io) { readNotificationSetting() }
        }
    }

    /** True when turning notifications on first needs the runtime permission. */
    fun needsNotificationPermission(): Boolean =
        dependencies.shouldReadPlatformNotificationState && !dependencies.areNotificationsEnabled()

    fun setNotifications(enabled: Boolean) {
        _notificationSettings.value = enabled
        store(KEY_NOTIFICATION, enabled.toString())
    }

    fun setReadReceipts(enabled: Boolean) {
        _readReceiptsSettings.value = enabled
        store(KEY_READ_RECEIPTS, enabled.toString())
    }

    fun setDownload(enabled: Boolean) {
        _downloadSettings.value = enabled
        store(KEY_DOWNLOAD, enabled.toString())
    }

    fun setAcceptImages(enabled: Boolean) {
        _acceptImagesSettings.value = enabled
        store(KEY_ACCEPT_IMAGES, enabled.toString())
    }

    /**
     * Stores the switch and tells the server to hide this user from searches while it is off.
     */
    fun setDiscovery(enabled: Boolean) {
        _discoverySettings.value = enabled
        store(KEY_DISCOVERY, enabled.toString()) { dependencies.hideMe(!enabled) }
    }

    /** Stores the switch and sends the presence again, so the server applies it. */
    fun setLastSeen(hidden: Boolean) {
        _lastSeenSettings.value = hidden
        store(KEY_LAST_SEEN, hidden.toString()) { dependencies.sendPresence() }
    }

    /** Debug builds only; in any other build the call changes nothing. */
    fun setDebugNoAds(enabled: Boolean) {
        if (!dependencies.isDebug) return
        _debugNoAdsSettings.value = enabled
        store(KEY_NO_ADS_LOCAL, enabled.toString()) { dependencies.emitAdsShowEvent() }
    }

    /** Stores the night mode; the caller applies it. */
    fun saveTheme(mode: Int) {
        _themeSettings.value = mode.toString()
        store(KEY_THEME, mode.toString())
    }

    /** Stores and applies the app language; "" follows the system. */
    fun saveLanguage(languageTag: String) {
        _appLocaleSettings.value = languageTag
        try {
            dependencies.saveLanguageTag(languageTag)
        } catch (e: Exception) {
            dependencies.logException(e)
        }
    }

    fun saveTalkClean(value: String) {
        _talkCleanSettings.value = value
        store(KEY_TALK_CLEAN, value)
    }

    fun saveWallpaper(value: String) {
        _wallpaperSettings.value = value
        store(KEY_WALLPAPER, value)
    }

    /**
     * Shows the progress dialog and logs out; the app returns to its start screen once the server
     * has closed the session.
     */
    fun logout() {
        _showProgress.value = dependencies.getLogoutProgressMessage()
        viewModelScope.launch(dispatchers.io) {
            try {
                dependencies.cleanSubscribedProfiles()
                dependencies.logout()
            } catch (e: Exception) {
                dependencies.logException(e)
                _showProgress.postValue(null)
                _uiMessage.postValue(SettingsMessage.Resource(R.string.error))
            }
        }
    }

    /**
     * Shows the progress dialog and asks the server to delete the account; the app returns to its
     * start screen once the server has closed the session.
     */
    fun deleteAccount() {
        _showProgress.value = dependencies.getDeleteAccountProgressMessage()
        viewModelScope.launch(dispatchers.io) {
            try {
                dependencies.cleanSubscribedProfiles()
                dependencies.deleteAccount()
            } catch (e: Exception) {
                dependencies.logException(e)
                _showProgress.postValue(null)
                _uiMessage.postValue(SettingsMessage.Resource(R.string.error))
            }
        }
    }

    /** Queues the account data download and tells the user whether it started. */
    fun downloadAccountData() {
        viewModelScope.launch {
            val result = dependencies.scheduleAccountDataDownload()
            result.onSuccess { id ->
                accountDataDownloadId = id
                _uiMessage.value = SettingsMessage.Resource(R.string.download_account_scheduled)
            }.onFailure { error ->
                dependencies.logException(error)
                val text = error.message
                _uiMessage.value = if (text.isNullOrBlank()) {
                    SettingsMessage.Resource(R.string.error)
                } else {
                    SettingsMessage.Text(text)
                }
            }
        }
    }

    /** Called when the download with [downloadId] has finished. */
    fun onDownloadCompleted(downloadId: Long) {
        if (downloadId == accountDataDownloadId) {
            accountDataDownloadId = null
            _accountDataDownloaded.value = true
        }
    }

    fun dismissDownloadMessage() {
        _accountDataDownloaded.value = false
    }

    fun consumeUiMessage() {
        _uiMessage.value = null
    }

    /** Keeps stores in the order the setters were called. */
    private val storeMutex = Mutex()

    private fun store(name: String, value: String, afterStore: () -> Unit = {}) {
        viewModelScope.launch {
            storeMutex.withLock {
                withContext(dispatchers.io) {
                    try {
                        dependencies.upsertConfig(name, value)
                        afterStore()
                    } catch (e: Exception) {
                        dependencies.logException(e)
                    }
                }
            }
        }
    }

    private companion object {
        const val KEY_NOTIFICATION = "notification"
        const val KEY_READ_RECEIPTS = "read_receipts"
        const val KEY_DOWNLOAD = "download_img"
        const val KEY_ACCEPT_IMAGES = "always_accept_image"
        const val KEY_DISCOVERY = "discovery_me"
        const val KEY_LAST_SEEN = "last_seen"
        const val KEY_NO_ADS_LOCAL = "no_ads_local"
        const val KEY_THEME = "theme"
        const val KEY_TALK_CLEAN = "talk_clean"
        const val KEY_WALLPAPER = "bg"
        const val THEME_FOLLOW_SYSTEM = "-1"
        const val TALK_CLEAN_NEVER = "never"
        const val WALLPAPER_DEFAULT = "default"
    }
}
