package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.dao.MessageDao
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.memory.MessageMemoryCache
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Messages of every talk, addressed by the talk's server id. Each talk's newest messages are
 * loaded into MessageMemoryCache on first use; writes go to MessageDao first and then to the
 * cache, under one lock. Events are emitted after the lock is released, carrying copies.
 */
@Singleton
class MessageRepository @Inject constructor(
    private val messageDao: MessageDao,
    private val messageMemoryCache: MessageMemoryCache,
) {

    companion object {
        /**
         * Messages returned by one loadMoreMessages call.
         */
        private const val LOAD_MORE_PAGE_SIZE = 50
    }

    private val lock = Any()

    /**
     * No replay: a collector gets only the changes made after it starts. DROP_OLDEST makes tryEmit
     * always succeed. Inserts, deletes, status and media updates made here are emitted here.
     */
    val messageAddEvent = MutableSharedFlow<MessageChat>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val messageUpdateEvent = MutableSharedFlow<MessageChat>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val messageDelEvent = MutableSharedFlow<MessageChat>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun loadCache(idTalk: String) {
        messageMemoryCache.ensureLoaded(idTalk) {
            messageDao.listFromDatabase(idTalk)
        }
    }

    /**
     * False when the talk already holds a message with the same server id (compared ignoring
     * case) among its cached newest messages. A message without a server id always passes.
     */
    fun canInsert(message: MessageChat): Boolean {
        if (AppUtils.isEmpty(message.idServer)) return true
        return synchronized(lock) {
            loadCache(message.idTalk)
            messageMemoryCache.get(message.idTalk, message.idServer) == null
        }
    }

    /**
     * Paste guard: false when this user already sent exactly the pasted text (trimmed) in another
     * talk, so one text cannot be spread over several strangers by pasting. A blank text passes.
     */
    fun canPaste(idTalk: String, msg: String): Boolean {
        val text = msg.trim()
        if (text.isEmpty()) return true
        return !messageDao.sentInOtherTalk(idTalk, text)
    }

    /**
     * Deletes every message of the talk. Its last-message columns are the talk's business.
     */
    fun cleanByTalk(idTalk: String) {
        synchronized(lock) {
            messageDao.clean(idTalk)
            messageMemoryCache.removeTalk(idTalk)
        }
    }

    /**
     * Deletes the message by its local id, or, when that is unknown, by the id of the cached
     * message with the same server id. Emits messageDelEvent when an id was found.
     */
    fun delete(message: MessageChat) {
        val id = synchronized(lock) {
            val id = if (message.id > 0) {
                message.id
            } else {
                messageMemoryCache.get(message.idTalk, message.idServer)?.id ?: 0L
            }
            if (id > 0) {
                messageDao.delete(id)
                messageMemoryCache.remove(message.idTalk, id)
            }
            id
        }
        if (id > 0) {
            messageDelEvent.tryEmit(message.copy(id = id))
        }
    }

    fun deleteAll() {
        synchronized(lock) {
            messageDao.deleteAll()
            messageMemoryCache.clear()
        }
    }

    /**
     * From memory only: null when the talk is not loaded or the message is not among its cached
     * messages.
     */
    fun getCachedMessage(idTalkServer: String, idMessageServer: String?): MessageChat? =
        messageMemoryCache.get(idTalkServer, idMessageServer)

    /**
     * From memory, else from the database; null for a blank message id or no such message.
     */
    fun getMessage(idTalkServer: String, idMessageServer: String?): MessageChat? {
        if (idMessageServer == null || AppUtils.isEmpty(idMessageServer)) return null
        return messageMemoryCache.get(idTalkServer, idMessageServer)
            ?: messageDao.get(idTalkServer, idMessageServer)
    }

    fun hasMessagesBefore(idTalk: String, firstMessageId: Long): Boolean =
        messageDao.hasBefore(idTalk, firstMessageId)

    /**
     * Stores the message and returns it with its new local id (-1 when the database refused it,
     * which then emits nothing). A stored message is cached and emitted on messageAddEvent.
     */
    fun insert(message: MessageChat): MessageChat {
        val stored = synchronized(lock) {
            loadCache(message.idTalk)
            if (messageDao.insert(message) > 0) {
                messageMemoryCache.add(message)
                true
            } else {
                false
            }
        }
        if (stored) {
            messageAddEvent.tryEmit(message.copy())
        }
        return message
    }

    /**
     * Messages from others not yet marked seen, over the talks loaded in memory, newest first,
     * at most limit.
     */
    fun lastUnreadMessages(limit: Int): List<MessageChat> = messageMemoryCache.unread(limit)

    /**
     * Every media message of the talk, read from the database, oldest first.
     */
    fun listAllNonText(idTalk: String): List<MessageChat> = messageDao.listAllNonText(idTalk)

    /**
     * The talk's newest limit messages (all cached ones when limit is 0 or less), oldest first.
     */
    fun listMessages(idTalk: String, limit: Int): List<MessageChat> {
        val messages = snapshot(idTalk)
        return if (limit > 0) messages.takeLast(limit) else messages
    }

    /**
     * The page of older messages stored before lastMessageId, oldest first, read from the
     * database.
     */
    fun loadMoreMessages(idTalk: String, lastMessageId: Long): List<MessageChat> =
        messageDao.listBefore(idTalk, lastMessageId, LOAD_MORE_PAGE_SIZE)

    /**
     * Copies of the talk's cached messages, oldest first, loading the talk when needed.
     */
    fun snapshot(idTalk: String): List<MessageChat> {
        return synchronized(lock) {
            loadCache(idTalk)
            messageMemoryCache.snapshot(idTalk)
        }
    }

    /**
     * Stores the message's media url, thumb url and size, and emits the updated message.
     */
    fun updateMedia(message: MessageChat) {
        val updated = synchronized(lock) {
            messageDao.modifyPath(message)
            messageMemoryCache.updateMedia(message) ?: message.copy()
        }
        messageUpdateEvent.tryEmit(updated)
    }

    /**
     * Sets the status of the message, found by server id among the talk's cached messages or by
     * its own local id. The status never moves back: a cached message with a higher status is
     * returned unchanged. Otherwise the row is written, message takes the local id and status, and
     * the updated message is emitted and returned. Null when no local id is known.
     */
    fun updateStatus(statusType: StatusType, message: MessageChat): MessageChat? {
        val updated = synchronized(lock) {
            loadCache(message.idTalk)
            val cached = messageMemoryCache.get(message.idTalk, message.idServer)
            if (cached != null) {
                if (cached.status.value > statusType.value) {
                    return cached
                }
                message.id = cached.id
            }
            if (message.id <= 0) {
                return null
            }
            messageDao.modifyStatus(statusType, message)
            message.status = statusType
            messageMemoryCache.updateStatus(message.idTalk, message.id, statusType) ?: message.copy()
        }
        messageUpdateEvent.tryEmit(updated)
        return updated.copy()
    }
}
