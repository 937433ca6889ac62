/*
 * Adapts the application's use cases, the socket repository and the shared coroutine scope to the
 * TalkListDependencies interface, so the talk list relies on one object. Nearly every member
 * forwards straight to one collaborator. Only two members do more: one turns blocked profiles into
 * an id set, and one reads a string resource. The event flows are read once, at construction, and
 * held in fields. The user, userId, pending images, search cache, ad request and removeAds values
 * are getters that query their use case on every access.
 */
package com.mivavan.chat.app.ui.talks

import android.app.Application

import com.google.android.gms.ads.AdRequest
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.TypingEvent
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.usecase.AdsUseCase
import com.mivavan.chat.app.data.usecase.AlertUseCase
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase
import com.mivavan.chat.app.data.usecase.ConfigUseCase
import com.mivavan.chat.app.data.usecase.PresenceUseCase
import com.mivavan.chat.app.data.usecase.TalkUseCase
import com.mivavan.chat.app.data.usecase.TypingUseCase
import com.mivavan.chat.app.data.usecase.UserUseCase
import com.mivavan.chat.app.util.AppCoroutineScope
import com.mivavan.chat.app.util.AppUtils

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Talk list dependencies backed by the application's use cases and repositories.
 */
class RealTalkListDependencies @Inject constructor(
    private val application: Application,
    private val userUseCase: UserUseCase,
    private val configUseCase: ConfigUseCase,
    private val alertUseCase: AlertUseCase,
    private val adsUseCase: AdsUseCase,
    private val presenceUseCase: PresenceUseCase,
    private val socketRepository: SocketRepository,
    private val talkUseCase: TalkUseCase,
    private val typingUseCase: TypingUseCase,
    private val blockProfileUseCase: BlockProfileUseCase
) : TalkListDependencies {

    /**
     * A getter, not a stored value, so each read returns whatever userUseCase currently holds
     * rather than the user at construction time.
     */
    override val user: User
        get() = userUseCase.user

    override val userId: String
        get() = userUseCase.userId

    /**
     * These flow references are captured once in initializers when the object is built; each later
     * access returns that same captured instance.
     */
    override val talkAddEvents: Flow<TalkChat> = talkUseCase.talkAddEvent
    override val talkDeletedEvents: Flow<TalkChat> = talkUseCase.talkDeletedEvent
    override val talkUpdatedEvents: Flow<TalkChat> = talkUseCase.talkUpdatedEvent
    override val typingEvents: Flow<TypingEvent> = typingUseCase.typingEvent
    override val accountDisconnectedEvents: Flow<Boolean> = userUseCase.accountDisconnectedEvent
    /**
     * The only event taken from the socket repository rather than a use case, and it carries a
     * String instead of an entity.
     */
    override val socketDisconnectedEvents: Flow<String> = socketRepository.disconnectedEvent
    override val adsShowEvents: Flow<Boolean> = userUseCase.adsShowEvent
    override val userUpdatedEvents: Flow<User> = userUseCase.updatedEvent
    override val needCreateUserEvents: Flow<Boolean> = userUseCase.needCreateUserEvent
    override val resultSearchEvents: Flow<PresenceUseCase.ResultSearch> = presenceUseCase.resultSearchEvent
    override val configUpdatedEvents: Flow<ServerConfig> = configUseCase.configUpdatedEvent
    override val serverAlerts: Flow<ServerAlert> = alertUseCase.serverAlert
    override val talkListUpdatedEvents: Flow<Boolean> = talkUseCase.talkListUpdated

    /**
     * Returns AppCoroutineScope.scope on each access rather than a scope owned by the caller.
     */
    override val applicationScope: CoroutineScope
        get() = AppCoroutineScope.scope

    /**
     * Hands the context and block to AppCoroutineScope.launch and returns its Job, so the caller
     * can cancel or join the work.
     */
    override fun launchApplication(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = AppCoroutineScope.launch(context, block)

    /**
     * The result is nullable, so callers must handle a null TalkChat coming back from the use
     * case.
     */
    override fun ensureIdServer(talkChat: TalkChat): TalkChat? = talkUseCase.ensureIdServer(talkChat)

    /**
     * Both the favorites flag and lastCount pass through unchanged to talkUseCase.list.
     */
    override fun listTalks(favorites: Boolean, lastCount: Int): List<TalkChat> =
        talkUseCase.list(favorites, lastCount)

    override val imagesPendingUpload: List<ImageProfile>
        get() = userUseCase.imagesPendingUpload

    override fun updateUser(user: User) {
        userUseCase.update(user)
    }

    override fun removeAlert(name: String) {
        alertUseCase.remove(name)
    }

    override fun notifyPendingAlerts() {
        alertUseCase.notifyPending()
    }

    /**
     * Builds a new set of idProfile values from the current block list, so repeated ids collapse
     * and later blocks or unblocks do not change a set already returned. For example, profiles
     * with ids a, b, a give {a, b}, and an empty list gives an empty set.
     */
    override fun blockedProfileIdSnapshot(): Set<String> =
        blockProfileUseCase.list().map { it.idProfile }.toSet()

    override fun blockProfile(talk: TalkChat) {
        blockProfileUseCase.add(talk)
    }

    override fun unblockProfile(idProfile: String) {
        blockProfileUseCase.remove(idProfile)
    }

    /**
     * Checks a single id through the use case, unlike blockedProfileIdSnapshot, which lists every
     * blocked profile.
     */
    override fun isBlocked(idProfile: String): Boolean = blockProfileUseCase.verifyBlocked(idProfile)

    /**
     * The deleteContent flag is forwarded unchanged alongside the talk.
     */
    override fun deleteTalkInBackground(talk: TalkChat, deleteContent: Boolean) {
        talkUseCase.deleteInBackground(talk, deleteContent)
    }

    override fun hideMe(value: Boolean) {
        userUseCase.hideMe(value)
    }

    override fun getConfigOrDefault(name: String, defaultValue: String): String =
        configUseCase.getConfigOrDefault(name, defaultValue)

    override fun upsertConfig(name: String, value: String) {
        configUseCase.upsert(name, value)
    }

    /**
     * The force flag is forwarded unchanged, and the Boolean result comes straight from
     * userUseCase.
     */
    override fun verifyAppBanned(force: Boolean): Boolean = userUseCase.verifyAppBanned(force)

    override fun logException(error: Throwable) {
        AppUtils.logException(error)
    }

    /**
     * Suspending, so it must be called from a coroutine. It returns nothing, so it yields no
     * search result to the caller.
     */
    override suspend fun searchPresence() {
        presenceUseCase.search()
    }

    /**
     * Read from presenceUseCase on every access, and null whenever the use case holds no cached
     * entry.
     */
    override val nextSearchCached: UserDetail?
        get() = presenceUseCase.nextCached

    override fun resetSearch() {
        presenceUseCase.resetSearch()
    }

    override fun markAdShown() {
        adsUseCase.markAdShown()
    }

    override fun canShowAds(): Boolean = adsUseCase.canShowAds()

    override fun incrementAdsLastOpenedTimeoutUsage() {
        adsUseCase.incrementAdsLastOpenedTimeoutUsage()
    }

    override fun adsLastOpenedTimeout(): Boolean = adsUseCase.adsLastOpenedTimeout()

    override fun canShowInterstitialAd(): Boolean = adsUseCase.canShowInterstitialAd()

    override fun loadConfigCache() {
        configUseCase.loadCache()
    }

    /**
     * Evaluated on each read, so it reflects the config use case's current value rather than one
     * fixed at construction.
     */
    override val removeAds: Boolean
        get() = configUseCase.removeAds

    /**
     * Fetched from adsUseCase on every access instead of being stored here.
     */
    override val adRequest: AdRequest
        get() = adsUseCase.adRequest

    override fun canShowRateDialog(): Boolean = configUseCase.canShowRateDialog()

    override fun notShowRateDialogAgain() {
        userUseCase.notShowRateDialogAgain()
    }

    override fun sendAppRate(value: Int) {
        userUseCase.sendAppRate(value)
    }

    override fun needUpdate(): Boolean = configUseCase.needUpdate()

    /**
     * Resolved from the application's resources on every access, not cached.
     */
    override val pleaseWaitMessage: String
        get() = application.resources.getString(R.string.please_wait)

    override fun hasFavorite(): Boolean = talkUseCase.hasFavorite()

    /**
     * The query string is passed as is; any matching logic belongs to talkUseCase.
     */
    override fun searchTalks(query: String): List<TalkChat> = talkUseCase.searchTalks(query)

    /**
     * The visible id list is forwarded unchanged to talkUseCase, as is the profile list in the
     * next method.
     */
    override fun subscribeVisibleFavorites(visibleIds: List<String>) {
        talkUseCase.subscribeVisibleFavorites(visibleIds)
    }

    override fun subscribeVisibleProfiles(visibleIds: List<String>) {
        talkUseCase.subscribeVisibleProfiles(visibleIds)
    }
}
