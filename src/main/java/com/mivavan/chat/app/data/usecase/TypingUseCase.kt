package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.TypingEvent
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.repository.UserRepository
import com.mivavan.chat.app.util.AppUtils
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Who is typing to this user, and this user's own typing sent to a partner ("typing" with the
 * TypingEvent JSON `{to, fr, ty, dt}`, both ways). A partner counts as typing until a stop event
 * arrives, the connection drops, or no typing event came for TYPING_TIMEOUT_MS.
 */
@Singleton
class TypingUseCase internal constructor(
    private val socketRepository: SocketRepository,
    private val blockedStore: TypingBlockedStore,
    private val userStore: TypingUserStore,
    private val runtime: TypingRuntime,
) {

    @Inject
    constructor(
        socketRepository: SocketRepository,
        blockedRepository: BlockedRepository,
        userRepository: UserRepository,
    ) : this(
        socketRepository = socketRepository,
        blockedStore = RepositoryTypingBlockedStore(blockedRepository),
        userStore = RepositoryTypingUserStore(userRepository),
        runtime = MyApplicationTypingRuntime,
    )

    /**
     * Profiles typing now, with the time their last typing event arrived.
     */
    private val typingTimeMap = ConcurrentHashMap<String, Long>()

    private val _typingEvent = MutableSharedFlow<TypingEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Every start and stop of a partner's typing (including the stops of a timeout or a
     * disconnect).
     */
    val typingEvent: SharedFlow<TypingEvent> = _typingEvent.asSharedFlow()

    /**
     * A "typing" event (TypingEvent JSON). Blocked profiles are ignored; while the app is in the
     * background only a profile already typing is followed, so its stop still arrives.
     */
    fun receive(body: String?) {
        if (body.isNullOrEmpty()) return
        try {
            val event = AppUtils.gson().fromJson(body, TypingEvent::class.java) ?: return
            val idFrom = event.idFrom ?: return
            if (blockedStore.isBlocked(idFrom)) return
            if (!runtime.isAppRunning && !typingTimeMap.containsKey(idFrom)) return
            if (event.isTyping) {
                typingTimeMap[idFrom] = runtime.currentTimeMillis()
            } else {
                typingTimeMap.remove(idFrom)
            }
            _typingEvent.tryEmit(event)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Tells the partner (profile id "to") that this user started or stopped typing.
     */
    fun sendTyping(to: String, typing: Boolean) {
        try {
            val event = TypingEvent()
            event.dateStart = Date(runtime.currentTimeMillis())
            event.idFrom = userStore.userId()
            event.idto = to
            event.isTyping = typing
            socketRepository.sendAuthenticatedMessage(EVENT_TYPING, AppUtils.gson().toJson(event))
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Ends every typing (the connection dropped): a stop event for each.
     */
    fun stopAllTyping() {
        for (idFrom in typingTimeMap.keys) {
            if (typingTimeMap.remove(idFrom) != null) _typingEvent.tryEmit(TypingEvent(idFrom, false))
        }
    }

    /**
     * Ends the typing of every partner whose last typing event is older than TYPING_TIMEOUT_MS.
     */
    fun verifyTyping() {
        val limit = runtime.currentTimeMillis() - TYPING_TIMEOUT_MS
        for ((idFrom, time) in typingTimeMap) {
            if (time < limit && typingTimeMap.remove(idFrom, time)) {
                _typingEvent.tryEmit(TypingEvent(idFrom, false))
            }
        }
    }

    private companion object {
        const val EVENT_TYPING = "typing"
        const val TYPING_TIMEOUT_MS = 15_000L
    }
}
