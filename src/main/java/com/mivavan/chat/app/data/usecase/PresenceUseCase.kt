package com.mivavan.chat.app.data.usecase

import com.google.gson.reflect.TypeToken
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.ReportRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository
import com.mivavan.chat.app.util.AppUtils
import io.socket.client.Ack
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The search for a stranger to talk to, and the online / last-seen presence of this user and of
 * the open chat's partner.
 *
 * Socket traffic (all through SocketRepository, which sends only while authenticated):
 * - "search queue" with `{}`: queues this user for a match; ack "ok" (queued) or "nok" (no
 *   profile). The result comes as the "search response" event, a UserDetail array: the partner of
 *   a match, or empty while nobody fits.
 * - "cancel search" when a search is reset while queued.
 * - "presence" with `{uid, lastOn, online, hideLastSeen}`.
 * - "subscribe presence" / "unsubscribe presence" with a profile id; the subscribe ack and the
 *   "presence" events carry that profile's Presence JSON.
 */
@Singleton
class PresenceUseCase internal constructor(
    private val socketRepository: SocketRepository,
    private val store: PresenceStore,
    private val payloadFactory: PresenceSearchPayloadFactory,
    private val runtime: PresenceRuntime,
    private val waitScheduler: PresenceWaitScheduler,
    private val logger: PresenceLogger,
) {

    /**
     * Wires the repositories into RepositoryPresenceStore and the Android implementations of the
     * other seams.
     */
    @Inject
    constructor(
        socketRepository: SocketRepository,
        configRepository: ConfigRepository,
        blockedRepository: BlockedRepository,
        userRepository: UserRepository,
        talkRepository: TalkRepository,
        reportRepository: ReportRepository,
    ) : this(
        socketRepository = socketRepository,
        store = RepositoryPresenceStore(
            configRepository,
            blockedRepository,
            userRepository,
            talkRepository,
            reportRepository,
        ),
        payloadFactory = JsonPresenceSearchPayloadFactory,
        runtime = AndroidPresenceRuntime,
        waitScheduler = CoroutinePresenceWaitScheduler,
        logger = AndroidPresenceLogger,
    )

    /**
     * The outcome of a search: the partner found, or null when none fits (yet).
     */
    data class ResultSearch(val search: UserDetail?)

    private val _resultSearchEvent = eventFlow<ResultSearch>()
    private val _presenceEvent = eventFlow<Presence>()

    /**
     * One result per search answer: a match, or null (no partner now, the server refused, or no
     * answer came in time).
     */
    val resultSearchEvent: SharedFlow<ResultSearch> = _resultSearchEvent.asSharedFlow()

    /**
     * The presence of the open chat's partner each time it arrives.
     */
    val presenceEvent: SharedFlow<Presence> = _presenceEvent.asSharedFlow()

    /**
     * A further partner from the last search answer, offered by the next search without asking
     * the server; null when there is none.
     */
    @Volatile
    var nextCached: UserDetail? = null
        private set

    /**
     * The search whose ack is awaited (0: none), so a late ack of an earlier search is ignored.
     */
    private val pendingAck = AtomicLong(0)
    private val searchCount = AtomicLong(0)

    @Volatile
    private var searchQueued = false

    /**
     * The profile whose presence is subscribed (the open chat's partner), subscribed again after
     * each authentication.
     */
    @Volatile
    private var subscribed: String? = null

    /**
     * Looks for a partner. A user whose search is blocked gets no result at once; a cached further
     * partner is offered at once; otherwise this user is queued ("search queue", made visible in
     * search first) and the result comes with the server's "search response". When no ack comes
     * in time (not connected), the search ends without result, so the caller may retry.
     */
    suspend fun search() {
        try {
            val config = store.getUser()?.userConfig
            if (config?.isSearchBlocked == true) {
                emitResult(null)
                return
            }
            val cached = nextCached
            nextCached = null
            if (cached != null && qualifies(cached)) {
                emitResult(cached)
                return
            }
            if (config?.isHideMe == true) store.hideMe(false)
            val attempt = searchCount.incrementAndGet()
            pendingAck.set(attempt)
            searchQueued = true
            socketRepository.sendAuthenticatedMessageAck(
                EVENT_SEARCH_QUEUE,
                payloadFactory.searchQueuePayload(),
                Ack { args -> onMatchAck(attempt, args) },
            )
            var waited = 0L
            while (waited < SEARCH_ACK_TIMEOUT_MS && pendingAck.get() == attempt) {
                waitScheduler.wait(SEARCH_ACK_POLL_MS)
                waited += SEARCH_ACK_POLL_MS
            }
            if (pendingAck.compareAndSet(attempt, 0)) {
                logger.debug(TAG, "search: no answer")
                searchQueued = false
                emitResult(null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error(TAG, "search", e)
            emitResult(null)
        }
    }

    /**
     * The "search response" (UserDetail JSON array): the first partner who fits (not this user,
     * not blocked, not reported, no talk yet) is the result, the next one is cached; none fits:
     * a result without partner.
     */
    fun receive(body: String?) {
        try {
            if (body.isNullOrEmpty() || body == NOK) {
                emitResult(null)
                return
            }
            val type = object : TypeToken<List<UserDetail>>() {}.type
            val found: List<UserDetail> = AppUtils.gson().fromJson<List<UserDetail>>(body, type) ?: emptyList()
            if (found.isNotEmpty()) searchQueued = false
            val candidates = found.filter { qualifies(it) }
            nextCached = candidates.getOrNull(1)
            emitResult(candidates.firstOrNull())
        } catch (e: Exception) {
            logger.exception(e)
            emitResult(null)
        }
    }

    /**
     * Forgets the cached partner and the awaited answer, and leaves the server's queue when this
     * user is in it.
     */
    fun resetSearch() {
        try {
            nextCached = null
            pendingAck.set(0)
            if (searchQueued) {
                searchQueued = false
                socketRepository.sendAuthenticatedMessage(EVENT_CANCEL_SEARCH, payloadFactory.searchQueuePayload())
            }
        } catch (e: Exception) {
            logger.exception(e)
        }
    }

    /**
     * Sends this user's presence: online while the app is in front, the time now, and whether the
     * last seen is hidden ("last_seen").
     */
    fun sendPresence() {
        try {
            val userId = store.userId()
            if (userId.isNullOrEmpty()) return
            val presence = Presence()
            presence.id = userId
            presence.last = runtime.currentDate()
            presence.isOnline = runtime.isAppRunning()
            presence.isHideLastSeen = store.getConfigOrDefault(KEY_LAST_SEEN, "false").toBoolean()
            socketRepository.sendAuthenticatedMessage(EVENT_PRESENCE, AppUtils.gson().toJson(presence))
        } catch (e: Exception) {
            logger.exception(e)
        }
    }

    /**
     * Follows the presence of the open chat's partner; only the latest profile is remembered.
     */
    fun subscribePresence(idProfile: String?) {
        if (idProfile.isNullOrEmpty()) return
        try {
            subscribed = idProfile
            socketRepository.sendAuthenticatedMessageAck(EVENT_SUBSCRIBE_PRESENCE, idProfile, Ack { args ->
                onCheckPresenceAck(args)
            })
        } catch (e: Exception) {
            logger.exception(e)
        }
    }

    fun unsubscribePresence(idProfile: String?) {
        if (idProfile.isNullOrEmpty()) return
        try {
            socketRepository.sendAuthenticatedMessage(EVENT_UNSUBSCRIBE_PRESENCE, idProfile)
            if (subscribed == idProfile) subscribed = null
        } catch (e: Exception) {
            logger.exception(e)
        }
    }

    /**
     * After authentication: the remembered subscription again.
     */
    fun reSubscribePresence() {
        subscribed?.let { subscribePresence(it) }
    }

    /**
     * A partner's presence (Presence JSON): emitted while a chat is open, otherwise its
     * subscription is ended. Empty and "nok" are ignored.
     */
    fun receivePresence(body: String?) {
        if (body.isNullOrEmpty() || body == NOK) return
        try {
            val presence = AppUtils.gson().fromJson(body, Presence::class.java) ?: return
            if (runtime.getChatOpenedId().isNotEmpty()) {
                _presenceEvent.tryEmit(presence)
            } else {
                unsubscribePresence(presence.id)
            }
        } catch (e: Exception) {
            logger.exception(e)
        }
    }

    private fun onCheckPresenceAck(args: Array<out Any?>) {
        args.filterIsInstance<String>().forEach { receivePresence(it) }
    }

    /**
     * The ack of "search queue": "nok" ends the search without result; otherwise the answer comes
     * as "search response".
     */
    private fun onMatchAck(attempt: Long, args: Array<out Any?>) {
        if (!pendingAck.compareAndSet(attempt, 0)) return
        if (args.any { it == NOK }) {
            searchQueued = false
            emitResult(null)
        }
    }

    private fun qualifies(detail: UserDetail): Boolean {
        val id = detail.id
        if (id.isEmpty() || id == store.userId()) return false
        return !store.isBlocked(id) && store.notReported(id) && store.getTalkByProfile(id) == null
    }

    private fun emitResult(found: UserDetail?) {
        _resultSearchEvent.tryEmit(ResultSearch(found))
    }

    private companion object {
        const val TAG = "PresenceUseCase"
        const val NOK = "nok"
        const val KEY_LAST_SEEN = "last_seen"

        const val SEARCH_ACK_TIMEOUT_MS = 10_000L
        const val SEARCH_ACK_POLL_MS = 250L

        const val EVENT_SEARCH_QUEUE = "search queue"
        const val EVENT_CANCEL_SEARCH = "cancel search"
        const val EVENT_PRESENCE = "presence"
        const val EVENT_SUBSCRIBE_PRESENCE = "subscribe presence"
        const val EVENT_UNSUBSCRIBE_PRESENCE = "unsubscribe presence"

        fun <T> eventFlow(): MutableSharedFlow<T> = MutableSharedFlow(
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }
}
