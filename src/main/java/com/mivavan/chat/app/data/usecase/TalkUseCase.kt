package com.mivavan.chat.app.data.usecase

import com.google.gson.reflect.TypeToken
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.entity.type.SyncType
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
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The talks of this user: the local list kept in step with the server, the profiles of the
 * partners (subscribed while their talk is visible) and the talk changes this device makes.
 *
 * Every change for the server is first stored as a Sync row and then sent; the ack drops the row,
 * so whatever is left unacknowledged goes out again in syncPendingLocal after the next
 * authentication. Socket traffic (all through SocketRepository, which sends only while
 * authenticated):
 * - "join talk", "update talk" (favourite) and "leave talk" with the TalkChat JSON (idServer and
 *   idProfileFrom filled in); "clean talk" with `{fr, it}`; ack: drops the row.
 * - "sync talk queue" with the user id; the talks come as the "sync talk" event (sync), a "nok"
 *   ack drops the request.
 * - "subscribe user" with a profile id; ack: that profile's UserDetail JSON, applied like the
 *   "user" event (receiveProfileListener). "unsubscribe user" with a profile id.
 * Talks the server sends ("sync talk", "update talk") get placeholder profile data (anonymous,
 * 18, "H") until the profile subscription brings the real details; a talk whose profile this
 * user reported stays masked.
 */
@Singleton
class TalkUseCase internal constructor(
    private val socketRepository: SocketRepository,
    private val store: TalkUseCaseStore,
    private val payloadFactory: TalkPayloadFactory,
    private val runtime: TalkRuntime,
    private val launcher: TalkAppLauncher,
    private val logger: TalkLogger,
    private val mediaCleaner: TalkMediaCleaner,
    private val duplicateReporter: TalkDuplicateReporter,
) {

    /**
     * Wires the repositories into RepositoryTalkUseCaseStore and the Android implementations of
     * the other seams.
     */
    @Inject
    constructor(
        socketRepository: SocketRepository,
        talkRepository: TalkRepository,
        syncRepository: SyncRepository,
        configRepository: ConfigRepository,
        messageRepository: MessageRepository,
        userRepository: UserRepository,
        blockedRepository: BlockedRepository,
        reportRepository: ReportRepository,
    ) : this(
        socketRepository = socketRepository,
        store = RepositoryTalkUseCaseStore(
            talkRepository,
            syncRepository,
            configRepository,
            messageRepository,
            userRepository,
            blockedRepository,
            reportRepository,
        ),
        payloadFactory = JsonTalkPayloadFactory,
        runtime = AndroidTalkRuntime,
        launcher = AppScopeTalkAppLauncher,
        logger = AndroidTalkLogger,
        mediaCleaner = AndroidTalkMediaCleaner,
        duplicateReporter = FirebaseTalkDuplicateReporter,
    )

    /**
     * Profiles subscribed because their talk is visible in the talk list; the favourites tab keeps
     * its own list, so each visible set drops only its own entries.
     */
    private val subscribedList = CopyOnWriteArrayList<String>()
    private val subscribedFavoriteList = CopyOnWriteArrayList<String>()

    /**
     * The profile of the chat opened with someone who has no stored talk yet (a search result).
     */
    @Volatile
    private var chatProfileId: String? = null

    private val _talkListUpdated = eventFlow<Boolean>()
    private val _chatProfileEvent = eventFlow<UserDetail?>()

    /**
     * Whether a favourite talk exists, emitted after each change of the list.
     */
    val talkListUpdated: SharedFlow<Boolean> = _talkListUpdated.asSharedFlow()

    /**
     * The details of the open chat's partner (see subscribeChatProfile) each time they arrive.
     */
    val chatProfileEvent: SharedFlow<UserDetail?> = _chatProfileEvent.asSharedFlow()

    val talkAddEvent: SharedFlow<TalkChat>
        get() = store.getTalkAddEvent()

    val talkUpdatedEvent: SharedFlow<TalkChat>
        get() = store.getTalkUpdatedEvent()

    val talkDeletedEvent: SharedFlow<TalkChat>
        get() = store.getTalkDeletedEvent()

    /**
     * One page of the talk list (or of the favourites), most recent first, starting after the
     * lastCount talks already shown. Each talk comes with its server id filled in.
     */
    fun list(favorites: Boolean, lastCount: Int): List<TalkChat> {
        val talks = store.listTalks(favorites, PAGE_SIZE, lastCount.toLong())
        talks.forEach { ensureIdServer(it) }
        notifyListUpdated()
        return talks
    }

    /**
     * Talks whose partner's nick matches the query.
     */
    fun searchTalks(query: String): List<TalkChat> = store.searchTalks(query)

    fun hasFavorite(): Boolean = store.hasFavorites()

    /**
     * Fills in a missing sender (this user) and server id, the id both partners derive from their
     * two user ids, and stores the new id. When another stored talk already has that id, that talk
     * is returned instead (a stored talk with its own row is reported as a duplicate). Null only
     * when the talk cannot be fixed.
     */
    fun ensureIdServer(talkChat: TalkChat): TalkChat? {
        return try {
            val userId = store.userId()
            if (talkChat.idProfileFrom.isEmpty()) talkChat.idProfileFrom = userId
            if (talkChat.idServer.isNotEmpty()) return talkChat
            val generated = talkUid(userId, talkChat.idProfile)
            val existing = store.getTalk(generated)
            if (existing != null && existing.id != talkChat.id) {
                if (talkChat.id > 0) {
                    duplicateReporter.duplicateDetected(OP_ENSURE_ID, talkChat, generated, existing, null)
                }
                return existing
            }
            talkChat.idServer = generated
            if (talkChat.id > 0) {
                store.updateTalkIdServerById(talkChat.id, talkChat.idProfile, generated)
            } else {
                store.updateTalkIdServer(talkChat.idProfile, generated)
            }
            talkChat
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }

    /**
     * Stores a talk (a new one, or new details of a stored one), masks it when its profile was
     * reported, tells the server this user joined it and subscribes its profile.
     */
    fun insert(talk: TalkChat) {
        try {
            val stored = ensureIdServer(talk)
            if (stored != null && stored !== talk && talk.id <= 0) {
                talk.id = stored.id
                talk.idServer = stored.idServer
            }
            applyReportMask(talk)
            if (talk.id > 0) store.updateTalkDetail(talk) else talk.id = store.insertTalk(talk)
            notifyListUpdated()
            joinTalk(talk)
            subscribeProfile(talk.idProfile)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * A message from someone without a stored talk (and not blocked): a placeholder talk with the
     * anonymous profile, one unread message and this message as its last, stored and joined.
     */
    fun checkReceivedMessage(message: MessageChat) {
        try {
            if (message.isMine || store.isBlocked(message.idProfileFrom.orEmpty())) return
            if (message.idTalk.isNotEmpty() && store.getTalk(message.idTalk) != null) return
            val talk = TalkChat(
                idProfile = message.idProfileFrom.orEmpty(),
                lastUpdate = message.updated ?: message.dateSent,
                nick = runtime.anonymousName(),
                age = PLACEHOLDER_AGE,
                gender = PLACEHOLDER_GENDER_MESSAGE,
                news = 1,
            )
            talk.idServer = message.idTalk.ifEmpty { talkUid(store.userId(), talk.idProfile) }
            checkTalkExistMessage(message, talk)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * The first message of a new chat: when the talk is not stored yet it is stored with this
     * message as its last, joined and its profile subscribed.
     */
    fun checkTalkExistMessage(message: MessageChat, talk: TalkChat) {
        try {
            if (store.getTalk(talk.idServer.ifEmpty { message.idTalk }) != null) return
            talk.lastMessageId = message.id
            talk.lastMessage = message
            insert(talk)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Favourite on or off: stores it (storing the talk first when it is new) and sends the stored
     * talk with "update talk".
     */
    fun updateFavorite(talk: TalkChat, favorite: Boolean) {
        try {
            ensureIdServer(talk)
            if (store.getTalk(talk.idServer) == null) insert(talk)
            store.updateTalkFavorite(talk.idServer, favorite)
            val updated = store.getTalk(talk.idServer) ?: return
            updated.idProfileFrom = store.userId()
            queue(SyncType.UPDATE_TALK, EVENT_UPDATE_TALK, AppUtils.gson().toJson(updated))
            notifyListUpdated()
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Images from this talk's partner shown or hidden; the pending question whether to accept
     * them is answered with it.
     */
    fun allowImages(idTalk: String, value: Boolean) {
        try {
            store.updateVerifyImages(idTalk, false)
            store.updateAllowImages(idTalk, value)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    fun verifyImages(idTalk: String, value: Boolean) {
        store.updateVerifyImages(idTalk, value)
    }

    /**
     * The talk's own wallpaper; empty falls back to the global one.
     */
    fun updateBackground(idTalk: String, background: String) {
        store.updateTalkBackground(idTalk, background)
    }

    /**
     * Empties the chat: tells the server ("clean talk", queued first so it is sent again until
     * acknowledged), deletes the local files of its media (audio always, images and GIFs only with
     * removeMedia) and its messages, and clears the talk's last message.
     */
    fun cleanChat(idTalk: String, removeMedia: Boolean) {
        try {
            // One pending clean per talk is enough.
            store.deleteCleanSyncByTalk(idTalk)
            queue(SyncType.CLEAN_TALK, EVENT_CLEAN_TALK, payloadFactory.cleanTalk(store.userId(), idTalk))
            for (message in store.listAllNonTextMessages(idTalk)) {
                if (message.type == MessageType.AUDIO || removeMedia) {
                    mediaCleaner.deleteMediaResource(message.url)
                }
            }
            store.cleanMessagesByTalk(idTalk)
            store.deleteMessageSyncByTalk(idTalk)
            store.updateLastMessage(null, idTalk, false)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Deletes the talk in the background: cleans it, removes it, unsubscribes its profile and
     * tells the server this user left it ("leave talk").
     */
    fun deleteInBackground(talk: TalkChat, removeMedia: Boolean) {
        launcher.launch { deleteTalk(talk, removeMedia) }
    }

    /**
     * Deletes the talks, except favourites, without activity for the "talk_clean" days (30 by
     * default), with their media.
     */
    fun deleteOldTalks() {
        try {
            val days = store.configValueOrDefault(KEY_TALK_CLEAN, DEFAULT_TALK_CLEAN_DAYS).toLong()
            val limit = runtime.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)
            for (talk in store.listCleanTalks(limit)) {
                if (!talk.isFavorite) deleteTalk(talk, true)
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Removes stored duplicates of a talk; the number removed.
     */
    fun removeDuplicateTalks(): Int {
        return try {
            val removed = store.removeDuplicateTalks()
            if (removed > 0) duplicateReporter.duplicateCleanup(removed)
            removed
        } catch (e: Exception) {
            logger.logException(e)
            0
        }
    }

    /**
     * Asks the server for this user's talks ("sync talk queue"); they arrive with sync().
     */
    fun requestSync() {
        try {
            queue(SyncType.SYNC_TALK, EVENT_SYNC_TALK_QUEUE, store.userId())
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * The "sync talk" answer, a TalkChat array (or "nok"): the pending request is dropped, each
     * talk is stored or updated like an "update talk", and the 9 most recent profiles are
     * subscribed.
     */
    fun sync(body: String?) {
        try {
            store.deleteSyncByType(SyncType.SYNC_TALK)
            if (body.isNullOrEmpty() || body == NOK) return
            val type = object : TypeToken<List<TalkChat>>() {}.type
            val talks: List<TalkChat> = AppUtils.gson().fromJson<List<TalkChat>>(body, type)
                ?.sortedByDescending { it.lastUpdate.time }
                ?: return
            for (index in talks.indices.reversed()) {
                val talk = talks[index]
                talk.lastUpdate = Date()
                syncUpdated(talk)
                if (index < SUBSCRIBE_ON_SYNC) subscribeProfile(talk.idProfile)
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * An "update talk" from the server (TalkChat JSON).
     */
    fun syncUpdated(body: String?) {
        if (body.isNullOrEmpty() || body == NOK) return
        try {
            AppUtils.gson().fromJson(body, TalkChat::class.java)?.let { syncUpdated(it) }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Sends the pending talk changes again, in the order sync request, join, update, leave, clean.
     */
    fun syncPendingLocal() {
        try {
            for (type in PENDING_ORDER) {
                store.loadSync(type)?.forEach { send(it) }
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Subscribes the talks visible in the list and unsubscribes those no longer visible.
     */
    fun subscribeVisibleProfiles(visibleIds: List<String>) {
        try {
            visibleIds.forEach { subscribeProfile(it) }
            subscribedList.filter { it !in visibleIds }.forEach { unsubscribe(subscribedList, it) }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Same as subscribeVisibleProfiles for the favourites tab; a profile already subscribed by
     * either list is not subscribed again.
     */
    fun subscribeVisibleFavorites(visibleIds: List<String>) {
        try {
            for (idProfile in visibleIds) {
                if (idProfile !in subscribedFavoriteList &&
                    store.getTalkByProfile(idProfile) != null
                ) {
                    subscribedFavoriteList.add(idProfile)
                    if (idProfile !in subscribedList) sendSubscribe(idProfile)
                }
            }
            subscribedFavoriteList.filter { it !in visibleIds }.forEach { unsubscribe(subscribedFavoriteList, it) }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * After authentication: the subscriptions of the previous connection again, and the open
     * chat's profile.
     */
    fun reSubscribeProfiles() {
        try {
            (subscribedList + subscribedFavoriteList).distinct().forEach { sendSubscribe(it) }
            chatProfileId?.let { sendSubscribe(it) }
            val opened = runtime.chatOpenedId()
            if (opened.isNotEmpty()) store.getTalk(opened)?.let { subscribeProfile(it.idProfile) }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Forgets the subscriptions (the server forgets them with the connection or the account).
     */
    fun cleanSubscribeProfileList() {
        subscribedList.clear()
        subscribedFavoriteList.clear()
        chatProfileId = null
    }

    /**
     * Subscribes the profile of a chat opened before its talk is stored (a search result), so its
     * details reach chatProfileEvent.
     */
    fun subscribeChatProfile(idProfile: String) {
        chatProfileId = idProfile
        sendSubscribe(idProfile)
    }

    /**
     * Ends the chat's profile subscription unless the talk list still shows that profile.
     */
    fun unsubscribeChatProfile() {
        val idProfile = chatProfileId ?: return
        chatProfileId = null
        if (idProfile !in subscribedList && idProfile !in subscribedFavoriteList) {
            socketRepository.sendAuthenticatedMessage(EVENT_UNSUBSCRIBE_USER, idProfile)
        }
    }

    /**
     * A partner's profile (UserDetail JSON, the "user" event or a "subscribe user" ack): copied
     * into the stored talk when something changed, masked again when reported, and emitted for the
     * open chat. Empty and "nok" are ignored.
     */
    fun receiveProfileListener(body: String?) {
        if (body.isNullOrEmpty() || body == NOK) return
        try {
            val detail = AppUtils.gson().fromJson(body, UserDetail::class.java) ?: return
            if (detail.id.isEmpty()) return
            changeProfileListener(detail)
            if (detail.id == chatProfileId) _chatProfileEvent.tryEmit(detail)
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    private fun changeProfileListener(detail: UserDetail) {
        val talk = store.getTalkByProfile(detail.id) ?: return
        val updated = talk.copy(
            nick = detail.nick,
            age = detail.age,
            gender = detail.gender,
            images = detail.images.toMutableList(),
            languageCode = detail.languageCode,
            interests = detail.interests,
            relationshipIntent = detail.relationshipIntent,
            zodiacSign = detail.zodiacSign,
            height = detail.height,
            education = detail.education,
            drink = detail.drink,
            smoke = detail.smoke,
            workout = detail.workout,
            orientation = detail.orientation,
            foodPreference = detail.foodPreference,
            pets = detail.pets,
            family = detail.family,
            personality = detail.personality,
            loveLanguage = detail.loveLanguage,
        )
        applyReportMask(updated)
        if (updated != talk) store.updateTalkDetail(updated)
    }

    /**
     * A talk from the server: a deleted one is removed here too (media kept); otherwise it is
     * stored with placeholder profile data when new, or its favourite flag and missing server id
     * are taken over.
     */
    private fun syncUpdated(talk: TalkChat) {
        try {
            if (talk.isDeleted) {
                store.getTalk(talk.idServer)?.let { deleteTalk(it, false) }
                return
            }
            if (talk.idServer.isEmpty()) {
                duplicateReporter.syncMissingId(talk)
                return
            }
            val existing = store.getTalk(talk.idServer) ?: store.getTalkByProfile(talk.idProfile)
            if (existing == null) {
                talk.age = PLACEHOLDER_AGE
                talk.gender = PLACEHOLDER_GENDER
                talk.nick = runtime.anonymousName()
                talk.status = StatusType.OTHER_VISUALIZED
                applyReportMask(talk)
                store.insertTalk(talk)
            } else {
                if (existing.idServer != talk.idServer) {
                    store.updateTalkIdServerById(existing.id, existing.idProfile, talk.idServer)
                }
                if (existing.isFavorite != talk.isFavorite) {
                    store.updateTalkFavorite(talk.idServer, talk.isFavorite)
                }
            }
        } catch (e: Exception) {
            logger.logException(e)
        } finally {
            notifyListUpdated()
        }
    }

    /**
     * Cleans the chat, removes the talk and its pending join/update rows, forgets its profile
     * subscription and queues the "leave talk" (sender: this user).
     */
    private fun deleteTalk(talk: TalkChat, removeMedia: Boolean) {
        try {
            cleanChat(talk.idServer, removeMedia)
            store.deleteTalk(talk.idServer)
            store.deleteTalkSyncById(talk.idServer)
            mediaCleaner.deleteBackgroundDirectory(talk.idServer)
            subscribedFavoriteList.remove(talk.idProfile)
            unsubscribe(subscribedList, talk.idProfile)
            talk.idProfileFrom = store.userId()
            queue(SyncType.LEAVE_TALK, EVENT_LEAVE_TALK, AppUtils.gson().toJson(talk))
            notifyListUpdated()
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    private fun joinTalk(talk: TalkChat) {
        queue(SyncType.JOIN_TALK, EVENT_JOIN_TALK, AppUtils.gson().toJson(talk))
    }

    /**
     * Subscribes a profile that has a stored talk and is not subscribed yet.
     */
    private fun subscribeProfile(idProfile: String) {
        if (idProfile.isEmpty() || idProfile in subscribedList) return
        if (store.getTalkByProfile(idProfile) == null) return
        subscribedList.add(idProfile)
        sendSubscribe(idProfile)
    }

    private fun unsubscribe(list: MutableList<String>, idProfile: String) {
        list.remove(idProfile)
        if (idProfile != chatProfileId && idProfile !in subscribedList && idProfile !in subscribedFavoriteList) {
            socketRepository.sendAuthenticatedMessage(EVENT_UNSUBSCRIBE_USER, idProfile)
        }
    }

    private fun sendSubscribe(idProfile: String) {
        socketRepository.sendAuthenticatedMessageAck(EVENT_SUBSCRIBE_USER, idProfile, Ack { args ->
            launcher.launch { args.filterIsInstance<String>().forEach { receiveProfileListener(it) } }
        })
    }

    /**
     * Stores the change as a Sync row before sending it, so a lost ack leaves it for
     * syncPendingLocal.
     */
    private fun queue(type: SyncType, event: String, payload: String) {
        val sync = Sync(0, type, payload, event)
        store.insertSync(sync)
        send(sync)
    }

    /**
     * Sends a Sync row. Any ack drops it, except for the sync request, which only a "nok" drops
     * (the talks themselves drop it in sync()).
     */
    private fun send(sync: Sync) {
        val payload = sync.value ?: return
        val event = sync.emit ?: return
        socketRepository.sendAuthenticatedMessageAck(event, payload, Ack { args ->
            launcher.launch {
                try {
                    if (sync.type == SyncType.SYNC_TALK) {
                        if (args.any { it == NOK }) store.deleteSyncByType(SyncType.SYNC_TALK)
                    } else {
                        store.deleteSync(sync, args.filterNotNull().toTypedArray())
                    }
                } catch (e: Exception) {
                    logger.logException(e)
                }
            }
        })
    }

    /**
     * Hides what this user reported: the images (reason 102), the nick (107) or both (103, 109).
     */
    private fun applyReportMask(talk: TalkChat) {
        val report = store.reportForProfile(talk.idProfile) ?: return
        when (report.reason) {
            REASON_IMAGE -> talk.images = arrayListOf()
            REASON_NICK -> talk.nick = runtime.anonymousName()
            REASON_FACE, REASON_SAFETY -> {
                talk.nick = runtime.anonymousName()
                talk.images = arrayListOf()
            }
        }
    }

    private fun notifyListUpdated() {
        _talkListUpdated.tryEmit(store.hasFavorites())
    }

    /**
     * The id of the talk between two users: the md5 of their ids in sorted order, so both sides
     * derive the same id.
     */
    private fun talkUid(userId: String, idProfile: String): String {
        val (first, second) = listOf(userId, idProfile).sorted()
        return AppUtils.md5(first + second)
    }

    private companion object {
        const val NOK = "nok"
        const val PAGE_SIZE = 20
        const val SUBSCRIBE_ON_SYNC = 9
        const val PLACEHOLDER_AGE = 18
        const val PLACEHOLDER_GENDER = "H"
        const val PLACEHOLDER_GENDER_MESSAGE = "M"
        const val OP_ENSURE_ID = "ensureIdServer"

        const val KEY_TALK_CLEAN = "talk_clean"
        const val DEFAULT_TALK_CLEAN_DAYS = "30"

        const val REASON_IMAGE = 102L
        const val REASON_FACE = 103L
        const val REASON_NICK = 107L
        const val REASON_SAFETY = 109L

        const val EVENT_JOIN_TALK = "join talk"
        const val EVENT_LEAVE_TALK = "leave talk"
        const val EVENT_UPDATE_TALK = "update talk"
        const val EVENT_CLEAN_TALK = "clean talk"
        const val EVENT_SYNC_TALK_QUEUE = "sync talk queue"
        const val EVENT_SUBSCRIBE_USER = "subscribe user"
        const val EVENT_UNSUBSCRIBE_USER = "unsubscribe user"

        val PENDING_ORDER = listOf(
            SyncType.SYNC_TALK,
            SyncType.JOIN_TALK,
            SyncType.UPDATE_TALK,
            SyncType.LEAVE_TALK,
            SyncType.CLEAN_TALK,
        )

        fun <T> eventFlow(): MutableSharedFlow<T> = MutableSharedFlow(
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
