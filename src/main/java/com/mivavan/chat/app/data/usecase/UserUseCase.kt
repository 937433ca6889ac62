package com.mivavan.chat.app.data.usecase

import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseUser
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.CheckNickname
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.data.entity.SafeNet
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserConfig
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.AlertRepository
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.MessageRepository
import com.mivavan.chat.app.data.repository.ReportRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.repository.SyncRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository
import com.mivavan.chat.app.util.AppUtils
import io.socket.client.Ack
import java.io.IOException
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The signed-in user of this device: its profile (stored locally, kept in step with the server
 * through the sync outbox), registration, sign-out and account deletion, and the checks that rest
 * on the profile (ban, device integrity, remove-ads entitlement).
 *
 * Socket traffic (all through SocketRepository, which sends only while authenticated):
 * - "create profile" with the User JSON plus "dv" (UserDevice), "sn" (SafeNet, at registration)
 *   and "uids" (the user ids known on this device); ack: drops the CREATE_PROFILE rows, the answer
 *   itself comes as the "created profile" event.
 * - "update profile" with the User JSON; ack: drops the UPDATE_PROFILE rows and stores the
 *   server's User JSON unless it is "nok".
 * - "get profile" with the user id; ack: "nok" re-creates the profile from the local copy,
 *   otherwise the server's User JSON is stored unless a local create or update is still pending.
 * - "check nickname" with `{nc}`; the answer comes as the "check nickname" event.
 * - "delete account" and "logout" with the user id; ack: the local logout. Both stay pending in
 *   the config ("pending_delete_account", "pending_logout") until acknowledged.
 * - "appRate" with the rating.
 */
@Singleton
class UserUseCase internal constructor(
    private val socketRepository: SocketRepository,
    private val store: UserUseCaseStore,
    private val firebaseUseCase: FirebaseUseCase,
    private val runtime: UserRuntime,
    private val launcher: UserAppLauncher,
    private val logger: UserLogger,
    private val authGateway: UserAuthGateway,
    private val messagingGateway: UserMessagingGateway,
    private val availabilityGateway: UserAvailabilityGateway,
    private val accountDataDownloader: UserAccountDataDownloader,
    private val integrityTokenRequester: UserIntegrityTokenRequester,
    private val loginMethodResolver: UserLoginMethodResolver,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Wires the repositories into RepositoryUserUseCaseStore and the Android, Firebase and Play
     * implementations of the other seams.
     */
    @Inject
    constructor(
        socketRepository: SocketRepository,
        syncRepository: SyncRepository,
        alertRepository: AlertRepository,
        configRepository: ConfigRepository,
        blockedRepository: BlockedRepository,
        talkRepository: TalkRepository,
        messageRepository: MessageRepository,
        reportRepository: ReportRepository,
        userRepository: UserRepository,
        firebaseUseCase: FirebaseUseCase,
    ) : this(
        socketRepository = socketRepository,
        store = RepositoryUserUseCaseStore(
            syncRepository,
            alertRepository,
            configRepository,
            blockedRepository,
            talkRepository,
            messageRepository,
            reportRepository,
            userRepository,
        ),
        firebaseUseCase = firebaseUseCase,
        runtime = AndroidUserRuntime,
        launcher = AppScopeUserAppLauncher,
        logger = AndroidUserLogger,
        authGateway = FirebaseUserAuthGateway,
        messagingGateway = FirebaseUserMessagingGateway,
        availabilityGateway = AndroidUserAvailabilityGateway,
        accountDataDownloader = AndroidUserAccountDataDownloader,
        integrityTokenRequester = DefaultUserIntegrityTokenRequester(
            PlayUserIntegrityTokenProviderSource(),
            CoroutineUserIntegrityWaitScheduler,
        ),
        loginMethodResolver = FirebaseUseCaseLoginResolver(firebaseUseCase),
        ioDispatcher = Dispatchers.IO,
    )

    private val syncLock = Any()

    private val _accountDisconnectedEvent = eventFlow<Boolean>()
    private val _checkNicknameEvent = eventFlow<CheckNickname>()
    private val _needCreateUserEvent = eventFlow<Boolean>()
    private val _updatedEvent = eventFlow<User>()
    private val _bannedEvent = eventFlow<Boolean>()

    /**
     * true after logout has cleared this device's account (also when a cleanup step failed).
     */
    val accountDisconnectedEvent: SharedFlow<Boolean> = _accountDisconnectedEvent.asSharedFlow()

    /**
     * The remove-ads state to apply (true: no ads). noAds emits it; the settings screen emits the
     * config's value into it.
     */
    val adsShowEvent: MutableSharedFlow<Boolean> = eventFlow()

    /**
     * The server's answer to sendCheckNickName.
     */
    val checkNicknameEvent: SharedFlow<CheckNickname> = _checkNicknameEvent.asSharedFlow()

    /**
     * true when the server created the profile (or sync found it), false when it refused it; the
     * socket session emits the false of a "nok" "created profile" into it.
     */
    val userCreatedEvent: MutableSharedFlow<Boolean> = eventFlow()

    /**
     * true while a profile is being created on the server, false once the answer came.
     */
    val needCreateUserEvent: SharedFlow<Boolean> = _needCreateUserEvent.asSharedFlow()

    /**
     * The user after each local update and each profile received from the server.
     */
    val updatedEvent: SharedFlow<User> = _updatedEvent.asSharedFlow()

    /**
     * true each time verifyAppBanned(true) finds the user banned; the app then shows the banned
     * screen.
     */
    val bannedEvent: SharedFlow<Boolean> = _bannedEvent.asSharedFlow()

    /**
     * Property form of getUser().
     */
    @get:JvmName("currentUser")
    val user: User
        get() = getUser()

    /**
     * Property form of getUserId().
     */
    @get:JvmName("currentUserId")
    val userId: String
        get() = getUserId()

    /**
     * Property form of getImagesPendingUpload().
     */
    @get:JvmName("currentImagesPendingUpload")
    val imagesPendingUpload: List<ImageProfile>
        get() = getImagesPendingUpload()

    /**
     * Read at each access.
     */
    val isGooglePlayAvailable: Boolean
        get() = availabilityGateway.isGooglePlayAvailable()

    val isNetworkOnline: Boolean
        get() = availabilityGateway.isNetworkOnline()

    /**
     * The user held in memory (loaded from the stored copy on first use); without a stored user,
     * a new default profile that is not stored.
     */
    fun getUser(): User = store.user() ?: getLocalUser()

    /**
     * A fresh copy of the stored user, so changes to it reach nothing until update(); without a
     * stored user, a new default profile that is not stored.
     */
    fun getLocalUser(): User = store.localUser() ?: defaultUser(store.configValue(KEY_LOGIN))

    fun getUserId(): String = store.userId()

    /**
     * True when a user with an id is stored on this device.
     */
    fun haveLocalDetail(): Boolean = store.haveLocalDetail()

    /**
     * What "authenticate queue" sends: `{ftk, fuid, lm, uid, vs}` with the cached Firebase id
     * token, the Firebase uid, the login method, this user's id and the app version. Null without
     * a signed-in Firebase user.
     */
    fun getAuthenticateUser(): Map<String, Any?>? {
        val firebaseUser = firebaseUseCase.currentUser() ?: return null
        return linkedMapOf(
            "ftk" to firebaseUseCase.getCachedToken(),
            "fuid" to firebaseUser.uid,
            "lm" to loginMethodResolver.getLoginMethod(firebaseUser),
            "uid" to store.userId(),
            "vs" to ConfigUseCase.VERSION_CODE,
        )
    }

    /**
     * True when the held user's config says banned ("bn"), whatever the end date: only the server
     * lifts a ban. With raiseEvent, a ban is also emitted on bannedEvent. No held user is not
     * banned.
     */
    fun verifyAppBanned(raiseEvent: Boolean): Boolean {
        return try {
            val config: UserConfig? = store.user()?.userConfig
            if (config == null || !config.isBanned) return false
            if (raiseEvent) _bannedEvent.tryEmit(true)
            true
        } catch (e: Exception) {
            logger.logException(e)
            false
        }
    }

    /**
     * Stores a profile from the server (User JSON) as this device's user, under this device's
     * user id, and emits it on updatedEvent; a banned profile also raises bannedEvent. Returns
     * the user, or null for an empty, "nok" or unreadable body.
     */
    fun receive(body: String?): User? {
        if (body.isNullOrEmpty() || body.equals(NOK, ignoreCase = true)) return null
        return try {
            val received = AppUtils.gson().fromJson(body, User::class.java) ?: return null
            val userId = store.userId()
            if (received.id != userId) received.id = userId
            store.updateLocalUser(received)
            _updatedEvent.tryEmit(received)
            if (received.userConfig?.isBanned == true) verifyAppBanned(true)
            received
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }

    /**
     * The "created profile" answer, after receive() stored it: the pending create is dropped and
     * the profile creation ends. For a created profile the id joins the ids known on this device
     * and userCreatedEvent emits true; a "nok" answer was already reported as false.
     */
    fun receiveCreateProfile(body: String?) {
        try {
            store.deleteSyncByType(SyncType.CREATE_PROFILE)
            _needCreateUserEvent.tryEmit(false)
            if (body.isNullOrEmpty() || body.equals(NOK, ignoreCase = true)) return
            runtime.appendKnownUserId(store.userId())
            userCreatedEvent.tryEmit(true)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Saves the user, queues it as the one pending "update profile" and sends it, then emits it on
     * updatedEvent. lastUpdate and the app version are set; a missing id and an empty language
     * are filled in from this device. A null user does nothing.
     */
    fun update(user: User?) {
        if (user == null) return
        try {
            if (user.id.isNullOrEmpty()) user.id = store.userId()
            user.userConfig?.let { config ->
                config.lastUpdate = runtime.now()
                config.versionCode = ConfigUseCase.VERSION_CODE
            }
            val detail: UserDetail? = user.userDetail
            if (detail != null && detail.languageISO.isNullOrEmpty()) {
                val locale = runtime.currentLocale()
                detail.language = locale.displayLanguage
                detail.languageCode = locale.language
                detail.languageISO = locale.toString()
                detail.country = locale.country
            }
            store.updateLocalUser(user)
            // Online goes out with the update only; it is not part of the stored copy.
            detail?.isOnline = runtime.isAppRunning
            publishUpdate(user)
            _updatedEvent.tryEmit(user)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Stores the discovery choice ("discovery_me" = !hide) and, when a profile exists, sends it
     * with the profile so the server's search follows it.
     */
    fun hideMe(hide: Boolean) {
        try {
            store.hideMe(hide)
            if (store.haveLocalDetail()) store.user()?.let(::update)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * After authentication: asks the server for the profile ("get profile") unless a create or
     * update is still pending, and reports the profile as created. Does nothing without a local
     * profile. One sync runs at a time.
     */
    fun sync() {
        synchronized(syncLock) {
            try {
                if (!store.haveLocalDetail()) return
                store.loadUser()
                if (store.loadSync(SyncType.UPDATE_PROFILE, SyncType.CREATE_PROFILE).isEmpty()) {
                    socketRepository.sendAuthenticatedMessageAck(
                        EVENT_GET_PROFILE,
                        store.userId(),
                        Ack { args -> handleGetProfileAck(args) },
                    )
                }
                userCreatedEvent.tryEmit(true)
            } catch (e: Exception) {
                logger.logException(e)
            }
        }
    }

    /**
     * Sends the pending "update profile" and "create profile" rows again; each create also marks
     * the profile as being created.
     */
    fun syncPendingLocal() {
        try {
            for (sync in store.loadSync(SyncType.UPDATE_PROFILE)) {
                val payload = sync.value ?: continue
                sendUpdateProfile(payload)
            }
            for (sync in store.loadSync(SyncType.CREATE_PROFILE)) {
                val payload = sync.value ?: continue
                _needCreateUserEvent.tryEmit(true)
                sendCreateProfile(payload)
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Completes a sign-in: stores the Firebase id token, makes this account the device's user
     * (its id: the device id for an anonymous sign-in, else the Firebase uid), drops the earlier
     * account's talks, messages and pending sends, and queues the new profile ("create profile")
     * with this device's description and the integrity result. False, with the error logged, when
     * any step fails or no user is given.
     */
    suspend fun finalizeRegistration(firebaseUser: FirebaseUser?, safeNet: SafeNet?): Boolean {
        if (firebaseUser == null) return false
        return try {
            val tokenTask = firebaseUser.getIdToken(true)
            tokenTask.await()
            firebaseUseCase.updateFirebaseToken(tokenTask)
            withContext(ioDispatcher) {
                val loginMethod = loginMethodResolver.getLoginMethod(firebaseUser)
                val userId =
                    if (firebaseUser.isAnonymous) AppUtils.getAndroidDeviceId() else firebaseUser.uid
                store.resetUserId()
                store.deleteTalks()
                store.deleteMessages()
                store.deleteSync()
                store.upsertConfig(KEY_TEMP_DEVICE_ID, userId)
                store.upsertConfig(KEY_LOGIN, loginMethod)
                store.cleanUserIdCache()
                _needCreateUserEvent.tryEmit(true)
                queueCreateProfile(profilePayload(defaultUser(loginMethod), safeNet))
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.logException(e)
            false
        }
    }

    /**
     * Device integrity before registration. A cached result younger than ten minutes is reused
     * unless the server asks for a check at every sign-in (LoginMethods.awaysShowCaptcha);
     * otherwise a Play Integrity token is requested for a hash of this device's id and the time.
     * onSuccess gets the new result; any failure, an unavailable Integrity API included, calls
     * onError with the Play services message.
     */
    suspend fun verifyIntegrity(
        cachedSafeNet: SafeNet?,
        loginMethods: LoginMethods?,
        onSuccess: (SafeNet?) -> Unit,
        onError: (String) -> Unit,
    ) {
        val alwaysCheck = loginMethods?.isAwaysShowCaptcha == true
        val now = runtime.now()
        if (cachedSafeNet != null && !alwaysCheck &&
            now.time - cachedSafeNet.date.time in 0 until SAFE_NET_TTL_MS
        ) {
            onSuccess(cachedSafeNet)
            return
        }
        val requestHash = sha256("${store.userId()}:${now.time}")
        val token = try {
            integrityTokenRequester.requestToken(requestHash)
        } catch (e: CancellationException) {
            throw e
        } catch (e: UserIntegrityException) {
            logger.warn(TAG, "Integrity check failed: ${e.errorCode}", e)
            onError(runtime.registerPlayServiceError())
            return
        } catch (e: Exception) {
            logger.logException(e)
            onError(runtime.registerPlayServiceError())
            return
        }
        onSuccess(SafeNet(token, requestHash, runtime.now()))
    }

    /**
     * The sign-in methods the server allows, with its configs. Throws IOException when the server
     * cannot be reached or gives no answer.
     */
    suspend fun fetchLoginMethods(): LoginMethods = withContext(ioDispatcher) {
        store.fetchLoginMethods() ?: throw IOException("No login methods")
    }

    /**
     * Whether this Firebase account is being deleted; null when the server cannot tell.
     */
    suspend fun fetchAccountDeletionStatus(
        firebaseToken: String,
        firebaseUid: String,
        loginMethod: String?,
    ): AccountDeletionStatus? = withContext(ioDispatcher) {
        store.fetchAccountDeletionStatus(firebaseToken, firebaseUid, loginMethod.orEmpty())
    }

    /**
     * Subscribes this device to the user's push topic ("messages" + user id) when a profile
     * exists.
     */
    fun ensureMessagingSubscription() {
        try {
            if (store.haveLocalDetail()) messagingGateway.subscribeToMessages(store.userId())
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Profile photos picked but not yet uploaded (config "images_temp"); empty when none. An
     * unreadable list is cleared.
     */
    fun getImagesPendingUpload(): List<ImageProfile> {
        val json = store.configValue(KEY_IMAGES_TEMP)
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            val type = object : TypeToken<List<ImageProfile>>() {}.type
            AppUtils.gson().fromJson<List<ImageProfile>>(json, type) ?: emptyList()
        } catch (e: Exception) {
            logger.logException(e)
            store.upsertConfig(KEY_IMAGES_TEMP, "")
            emptyList()
        }
    }

    /**
     * The held user's photos the server has not yet approved.
     */
    fun imagesWaitingEval(): List<ImageProfile> =
        store.user()?.userDetail?.images?.filter { it.isNeedEval } ?: emptyList()

    /**
     * Applies the remove-ads entitlement of the active purchase (null: none). The local flag
     * "no_ads_local" follows it, adsShowEvent gets the resulting state, and a changed state is
     * sent with the profile (uc.no_ads, uc.order_id).
     */
    fun noAds(purchase: Purchase?) {
        try {
            val active = purchase != null
            val orderId = purchase?.orderId.orEmpty()
            store.upsertConfig(KEY_NO_ADS_LOCAL, active.toString())
            adsShowEvent.tryEmit(store.hasActiveNoAds())
            if (!store.haveLocalDetail()) return
            val user = store.user() ?: return
            val config: UserConfig = user.userConfig ?: return
            if (config.isNoAds == active && config.orderId.orEmpty() == orderId) return
            config.isNoAds = active
            config.orderId = orderId
            update(user)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Stops the rate prompt for good (eternal "app_rate_never", kept across logout).
     */
    fun notShowRateDialogAgain() {
        store.upsertEternalConfig(ConfigUseCase.KEY_RATE_NEVER, "true")
    }

    /**
     * Sends the rating ("appRate") and stops the rate prompt.
     */
    fun sendAppRate(value: Int) {
        socketRepository.sendAuthenticatedMessage(EVENT_APP_RATE, value.toString())
        notShowRateDialogAgain()
    }

    /**
     * Asks the server whether the nickname is free ("check nickname"); the answer comes through
     * checkNicknameEvent. The request stays pending until answered and is sent again after the
     * next authentication.
     */
    fun sendCheckNickName(nickname: CheckNickname) {
        try {
            val payload = AppUtils.gson().toJson(nickname)
            store.upsertConfig(KEY_PENDING_CHECK_NICKNAME, payload)
            socketRepository.sendAuthenticatedMessage(EVENT_CHECK_NICKNAME, payload)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * The "check nickname" answer `{nc, ok}`: ends the pending request and emits it.
     */
    fun receiveCheckNickname(body: String?) {
        if (body.isNullOrEmpty()) return
        try {
            val answer = AppUtils.gson().fromJson(body, CheckNickname::class.java) ?: return
            store.upsertConfig(KEY_PENDING_CHECK_NICKNAME, "")
            _checkNicknameEvent.tryEmit(answer)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    fun verifyPendingCheckNickName() {
        val pending = store.configValue(KEY_PENDING_CHECK_NICKNAME)
        if (!pending.isNullOrEmpty()) {
            socketRepository.sendAuthenticatedMessage(EVENT_CHECK_NICKNAME, pending)
        }
    }

    /**
     * Asks the server to end the session ("logout"); its ack runs logout(). Until then the
     * request stays pending and is sent again after the next authentication.
     */
    fun sendLogout() {
        store.upsertConfig(KEY_PENDING_LOGOUT, "true")
        sendLogoutEvent()
    }

    fun verifyPendingLogout() {
        if ("true" == store.configValue(KEY_PENDING_LOGOUT)) sendLogoutEvent()
    }

    /**
     * Asks the server to delete the account ("delete account"); its ack runs logout(). Until then
     * the request stays pending and is sent again after the next authentication.
     */
    fun deleteAccount() {
        store.upsertConfig(KEY_PENDING_DELETE_ACCOUNT, "true")
        sendDeleteAccountEvent()
    }

    fun verifyPendingDeleteAccount() {
        if ("true" == store.configValue(KEY_PENDING_DELETE_ACCOUNT)) sendDeleteAccountEvent()
    }

    /**
     * Signs this device out, in the background: closes the socket, signs out of Firebase, forgets
     * the user and its id, empties the config (eternal values stay), blocks, talks, messages,
     * pending sends, alerts and reports, and unsubscribes the push topic. accountDisconnectedEvent
     * then emits true, even when a step failed.
     */
    fun logout() {
        launcher.launch {
            try {
                val userId = store.userId()
                socketRepository.fullDisconnect()
                authGateway.signOut()
                store.resetUserId()
                store.deleteBlocks()
                store.deleteConfig()
                store.deleteMessages()
                store.deleteTalks()
                store.deleteSync()
                store.deleteAlerts()
                store.clearReports()
                store.cleanUserIdCache()
                messagingGateway.unsubscribeFromMessages(userId)
            } catch (e: Exception) {
                logger.logException(e)
            } finally {
                _accountDisconnectedEvent.tryEmit(true)
            }
        }
    }

    /**
     * Queues a request for a download of the account's data; the result holds the download id.
     */
    suspend fun scheduleAccountDataDownload(): Result<Long> =
        accountDataDownloader.schedule(store.userId())

    private fun publishUpdate(user: User) {
        val payload = AppUtils.gson().toJson(user)
        // One pending update at most, always the latest.
        store.deleteSyncByType(SyncType.UPDATE_PROFILE)
        store.insertSync(Sync(0, SyncType.UPDATE_PROFILE, payload, EVENT_UPDATE_PROFILE))
        sendUpdateProfile(payload)
    }

    private fun queueCreateProfile(payload: String) {
        store.deleteSyncByType(SyncType.CREATE_PROFILE)
        store.insertSync(Sync(0, SyncType.CREATE_PROFILE, payload, EVENT_CREATE_PROFILE))
        sendCreateProfile(payload)
    }

    private fun sendCreateProfile(payload: String) {
        socketRepository.sendAuthenticatedMessageAck(EVENT_CREATE_PROFILE, payload, Ack {
            launcher.launch { store.deleteSyncByType(SyncType.CREATE_PROFILE) }
        })
    }

    private fun sendUpdateProfile(payload: String) {
        socketRepository.sendAuthenticatedMessageAck(EVENT_UPDATE_PROFILE, payload, Ack { args ->
            handleUpdateProfileAck(args)
        })
    }

    private fun sendLogoutEvent() {
        socketRepository.sendAuthenticatedMessageAck(EVENT_LOGOUT, store.userId(), Ack { logout() })
    }

    private fun sendDeleteAccountEvent() {
        socketRepository.sendAuthenticatedMessageAck(EVENT_DELETE_ACCOUNT, store.userId(), Ack {
            logout()
        })
    }

    private fun handleUpdateProfileAck(args: Array<out Any?>) {
        launcher.launch {
            try {
                store.deleteSyncByType(SyncType.UPDATE_PROFILE)
                for (arg in args) {
                    if (arg is String && !arg.equals(NOK, ignoreCase = true)) receive(arg)
                }
            } catch (e: Exception) {
                logger.logException(e)
            }
        }
    }

    private fun handleGetProfileAck(args: Array<out Any?>) {
        launcher.launch {
            try {
                for (arg in args) {
                    if (arg !is String) continue
                    when {
                        arg.equals(NOK, ignoreCase = true) -> migrate()
                        // A local change still waiting wins over the server's copy.
                        store.loadSync(SyncType.UPDATE_PROFILE, SyncType.CREATE_PROFILE).isEmpty() ->
                            receive(arg)
                        else -> syncPendingLocal()
                    }
                }
            } catch (e: Exception) {
                logger.logException(e)
            }
        }
    }

    /**
     * The server has no profile for this user: creates it again from the local copy.
     */
    private fun migrate() {
        logger.debug(TAG, "No such user, migrating")
        val local = store.localUser() ?: return
        local.userConfig?.versionCode = ConfigUseCase.VERSION_CODE
        _needCreateUserEvent.tryEmit(true)
        queueCreateProfile(profilePayload(local, null))
    }

    /**
     * The User JSON with this device's description ("dv"), the integrity result ("sn", when
     * given) and the user ids known on this device ("uids").
     */
    private fun profilePayload(user: User, safeNet: SafeNet?): String {
        val gson = AppUtils.gson()
        val json: JsonObject = gson.toJsonTree(user).asJsonObject
        json.add(KEY_PAYLOAD_DEVICE, gson.toJsonTree(store.device()))
        if (safeNet != null) json.add(KEY_PAYLOAD_SAFE_NET, gson.toJsonTree(safeNet))
        json.add(KEY_PAYLOAD_KNOWN_IDS, gson.toJsonTree(runtime.readKnownUserIds()))
        return gson.toJson(json)
    }

    /**
     * A new profile for this device's user id: default nick, gender "H", age 18, this device's
     * language and country, online, searching everyone aged 18 to 40, visible in search.
     */
    private fun defaultUser(loginMethod: String?): User {
        val userId = store.userId()
        val locale = runtime.currentLocale()
        val user = User()
        user.id = userId
        user.userDetail = UserDetail(
            id = userId,
            gender = DEFAULT_GENDER,
            age = DEFAULT_AGE,
            nick = runtime.defaultAnonymousNick(),
            language = locale.displayLanguage,
            languageCode = locale.language,
            languageISO = locale.toString(),
            country = locale.country,
            isOnline = true,
        )
        user.userConfig = UserConfig().apply {
            id = userId
            versionCode = ConfigUseCase.VERSION_CODE
            lastUpdate = runtime.now()
            this.loginMethod = loginMethod
            isHideMe = false
        }
        return user
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    private companion object {
        const val TAG = "UserUseCase"
        const val NOK = "nok"

        const val EVENT_CREATE_PROFILE = "create profile"
        const val EVENT_UPDATE_PROFILE = "update profile"
        const val EVENT_GET_PROFILE = "get profile"
        const val EVENT_CHECK_NICKNAME = "check nickname"
        const val EVENT_DELETE_ACCOUNT = "delete account"
        const val EVENT_LOGOUT = "logout"
        const val EVENT_APP_RATE = "appRate"

        const val KEY_LOGIN = "login"
        const val KEY_TEMP_DEVICE_ID = "temp_device_id"
        const val KEY_IMAGES_TEMP = "images_temp"
        const val KEY_NO_ADS_LOCAL = "no_ads_local"
        const val KEY_PENDING_LOGOUT = "pending_logout"
        const val KEY_PENDING_DELETE_ACCOUNT = "pending_delete_account"
        const val KEY_PENDING_CHECK_NICKNAME = "pending_check_nickname"

        const val KEY_PAYLOAD_DEVICE = "dv"
        const val KEY_PAYLOAD_SAFE_NET = "sn"
        const val KEY_PAYLOAD_KNOWN_IDS = "uids"

        const val DEFAULT_GENDER = "H"
        const val DEFAULT_AGE = 18

        const val SAFE_NET_TTL_MS = 10L * 60 * 1000

        fun <T> eventFlow(): MutableSharedFlow<T> = MutableSharedFlow(
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
