package com.mivavan.chat.app.ui.talks

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.TypingEvent
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.usecase.FirebaseTalkDuplicateReporter
import com.mivavan.chat.app.data.usecase.PresenceUseCase
import com.mivavan.chat.app.ui.chat.ChatActivity
import com.mivavan.chat.app.util.dispatcher.AndroidAppDispatchers
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * State and actions of the talk list. Lists are kept in two caches (talks and favourites) that
 * only the loader and the live-update handlers change, always under [cacheLock]; every change
 * publishes a copy. Search, selection, alerts, subscriptions and ads go through their
 * coordinators. LiveData values are posted, so they may be set from any thread.
 */
class TalkListViewModel @Inject constructor(
    application: Application,
    private val dependencies: TalkListDependencies,
) : AndroidViewModel(application) {

    /**
     * One step of a partner search as the route shows it. Exactly one of the flags leads:
     * [searching] (the default, a search is running), [needEnableDiscovery] (the user hides
     * themself), [searchBlocked] (with [blockedDate]) or a finished search with [resultSearch]
     * ([resultFound] tells whether a partner came back). Only [searching] can change afterwards.
     */
    class SearchEvent private constructor(
        val needEnableDiscovery: Boolean,
        val searchBlocked: Boolean,
        val blockedDate: Date?,
        val resultFound: Boolean,
        val resultSearch: PresenceUseCase.ResultSearch?,
        searching: Boolean,
    ) {
        private var searchingValue = searching

        /** True while the search runs; a new event starts as running. */
        val searching: Boolean
            get() = searchingValue

        /** A search that has started. */
        constructor() : this(false, false, null, false, null, true)

        /** The search stopped because discovery is off; true asks to enable it. */
        constructor(needEnableDiscovery: Boolean) : this(needEnableDiscovery, false, null, false, null, false)

        /** The search is refused until [blockedDate]. */
        constructor(searchBlocked: Boolean, blockedDate: Date?) : this(false, searchBlocked, blockedDate, false, null, false)

        /** The search ended; [resultFound] is false after the last retry came back empty. */
        constructor(resultFound: Boolean, resultSearch: PresenceUseCase.ResultSearch) :
            this(false, false, null, resultFound, resultSearch, false)

        fun setSearching(value: Boolean) {
            searchingValue = value
        }
    }

    private val dispatchers: AppDispatchers = AndroidAppDispatchers
    private val cacheLock = Any()

    /** The last known "user exists" answer; null until the first look. */
    @Volatile
    private var initializedValue: Boolean? = null

    /** True from a search's start until its final event. */
    @Volatile
    private var searchRunning = false

    private val talkCache = ArrayList<TalkChat>()
    private val favoriteCache = ArrayList<TalkChat>()

    private val loader = TalkListLoader(
        dependencies,
        object : TalkListDuplicateReporter {
            override fun report(talk: TalkChat, duplicatesCount: Int) {
                FirebaseTalkDuplicateReporter.duplicateDetected("talk_list", talk, null, null, duplicatesCount)
            }
        },
    )
    private val searchCoordinator = TalkListSearchCoordinator(dependencies, dispatchers) { event ->
        searchRunning = event.searching
        searchEventData.postValue(event)
    }
    private val selectionCoordinator = TalkListSelectionCoordinator(dependencies)
    private val subscriptionCoordinator = TalkListSubscriptionCoordinator(dependencies)
    private val alertCoordinator = TalkListAlertCoordinator(dependencies)
    private val adCoordinator = TalkListAdCoordinator(dependencies)

    private val userData = MutableLiveData<User?>()
    private val pendingUploadData = MutableLiveData<List<ImageProfile>?>()
    private val removeAdsData = MutableLiveData<Boolean?>()
    private val talksData = MutableLiveData<List<TalkChat>>(emptyList())
    private val favoritesData = MutableLiveData<List<TalkChat>>(emptyList())
    private val talksLoadingData = MutableLiveData(true)
    private val favoritesLoadingData = MutableLiveData(false)
    private val showFavoritesData = MutableLiveData(false)
    private val searchEventData = MutableLiveData<SearchEvent?>()
    private val showAppRateData = MutableLiveData<Boolean?>()
    private val themeChangeData = MutableLiveData<String?>()
    private val initializedData = MutableLiveData<Boolean?>()
    private val serverAlertData = MutableLiveData<ServerAlert?>()
    private val updateRequiredData = MutableLiveData(false)
    private val loadingMessageData = MutableLiveData<String?>()
    private val showNewItemsHintData = MutableLiveData(false)
    private val adStateData = MutableLiveData(TalkListAdUiState.HIDDEN)
    private val blockedProfileIdsData = MutableLiveData<Set<String>>(emptySet())
    private val accountDisconnectedData = MutableLiveData(false)

    val user: LiveData<User?> = userData
    val pendingUpload: LiveData<List<ImageProfile>?> = pendingUploadData
    val removeAds: LiveData<Boolean?> = removeAdsData
    val talks: LiveData<List<TalkChat>> = talksData
    val favorites: LiveData<List<TalkChat>> = favoritesData
    val talksLoading: LiveData<Boolean> = talksLoadingData
    val favoritesLoading: LiveData<Boolean> = favoritesLoadingData

    /** True once there is at least one favourite, which adds the favourites tab. */
    val showFavorites: LiveData<Boolean> = showFavoritesData
    val searchEvent: LiveData<SearchEvent?> = searchEventData

    /** True asks the route to run the rate-app flow once; [clearShowAppRate] consumes it. */
    val showAppRate: LiveData<Boolean?> = showAppRateData

    /** The new value of the "theme" config while the screen has to reload its theme. */
    val themeChange: LiveData<String?> = themeChangeData

    /** True once a local user exists, which enables the ban, update, rate and notification checks. */
    val initialized: LiveData<Boolean?> = initializedData
    val serverAlert: LiveData<ServerAlert?> = serverAlertData
    val updateRequired: LiveData<Boolean> = updateRequiredData

    /** The wait message while the server creates the user, else null. */
    val loadingMessage: LiveData<String?> = loadingMessageData

    /** Set when a talk arrives or moves up, so a list scrolled away from the top offers the hint. */
    val showNewItemsHint: LiveData<Boolean> = showNewItemsHintData
    val adState: LiveData<TalkListAdUiState> = adStateData
    val blockedProfileIds: LiveData<Set<String>> = blockedProfileIdsData

    /** True once the account was disconnected; the screen then closes. */
    val accountDisconnected: LiveData<Boolean> = accountDisconnectedData

    /** The first look at configs, user, ads and alerts; the resume checks wait for it. */
    private val startJob: Job

    /** The request the banner and the interstitial load with. */
    val adRequest: AdRequest
        get() = adCoordinator.adRequest()

    /** Ads are allowed and the interval since the last interstitial has passed. */
    fun shouldLoadInterstitial(): Boolean = adCoordinator.shouldLoadInterstitial()

    /** Counts this opening of a chat, then whether an interstitial may show before it. */
    fun canShowInterstitialAd(): Boolean = adCoordinator.canShowInterstitialAd()

    fun markAdShown() = adCoordinator.markAdShown()

    init {
        collect(dependencies.talkAddEvents) { onTalkAdded(it) }
        collect(dependencies.talkUpdatedEvents) { onTalkUpdated(it) }
        collect(dependencies.talkDeletedEvents) { onTalkDeleted(it) }
        collect(dependencies.talkListUpdatedEvents) { showFavoritesData.postValue(it) }
        collect(dependencies.typingEvents) { onTyping(it) }
        collect(dependencies.userUpdatedEvents) { updated ->
            userData.postValue(updated)
            pendingUploadData.postValue(dependencies.imagesPendingUpload)
        }
        collect(dependencies.serverAlerts) { serverAlertData.postValue(it) }
        collect(dependencies.resultSearchEvents) { searchCoordinator.onResultSearch(viewModelScope, it) }
        collect(dependencies.adsShowEvents) { refreshAds() }
        collect(dependencies.configUpdatedEvents) { config ->
            refreshAds()
            if (config.name == THEME_CONFIG) {
                themeChangeData.postValue(config.value)
            }
            alertCoordinator.verifyAppVersionIfInitialized(initializedValue)?.let {
                updateRequiredData.postValue(it)
            }
        }
        collect(dependencies.needCreateUserEvents) { needCreate ->
            loadingMessageData.postValue(alertCoordinator.loadingMessageForNeedCreateUser(needCreate))
            if (!needCreate) {
                refreshUser()
            }
        }
        collect(dependencies.socketDisconnectedEvents) {
            // A search cannot finish without the socket, so a running one is ended.
            if (searchRunning) {
                stopSearch()
            }
        }
        collect(dependencies.accountDisconnectedEvents) { disconnected ->
            if (disconnected) {
                accountDisconnectedData.postValue(true)
            }
        }
        startJob = viewModelScope.launch(dispatchers.io) {
            try {
                dependencies.loadConfigCache()
                refreshUser()
                refreshAds()
                blockedProfileIdsData.postValue(dependencies.blockedProfileIdSnapshot())
                // Alerts stored earlier are emitted again now that serverAlerts is collected.
                dependencies.notifyPendingAlerts()
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    /**
     * Loads the page after [lastCount] items of [category] into its cache and publishes it. A
     * request while the same category is loading is dropped.
     */
    fun loadMore(category: TalkListCategory, lastCount: Int) {
        if (!loader.tryStartLoading(category)) {
            return
        }
        val favorites = category == TalkListCategory.FAVORITES
        viewModelScope.launch(dispatchers.io) {
            try {
                val cache = if (favorites) favoriteCache else talkCache
                val result = synchronized(cacheLock) {
                    if (lastCount == 0 && cache.isEmpty()) {
                        loadingData(category).postValue(true)
                    }
                    loader.loadMore(category, lastCount, cache)
                }
                publish(result.category, result.snapshot)
            } finally {
                loadingData(category).postValue(false)
                loader.finishLoading(category)
            }
        }
    }

    /** Subscribes the profiles of the rows shown between [first] and [last] of [category]. */
    fun onVisibleRangeChanged(category: TalkListCategory, first: Int, last: Int) {
        val snapshot = (if (category == TalkListCategory.FAVORITES) favoritesData else talksData).value ?: return
        viewModelScope.launch(dispatchers.io) {
            try {
                subscriptionCoordinator.subscribeVisibleProfiles(category, snapshot, first, last)
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    /** Starts a partner search; the outcome arrives through [searchEvent]. */
    fun startSearch() {
        searchCoordinator.doSearch(viewModelScope)
    }

    /** Turns discovery on, then searches. */
    fun enableDiscoveryAndSearch() {
        searchCoordinator.enableDiscoveryAndSearch(dependencies.applicationScope, viewModelScope)
    }

    /** Cancels the running search here and on the presence side. */
    fun stopSearch() {
        searchCoordinator.stopSearch()
        viewModelScope.launch(dispatchers.io) {
            dependencies.resetSearch()
        }
    }

    fun clearSearchEvent() {
        searchEventData.value = null
    }

    /** The user's talks whose nick matches [query]. */
    suspend fun searchTalks(query: String): List<TalkChat> = searchCoordinator.searchTalks(query)

    /**
     * The intent that opens [talk]: the before-talk rules until the first talk was accepted
     * (config "first_talk" is "false"), the chat after that. The talk goes in the extra
     * "conversa".
     */
    fun getChatIntent(talk: TalkChat): Intent =
        Intent(getApplication<Application>(), chatTarget()).putExtra(EXTRA_TALK, talk)

    /**
     * The intent that opens a new talk with the partner a search found: a talk built from [user]
     * with no messages, his presence in the extra "presence" and "nova" true.
     */
    fun getChatIntent(user: UserDetail): Intent {
        val talk = TalkChat(
            idProfile = user.id,
            lastUpdate = Date(),
            languageCode = user.languageCode,
            interests = user.interests,
            relationshipIntent = user.relationshipIntent,
            zodiacSign = user.zodiacSign,
            height = user.height,
            education = user.education,
            drink = user.drink,
            smoke = user.smoke,
            workout = user.workout,
            orientation = user.orientation,
            foodPreference = user.foodPreference,
            pets = user.pets,
            family = user.family,
            personality = user.personality,
            loveLanguage = user.loveLanguage,
            images = user.images.toMutableList(),
            age = user.age,
            nick = user.nick,
            gender = user.gender,
            status = StatusType.SENT,
        )
        val presence = Presence()
        presence.id = user.id
        presence.isOnline = user.isOnline
        presence.last = user.lastOnline
        return getChatIntent(talk)
            .putExtra(EXTRA_PRESENCE, presence)
            .putExtra(EXTRA_NEW_TALK, true)
    }

    /**
     * Runs the ban, update and rate checks; called each time the screen resumes. A banned user
     * is moved away by the user use case, so nothing is shown then.
     */
    fun onResume() {
        viewModelScope.launch(dispatchers.io) {
            try {
                startJob.join()
                val result = alertCoordinator.verifyAppIntegrityIfInitialized(initializedValue) ?: return@launch
                updateRequiredData.postValue(result.needUpdate)
                if (result.showAppRate == true) {
                    showAppRateData.postValue(true)
                }
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    fun clearShowAppRate() {
        showAppRateData.value = null
    }

    /** After the rate flow the prompt is not offered again. */
    fun onAppRateFlowFinished() {
        viewModelScope.launch(dispatchers.io) {
            dependencies.notShowRateDialogAgain()
        }
    }

    fun resetThemeChange() {
        themeChangeData.value = null
    }

    /** True while the notification prompt has never been answered. */
    fun isNotificationVerificationPending(): Boolean = alertCoordinator.isNotificationVerificationPending()

    /** Records that the notification prompt was answered, so it is not shown again. */
    fun markNotificationVerificationShown() {
        viewModelScope.launch(dispatchers.io) {
            alertCoordinator.markNotificationVerificationShown()
        }
    }

    /** Removes the alert on show and hides it. */
    fun confirmAlert() {
        val alert = serverAlertData.value ?: return
        serverAlertData.value = null
        viewModelScope.launch(dispatchers.io) {
            alertCoordinator.confirmAlert(alert)
        }
    }

    fun hideNewItemsHint() {
        showNewItemsHintData.value = false
    }

    /** Searches for partners of [gender] ("H", "M" or "O" for any) from now on. */
    fun changeGender(gender: String) {
        updateUserConfig { it.genderSearch = gender }
    }

    /** Searches for partners aged [from] to [to] from now on. */
    fun changeAge(from: Int, to: Int) {
        updateUserConfig {
            it.ageFrom = from
            it.ageTo = to
        }
    }

    /**
     * Deletes [talks] in the background, blocking each profile first when [block] is set, and
     * drops them from the lists at once.
     */
    fun deleteTalks(talks: List<TalkChat>, block: Boolean, deleteContent: Boolean) {
        if (talks.isEmpty()) {
            return
        }
        dependencies.launchApplication(dispatchers.io) {
            try {
                selectionCoordinator.deleteTalksInBackground(talks, block, deleteContent)
                if (block) {
                    blockedProfileIdsData.postValue(dependencies.blockedProfileIdSnapshot())
                }
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
        removeFromLists(talks)
    }

    /** Deletes one conversation with its media. */
    fun deleteConversation(talk: TalkChat) {
        deleteTalks(listOf(talk), block = false, deleteContent = true)
    }

    fun blockProfile(talk: TalkChat) {
        viewModelScope.launch(dispatchers.io) {
            try {
                dependencies.blockProfile(talk)
                blockedProfileIdsData.postValue(dependencies.blockedProfileIdSnapshot())
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    fun unblockProfile(idProfile: String) {
        viewModelScope.launch(dispatchers.io) {
            try {
                dependencies.unblockProfile(idProfile)
                blockedProfileIdsData.postValue(dependencies.blockedProfileIdSnapshot())
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    private fun <T> collect(flow: Flow<T>, action: (T) -> Unit) {
        flow.onEach { value ->
            try {
                action(value)
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }.launchIn(viewModelScope)
    }

    private fun chatTarget(): Class<*> =
        if (dependencies.getConfigOrDefault(FIRST_TALK_CONFIG, "true") == "false") {
            ChatActivity::class.java
        } else {
            BeforeTalkActivity::class.java
        }

    private fun loadingData(category: TalkListCategory): MutableLiveData<Boolean> =
        if (category == TalkListCategory.FAVORITES) favoritesLoadingData else talksLoadingData

    private fun publish(category: TalkListCategory, snapshot: List<TalkChat>) {
        if (category == TalkListCategory.FAVORITES) {
            favoritesData.postValue(snapshot)
            showFavoritesData.postValue(snapshot.isNotEmpty())
        } else {
            talksData.postValue(snapshot)
        }
    }

    private fun publishBoth() {
        publish(TalkListCategory.TALKS, ArrayList(talkCache))
        publish(TalkListCategory.FAVORITES, ArrayList(favoriteCache))
    }

    private fun refreshUser() {
        val current = dependencies.user
        userData.postValue(current)
        pendingUploadData.postValue(dependencies.imagesPendingUpload)
        initializedValue = current != null
        initializedData.postValue(current != null)
    }

    private fun refreshAds() {
        val removeAds = adCoordinator.currentRemoveAds()
        removeAdsData.postValue(removeAds)
        adStateData.postValue(
            if (!removeAds && dependencies.canShowAds()) TalkListAdUiState.VISIBLE else TalkListAdUiState.HIDDEN,
        )
    }

    private fun onTalkAdded(talk: TalkChat) {
        synchronized(cacheLock) {
            replaceOrAdd(talkCache, talk)
            if (talk.isFavorite) {
                replaceOrAdd(favoriteCache, talk)
            }
            TalkDao.sortTalks(talkCache)
            TalkDao.sortTalks(favoriteCache)
            publishBoth()
        }
        showNewItemsHintData.postValue(true)
    }

    /** A talk that became or stopped being a favourite moves in or out of the favourites. */
    private fun onTalkUpdated(talk: TalkChat) {
        synchronized(cacheLock) {
            replaceOrAdd(talkCache, talk)
            if (talk.isFavorite) {
                replaceOrAdd(favoriteCache, talk)
            } else {
                removeMatching(favoriteCache, talk)
            }
            TalkDao.sortTalks(talkCache)
            TalkDao.sortTalks(favoriteCache)
            publishBoth()
        }
        showNewItemsHintData.postValue(true)
    }

    private fun onTalkDeleted(talk: TalkChat) {
        synchronized(cacheLock) {
            removeMatching(talkCache, talk)
            removeMatching(favoriteCache, talk)
            publishBoth()
        }
    }

    private fun onTyping(event: TypingEvent) {
        synchronized(cacheLock) {
            var changed = false
            for (cache in listOf(talkCache, favoriteCache)) {
                cache.forEachIndexed { index, talk ->
                    if (talk.idProfile == event.idFrom && talk.isTyping != event.isTyping) {
                        cache[index] = talk.copy(isTyping = event.isTyping)
                        changed = true
                    }
                }
            }
            if (changed) {
                publishBoth()
            }
        }
    }

    private fun removeFromLists(talks: List<TalkChat>) {
        synchronized(cacheLock) {
            val result = selectionCoordinator.removeDeletedTalks(talks, talkCache, favoriteCache)
            result.talkListSnapshot?.let { publish(TalkListCategory.TALKS, it) }
            result.favoriteListSnapshot?.let { publish(TalkListCategory.FAVORITES, it) }
        }
    }

    private fun replaceOrAdd(cache: MutableList<TalkChat>, talk: TalkChat) {
        val index = cache.indexOfFirst { TalkListIdentity.matches(it, talk) }
        if (index >= 0) {
            cache[index] = talk
        } else {
            cache.add(talk)
        }
    }

    private fun removeMatching(cache: MutableList<TalkChat>, talk: TalkChat) {
        val index = cache.indexOfFirst { TalkListIdentity.matches(it, talk) }
        if (index >= 0) {
            cache.removeAt(index)
        }
    }

    /** Changes a copy of the user's search config, stores and sends it, and shows it at once. */
    private fun updateUserConfig(change: (com.mivavan.chat.app.data.entity.UserConfig) -> Unit) {
        val current = userData.value ?: dependencies.user ?: return
        val updated = current.clone()
        val config = current.userConfig?.copy() ?: return
        change(config)
        updated.userConfig = config
        userData.value = updated
        dependencies.launchApplication(dispatchers.io) {
            try {
                dependencies.updateUser(updated)
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    companion object {
        const val EXTRA_TALK = "conversa"
        const val EXTRA_PRESENCE = "presence"
        const val EXTRA_NEW_TALK = "nova"
        private const val FIRST_TALK_CONFIG = "first_talk"
        private const val THEME_CONFIG = "theme"
    }
}
