package com.mivavan.chat.app.data.memory

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.StatusType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Per talk (keyed by the talk's server id), the newest messages loaded from the database plus the
 * ones inserted since. A talk that was never loaded has no entry, and then lookups miss and
 * additions are skipped: its next load reads them from the database. Entries go in and come out
 * as copies.
 */
@Singleton
class MessageMemoryCache @Inject constructor() {

    private val lock = Any()
    private val cache = HashMap<String, MutableList<MessageChat>>()

    private fun find(idTalk: String, idServer: String?): MessageChat? {
        if (idServer.isNullOrEmpty()) return null
        return cache[idTalk]?.lastOrNull { it.idServer.equals(idServer, ignoreCase = true) }
    }

    fun isLoaded(idTalk: String): Boolean = synchronized(lock) { cache.containsKey(idTalk) }

    /**
     * Runs loader only when the talk has no entry yet.
     */
    fun ensureLoaded(idTalk: String, loader: () -> List<MessageChat>) {
        synchronized(lock) {
            if (!cache.containsKey(idTalk)) {
                cache[idTalk] = loader().mapTo(ArrayList()) { it.copy() }
            }
        }
    }

    /**
     * Copies of the talk's messages, oldest first (ascending local id); empty when not loaded.
     */
    fun snapshot(idTalk: String): List<MessageChat> = synchronized(lock) {
        cache[idTalk].orEmpty().sortedBy { it.id }.map { it.copy() }
    }

    /**
     * A copy of the talk's message with this server id (compared ignoring case), or null when the
     * id is blank, the talk is not loaded or the message is not among the loaded ones.
     */
    fun get(idTalk: String, idServer: String?): MessageChat? = synchronized(lock) {
        find(idTalk, idServer)?.copy()
    }

    /**
     * Keeps a copy of a message just stored, when its talk is loaded.
     */
    fun add(message: MessageChat) {
        synchronized(lock) {
            cache[message.idTalk]?.add(message.copy())
        }
    }

    fun remove(idTalk: String, id: Long) {
        synchronized(lock) {
            cache[idTalk]?.removeAll { it.id == id }
        }
    }

    /**
     * Forgets the talk's messages; its next load reads the database again.
     */
    fun removeTalk(idTalk: String) {
        synchronized(lock) {
            cache.remove(idTalk)
        }
    }

    fun clear() {
        synchronized(lock) {
            cache.clear()
        }
    }

    /**
     * Copies url, thumb url, size and the transfer state into the cached message with the same
     * server id and returns a copy of it; null when it is not cached.
     */
    fun updateMedia(message: MessageChat): MessageChat? = synchronized(lock) {
        find(message.idTalk, message.idServer)?.also {
            it.url = message.url
            it.urlThumb = message.urlThumb
            it.size = message.size
            it.isStarted = message.isStarted
            it.isFinished = message.isFinished
            it.isFailed = message.isFailed
        }?.copy()
    }

    /**
     * Sets the status of the talk's cached message with this local id and returns a copy of it;
     * null when it is not cached.
     */
    fun updateStatus(idTalk: String, id: Long, status: StatusType): MessageChat? = synchronized(lock) {
        cache[idTalk]?.lastOrNull { it.id == id }?.also { it.status = status }?.copy()
    }

    /**
     * Copies of the messages from others, over every loaded talk, whose status is not
     * OTHER_VISUALIZED: newest first by local id, at most limit of them (all when limit is 0 or
     * less).
     */
    fun unread(limit: Int): List<MessageChat> = synchronized(lock) {
        val unread = cache.values.flatten()
            .filter { !it.isMine && it.status != StatusType.OTHER_VISUALIZED }
            .sortedByDescending { it.id }
        (if (limit > 0) unread.take(limit) else unread).map { it.copy() }
    }
}
