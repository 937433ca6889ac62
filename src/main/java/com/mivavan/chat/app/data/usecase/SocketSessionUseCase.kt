/*
 * Runs one socket-backed chat session by turning socket repository events into calls on the
 * session actions, and by tying authentication, data sync and periodic jobs to the connection's
 * life. After initialize, each event stream is collected for the life of the app scope. A connect
 * event starts authentication, either with a cached token or after a token refresh. A successful
 * authentication runs the sync sequence and starts the periodic jobs, and a disconnect cancels
 * them. Shared state is the chat-running flag in runtime, the foreground screen name, the
 * scheduled jobs guarded by schedLock, and the per-user billing refresh time.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.data.repository.MediaTransferRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity
import com.mivavan.chat.app.util.AppCoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class SocketSessionUseCase(
    private val socketRepository: SocketRepository,
    private val actions: SocketSessionActions,
    private val runtime: SocketSessionRuntime,
    private val authGateway: SocketSessionAuthGateway,
    private val topicGateway: SocketSessionTopicGateway,
    private val mediaGateway: SocketSessionMediaGateway,
    private val launcher: SocketSessionLauncher,
    private val scheduler: SocketSessionScheduler,
    private val logger: SocketSessionLogger,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Set once by initialize, so the event collectors are launched only once; a second set would
     * handle every socket event twice.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Holds whatever setForegroundActivityName last stored; until then it is empty, which matches
     * none of the excluded screens, so the account handlers would launch their screen.
     */
    private var currentActivityName = ""

    fun initialize() {
        // compareAndSet lets only one caller through, even when two threads call initialize at the
        // same time.
        if (!initialized.compareAndSet(false, true)) return
        setupSocketEventForwarding()
    }

    fun onChatBackground() {
        // The flag is cleared before disconnecting, so an authentication that finishes while
        // backgrounded takes the startDisconnect branch in afterAuthenticated instead of syncing.
        runtime.setChatRunning(running = false)
        socketRepository.startDisconnect()
    }

    fun onChatForeground(userId: String) {
        // Running is set true before connecting so that the authentication following this connect
        // passes the isChatRunning check.
        runtime.setChatRunning(running = true)
        socketRepository.cancelDisconnect()
        socketRepository.initSocketAndConnect(userId)
    }

    fun setForegroundActivityName(name: String) {
        currentActivityName = name
        // True only when the name equals the fully qualified class name of RemoveAdsActivity; any
        // other name, including an empty one, sets it false.
        actions.setBillingScreenVisible(
            name == RemoveAdsActivity::class.java.name
        )
    }

    fun handleAccountDisconnected(application: MyApplication) {
        // Subscribed profiles are cleared in every case; only the splash relaunch is skipped when
        // the register or splash screen is already in front.
        actions.cleanSubscribedProfiles()
        if (
            currentActivityName != "com.mivavan.chat.app.ui.register.RegisterActivity" &&
            currentActivityName != "com.mivavan.chat.app.ui.splash.SplashScreenActivity"
        ) {
            runtime.startSplashActivity(application)
        }
    }

    fun handleAccountBanned(application: MyApplication) {
        // This check does not relaunch the banned screen when it or the splash is already in
        // front, and leaves the register screen to tell a banned device so.
        if (
            currentActivityName != "com.mivavan.chat.app.ui.banned.AppBannedActivity" &&
            currentActivityName != "com.mivavan.chat.app.ui.register.RegisterActivity" &&
            currentActivityName != "com.mivavan.chat.app.ui.splash.SplashScreenActivity"
        ) {
            runtime.startBannedActivity(application)
        }
    }

    private fun setupSocketEventForwarding() {
        // Each stream gets its own coroutine in appScope. Because flowOn sits after onEach, the
        // handlers also run on ioDispatcher. Nothing here cancels these collectors.
        socketRepository.needSendPresence
            .onEach { actions.sendPresence() }
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.connectedEvent
            .onEach { validateAuthentication(false) }
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.disconnectedEvent
            .onEach {
                // Stops the periodic jobs before clearing typing state.
                onSocketDisconnected()
                actions.stopAllTyping()
            }
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.authenticationEvent
            .onEach { authenticated ->
                if (authenticated == AUTH_SUCCESS) {
                    afterAuthenticated()
                } else {
                    checkFirebaseUserAndRetry()
                }
            }
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.createdProfileEvent
            .onEach { response ->
                afterCreatedProfile(response)
                actions.receiveCreateProfile(response)
            }
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.updateProfileEvent
            .onEach(actions::receiveUser)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.checkNicknameEvent
            .onEach(actions::receiveCheckNickname)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.configEvent
            .onEach(actions::validateConfig)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.typingEvent
            .onEach(actions::receiveTyping)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.alertEvent
            .onEach(actions::receiveAlert)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.messageEvent
            .onEach(actions::receiveMessage)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.syncTalkEvent
            .onEach { data ->
                actions.syncMessages()
                actions.syncTalks(data)
            }
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.updateTalkEvent
            .onEach(actions::syncUpdatedTalk)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.userEvent
            .onEach(actions::receiveProfileListener)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.presenceEvent
            .onEach(actions::receivePresence)
            .flowOn(ioDispatcher)
            .launchIn(appScope)

        socketRepository.searchEvent
            .onEach(actions::receiveSearch)
            .flowOn(ioDispatcher)
            .launchIn(appScope)
    }

    /**
     * With newToken false and a non-empty cached token, the payload is queued directly. Otherwise
     * the token is refreshed: on success the topic is subscribed and authentication is queued; on
     * failure the user check runs. For example, a first connect with no cached token takes the
     * refresh path, and a retry passes true to refresh even when a token is cached.
     */
    private fun validateAuthentication(newToken: Boolean) {
        launcher.launch {
            try {
                val cached = actions.cachedFirebaseToken
                if (!cached.isNullOrEmpty() && !newToken) {
                    enqueueAuthentication(actions.authenticationPayload)
                } else {
                    authGateway.refreshToken(
                        {
                            // This work runs in its own launch, so exceptions thrown here are not
                            // caught by the surrounding try.
                            launcher.launch {
                                subscribeTopic()
                                enqueueAuthentication(actions.authenticationPayload)
                            }
                        },
                        { checkFirebaseUserAndRetry() }
                    )
                }
            } catch (e: Exception) {
                logger.exception(e)
            }
        }
    }

    private fun checkFirebaseUserAndRetry() {
        // Passes logout as the first callback and a forced-token revalidation as the second.
        authGateway.retryCurrentUser(
            { actions.logout() },
            { validateAuthentication(true) }
        )
    }

    private fun enqueueAuthentication(authentication: String?) {
        // A null payload sends nothing, so no authentication is attempted on this connection.
        if (authentication == null) return
        socketRepository.sendMessageAck(
            "authenticate queue",
            authentication
        ) { args ->
            for (arg in args) {
                if (arg is String && arg == AUTH_SUCCESS) {
                    socketRepository.setAuthenticated(true)
                    afterAuthenticated()
                }
            }
        }
    }

    private fun afterAuthenticated() {
        launcher.launch {
            try {
                // Config is synced first. If it still needs an update, nothing else runs, not even
                // the periodic jobs. Without a local user detail, only the periodic jobs and the
                // pending-user sync run.
                if (runtime.isChatRunning()) {
                    actions.syncConfig()
                    if (!actions.needsConfigUpdate()) {
                        startTasksScheduled()
                        actions.syncPendingUser()
                        if (actions.hasLocalUserDetail()) {
                            actions.syncPendingBilling()
                            actions.syncUser()
                            actions.syncMessages()
                            actions.syncPendingMessages()
                            actions.syncPendingTalks()
                            actions.reSubscribeProfiles()
                            actions.reSubscribePresence()
                            actions.sendPresence()

                            // Throttled per user by refreshPurchasesIfNeeded, unlike the direct
                            // refresh after profile creation.
                            refreshPurchasesIfNeeded()

                            retryUploadImageProfile()
                        }
                    }
                } else {
                    socketRepository.startDisconnect()
                }
            } catch (e: Exception) {
                logger.error("SocketSessionUseCase", e.message, e)
            } finally {
                // These checks sit in finally, so they run after every branch, including the
                // disconnect branch and a thrown exception.
                actions.verifyPendingDeleteAccount()
                actions.verifyPendingLogout()
                actions.verifyPendingCheckNickname()
            }
        }
    }

    private fun afterCreatedProfile(response: String) {
        try {
            // On success the parsed user drives the steps below; if receiveUser returns null,
            // nothing further happens.
            if (response == AUTH_FAILURE) {
                actions.emitCreateProfileFailure()
            } else {
                val user = actions.receiveUser(response)
                user?.let {
                    topicGateway.subscribeToMessages(it.id)
                    actions.upsertConfig(
                        "discovery_me",
                        (!it.userConfig.isHideMe).toString()
                    )
                    actions.requestTalkSync()
                    actions.sendPresence()

                    launcher.launch {
                        actions.refreshPurchases()
                    }
                }
            }
        } catch (e: Exception) {
            logger.exception(e)
        }
    }

    // Refreshes purchases at most once per interval for the same user.
    private suspend fun refreshPurchasesIfNeeded() {
        // Only an explicit false skips the refresh; null continues.
        if (actions.billingSupported == false) return
        val userId = actions.userId
        // A changed user resets the timestamp to 0, the "never refreshed" value, so the new user
        // refreshes at once.
        if (lastBillingRefreshUserId != userId) {
            lastBillingRefreshAt.set(0L)
            lastBillingRefreshUserId = userId
        }
        val now = System.currentTimeMillis()
        val lastRefresh = lastBillingRefreshAt.get()
        // With the 1,800,000 ms interval, a successful refresh at minute 0 blocks calls at minute
        // 20, and the next refresh happens at minute 31. A refresh returning false leaves the
        // timestamp unchanged, so the next call tries again.
        if (lastRefresh != 0L && now - lastRefresh < BILLING_REFRESH_INTERVAL_MS) return
        if (actions.refreshPurchases()) {
            lastBillingRefreshAt.set(now)
        }
    }

    private fun retryUploadImageProfile() {
        launcher.launchIo {
            runCatching {
                val imagesEntity = actions.imagesPendingUpload
                // These returns leave the launchIo block. If the user is missing after an upload,
                // the images are not applied and the temporary images are kept.
                if (imagesEntity.isEmpty()) return@launchIo

                val userId = actions.userId
                val images = mediaGateway.uploadProfileImages(imagesEntity, userId)
                val user = actions.user ?: return@launchIo
                user.applyUploadedProfileImages(images)
                actions.updateUser(user)
                // Temporary images are cleared only after updateUser returns; any exception before
                // that is logged and they stay.
                actions.clearTemporaryProfileImages()
            }.onFailure(logger::exception)
        }
    }

    private fun onSocketDisconnected() {
        stopTasksScheduled()
    }

    private fun startTasksScheduled() {
        // Existing jobs are cancelled first, so repeated authentications never leave duplicate
        // jobs. The lock keeps this stop-and-start from interleaving with a concurrent stop.
        synchronized(schedLock) {
            stopTasksScheduled()
            // Message and presence sync first run after 60 s and then every 60 s; typing
            // verification starts after 5 s and repeats every 10 s.
            messageSyncJob = scheduler.launchPeriodicTask(
                initialDelayMs = 60_000L,
                periodMs = 60_000L
            ) {
                actions.syncPendingMessages()
            }
            presenceSyncJob = scheduler.launchPeriodicTask(
                initialDelayMs = 60_000L,
                periodMs = 60_000L
            ) {
                actions.sendPresence()
            }
            typingVerificationJob = scheduler.launchPeriodicTask(
                initialDelayMs = 5_000L,
                periodMs = 10_000L
            ) {
                actions.verifyTyping()
            }
        }
    }

    private fun stopTasksScheduled() {
        // Each job is cancelled and nulled, so a second call does nothing and startTasksScheduled
        // starts from empty fields.
        synchronized(schedLock) {
            messageSyncJob?.cancel()
            messageSyncJob = null
            presenceSyncJob?.cancel()
            presenceSyncJob = null
            typingVerificationJob?.cancel()
            typingVerificationJob = null
        }
    }

    private fun subscribeTopic() {
        // Uses the stored user id, whereas afterCreatedProfile subscribes with the id of the
        // freshly parsed user.
        topicGateway.subscribeToMessages(actions.userId)
    }

    /**
     * The three job fields are read and written only inside schedLock.
     */
    private var messageSyncJob: Job? = null
    private var presenceSyncJob: Job? = null
    private var typingVerificationJob: Job? = null
    private val schedLock = Any()
    @Volatile private var lastBillingRefreshUserId: String? = null
    private val lastBillingRefreshAt = AtomicLong(0L)

    companion object {
        private const val TAG = "SocketSessionUseCase"
        // Compared both with authenticationEvent values and with authenticate-queue ack arguments;
        // AUTH_FAILURE is checked only against create-profile responses.
        private const val AUTH_SUCCESS = "ok"
        private const val AUTH_FAILURE = "nok"
        // 1,800,000 ms is 30 minutes.
        private const val BILLING_REFRESH_INTERVAL_MS = 1_800_000L
    }

    /**
     * firebaseUseCase is shared by the actions wrapper and the auth gateway, and
     * mediaTransferRepository reaches the code only through the media gateway.
     */
    @Inject
    constructor(
        socketRepository: SocketRepository,
        firebaseUseCase: FirebaseUseCase,
        userUseCase: UserUseCase,
        configUseCase: ConfigUseCase,
        messageUseCase: MessageUseCase,
        talkUseCase: TalkUseCase,
        presenceUseCase: PresenceUseCase,
        typingUseCase: TypingUseCase,
        alertUseCase: AlertUseCase,
        billingUseCase: BillingUseCase,
        mediaTransferRepository: MediaTransferRepository
    ) : this(
        socketRepository = socketRepository,
        actions = UseCaseSocketSessionActions(
            firebaseUseCase = firebaseUseCase,
            userUseCase = userUseCase,
            configUseCase = configUseCase,
            messageUseCase = messageUseCase,
            talkUseCase = talkUseCase,
            presenceUseCase = presenceUseCase,
            typingUseCase = typingUseCase,
            alertUseCase = alertUseCase,
            billingUseCase = billingUseCase
        ),
        runtime = AndroidSocketSessionRuntime,
        authGateway = FirebaseSocketSessionAuthGateway(firebaseUseCase),
        topicGateway = FirebaseSocketSessionTopicGateway,
        mediaGateway = RepositorySocketSessionMediaGateway(mediaTransferRepository),
        launcher = AppScopeSocketSessionLauncher,
        scheduler = CoroutineSocketSessionScheduler,
        logger = AndroidSocketSessionLogger,
        appScope = AppCoroutineScope.scope,
        ioDispatcher = Dispatchers.IO
    )
}
