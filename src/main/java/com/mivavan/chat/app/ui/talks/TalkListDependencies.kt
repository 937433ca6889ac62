/*
 * Declares everything the talk list needs from outside it: event streams, user and ad state,
 * config access, and actions on talks, profiles, ads and presence. It extends
 * TalkListLoadingDependencies, so an implementation can also be passed to TalkListLoader.
 * TalkListAlertCoordinator reads config through getConfigOrDefault and writes it through
 * upsertConfig, always as string values.
 */
package com.mivavan.chat.app.ui.talks

import com.google.android.gms.ads.AdRequest
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.TypingEvent
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.data.usecase.PresenceUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface TalkListDependencies : TalkListLoadingDependencies {
    val configUpdatedEvents: Flow<ServerConfig>
    val talkUpdatedEvents: Flow<TalkChat>
    val talkAddEvents: Flow<TalkChat>
    val talkDeletedEvents: Flow<TalkChat>
    val accountDisconnectedEvents: Flow<Boolean>
    val userUpdatedEvents: Flow<User>
    val typingEvents: Flow<TypingEvent>
    val serverAlerts: Flow<ServerAlert>
    val talkListUpdatedEvents: Flow<Boolean>
    val resultSearchEvents: Flow<PresenceUseCase.ResultSearch>
    val adsShowEvents: Flow<Boolean>
    val socketDisconnectedEvents: Flow<String?>
    val needCreateUserEvents: Flow<Boolean>

    val applicationScope: CoroutineScope
    /**
     * TalkListAlertCoordinator treats a null user as having none of the checked restrictions.
     */
    val user: User?
    val userId: String
    val adRequest: AdRequest
    /**
     * Returned by TalkListAlertCoordinator.loadingMessageForNeedCreateUser when its argument is
     * true.
     */
    val pleaseWaitMessage: String
    val imagesPendingUpload: List<ImageProfile>
    val nextSearchCached: UserDetail?
    val removeAds: Boolean

    /**
     * TalkListAlertCoordinator calls this with force set to true and ends its integrity check with
     * a null result when it returns true.
     */
    fun verifyAppBanned(force: Boolean): Boolean
    fun needUpdate(): Boolean
    /**
     * TalkListAlertCoordinator passes "false" as the default and compares results with the exact
     * strings "true" or "false", so other spellings count as neither.
     */
    fun getConfigOrDefault(name: String, defaultValue: String): String
    fun canShowRateDialog(): Boolean
    fun hasFavorite(): Boolean
    /**
     * Called by the integrity check when the rate dialog would show but the user is banned or
     * blocked from uploads, image editing or search.
     */
    fun notShowRateDialogAgain()
    /**
     * Keyed by ServerAlert.name, as passed by TalkListAlertCoordinator.confirmAlert.
     */
    fun removeAlert(name: String)
    fun upsertConfig(name: String, value: String)
    fun canShowAds(): Boolean
    fun blockedProfileIdSnapshot(): Set<String>
    fun searchTalks(query: String): List<TalkChat>
    fun canShowInterstitialAd(): Boolean
    fun adsLastOpenedTimeout(): Boolean
    fun incrementAdsLastOpenedTimeoutUsage()
    fun markAdShown()
    fun notifyPendingAlerts()
    fun loadConfigCache()
    fun sendAppRate(value: Int)
    fun resetSearch()
    fun deleteTalkInBackground(talk: TalkChat, deleteContent: Boolean)
    fun blockProfile(talk: TalkChat)
    fun isBlocked(idProfile: String): Boolean
    fun unblockProfile(idProfile: String)
    fun launchApplication(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job
    fun subscribeVisibleProfiles(visibleIds: List<String>)
    fun subscribeVisibleFavorites(visibleIds: List<String>)
    fun updateUser(user: User)
    suspend fun searchPresence()
    fun hideMe(value: Boolean)
}
