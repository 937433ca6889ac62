/*
 * Declares what a socket session relies on: syncing config, user, talks and messages, handling
 * incoming frames as raw string bodies, and reading user, token and billing state. Every method
 * that takes a body accepts null, so implementations must handle a missing payload.
 * refreshPurchases is the only suspend member.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.User

interface SocketSessionActions {
    val userId: String

    fun syncConfig()

    fun validateConfig(body: String?)

    fun syncUser()

    fun syncTalks(body: String?)

    fun syncUpdatedTalk(body: String?)

    fun syncMessages()

    fun reSubscribeProfiles()

    fun reSubscribePresence()

    fun cleanSubscribedProfiles()

    fun syncPendingUser()

    fun syncPendingTalks()

    fun syncPendingMessages()

    fun syncPendingBilling()

    fun updateUser(user: User)

    /**
     * This is the only receive method that returns something: the parsed User, or null.
     */
    fun receiveUser(body: String?): User?

    fun receiveMessage(body: String?)

    fun receivePresence(body: String?)

    fun receiveTyping(body: String?)

    fun receiveAlert(body: String?)

    fun receiveProfileListener(body: String?)

    fun receiveSearch(body: String?)

    fun receiveCheckNickname(body: String?)

    fun verifyPendingCheckNickname()

    fun receiveCreateProfile(body: String?)

    fun verifyTyping()

    fun stopAllTyping()

    suspend fun refreshPurchases(): Boolean

    fun verifyPendingLogout()

    fun verifyPendingDeleteAccount()

    /**
     * These are read-only properties, and each implementation decides whether a read is computed
     * or cached.
     */
    val user: User?

    val authenticationPayload: String?

    val cachedFirebaseToken: String?

    val imagesPendingUpload: List<ImageProfile>

    val billingSupported: Boolean?

    fun emitCreateProfileFailure()

    fun setBillingScreenVisible(visible: Boolean)

    fun upsertConfig(name: String?, value: String?)

    fun needsConfigUpdate(): Boolean

    fun hasLocalUserDetail(): Boolean

    fun requestTalkSync()

    fun sendPresence()

    fun logout()
}
