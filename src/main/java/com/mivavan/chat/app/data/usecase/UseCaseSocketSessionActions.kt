/*
 * Implements the socket session's action set by forwarding each call to one of nine injected use
 * cases: Firebase, user, config, message, talk, presence, typing, alert and billing. It keeps no
 * state of its own. Every property is a getter that reads through to its use case on each access,
 * so no value is cached here. Incoming socket bodies are passed on as raw nullable strings, and
 * parsing and null handling are left to the receiving use case. Beyond plain delegation, it
 * serializes the authentication payload, drops incomplete config pairs, emits a creation failure
 * and orders the two logout steps.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.util.AppUtils

internal class UseCaseSocketSessionActions(
    private val firebaseUseCase: FirebaseUseCase,
    private val userUseCase: UserUseCase,
    private val configUseCase: ConfigUseCase,
    private val messageUseCase: MessageUseCase,
    private val talkUseCase: TalkUseCase,
    private val presenceUseCase: PresenceUseCase,
    private val typingUseCase: TypingUseCase,
    private val alertUseCase: AlertUseCase,
    private val billingUseCase: BillingUseCase
) : SocketSessionActions {

    /**
     * Returns whatever token the Firebase use case holds in its cache at the moment of access, or
     * null.
     */
    override val cachedFirebaseToken: String?
        get() = firebaseUseCase.getCachedToken()

    override val userId: String
        get() = userUseCase.getUserId()

    override val user: User?
        get() = userUseCase.getUser()

    /**
     * Serialized with Gson on every read, so each access builds a fresh JSON string from the
     * current authenticate user and keeps no result.
     */
    override val authenticationPayload: String?
        get() = AppUtils.gson().toJson(userUseCase.getAuthenticateUser())

    override fun hasLocalUserDetail(): Boolean {
        return userUseCase.haveLocalDetail()
    }

    override fun verifyPendingLogout() {
        userUseCase.verifyPendingLogout()
    }

    override fun verifyPendingDeleteAccount() {
        userUseCase.verifyPendingDeleteAccount()
    }

    override fun verifyPendingCheckNickname() {
        userUseCase.verifyPendingCheckNickName()
    }

    override fun syncUser() {
        userUseCase.sync()
    }

    override fun syncPendingUser() {
        userUseCase.syncPendingLocal()
    }

    override fun syncConfig() {
        configUseCase.sync()
    }

    override fun needsConfigUpdate(): Boolean {
        return configUseCase.needUpdate()
    }

    override fun syncMessages() {
        messageUseCase.sync()
    }

    override fun syncPendingMessages() {
        messageUseCase.syncPendingLocal()
    }

    override fun syncTalks(body: String?) {
        talkUseCase.sync(body)
    }

    override fun syncUpdatedTalk(body: String?) {
        talkUseCase.syncUpdated(body)
    }

    override fun syncPendingTalks() {
        talkUseCase.syncPendingLocal()
    }

    override val imagesPendingUpload: List<ImageProfile>
        get() = userUseCase.getImagesPendingUpload()

    override fun validateConfig(body: String?) {
        configUseCase.receiveConfig(body)
    }

    /**
     * Both name and value must be non-null; if either is null the call is silently dropped and
     * nothing is written.
     */
    override fun upsertConfig(name: String?, value: String?) {
        if (name != null && value != null) configUseCase.upsert(name, value)
    }

    override fun sendPresence() {
        presenceUseCase.sendPresence()
    }

    override fun reSubscribePresence() {
        presenceUseCase.reSubscribePresence()
    }

    override fun requestTalkSync() {
        talkUseCase.requestSync()
    }

    override fun reSubscribeProfiles() {
        talkUseCase.reSubscribeProfiles()
    }

    override fun cleanSubscribedProfiles() {
        talkUseCase.cleanSubscribeProfileList()
    }

    override fun receiveTyping(body: String?) {
        typingUseCase.receive(body)
    }

    override fun stopAllTyping() {
        typingUseCase.stopAllTyping()
    }

    override fun verifyTyping() {
        typingUseCase.verifyTyping()
    }

    override fun receivePresence(body: String?) {
        presenceUseCase.receivePresence(body)
    }

    /**
     * Search bodies are routed to the presence use case's generic receive method.
     */
    override fun receiveSearch(body: String?) {
        presenceUseCase.receive(body)
    }

    override fun receiveProfileListener(body: String?) {
        talkUseCase.receiveProfileListener(body)
    }

    override fun receiveMessage(body: String?) {
        messageUseCase.receive(body)
    }

    override fun receiveAlert(body: String?) {
        alertUseCase.receive(body)
    }

    /**
     * Signals a failed profile creation by emitting false on the user-created event without
     * suspending; the Boolean returned by tryEmit is discarded.
     */
    override fun emitCreateProfileFailure() {
        userUseCase.userCreatedEvent.tryEmit(false)
    }

    override fun receiveCreateProfile(body: String?) {
        userUseCase.receiveCreateProfile(body)
    }

    override fun receiveCheckNickname(body: String?) {
        userUseCase.receiveCheckNickname(body)
    }

    /**
     * Returns the User the user use case builds from the body, which may be null.
     */
    override fun receiveUser(body: String?): User? {
        return userUseCase.receive(body)
    }

    override fun updateUser(user: User) {
        userUseCase.update(user)
    }

    override fun syncPendingBilling() {
        billingUseCase.syncPending()
    }

    /**
     * The value is read at call time, so this is a snapshot of billing support and is null
     * whenever the billing use case holds null.
     */
    override val billingSupported: Boolean?
        get() = billingUseCase.billingSupported.value

    /**
     * Suspends until the billing use case finishes refreshing and passes its Boolean through
     * unchanged.
     */
    override suspend fun refreshPurchases(): Boolean {
        return billingUseCase.refreshPurchases()
    }

    override fun setBillingScreenVisible(visible: Boolean) {
        billingUseCase.setBillingScreenVisible(visible)
    }

    /**
     * Billing is reset before the user logout, so billing state is already cleared if the user
     * step then throws; if reset throws, the user logout does not run.
     */
    override fun logout() {
        billingUseCase.reset()
        userUseCase.logout()
    }
}
