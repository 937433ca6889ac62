package com.mivavan.chat.app.data.memory

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.UnreadCount
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The talks TalkRepository has read or written, keyed by profile (one talk per profile), and the
 * unread totals over all talks. It holds only what was put in; a miss means "ask the database",
 * not "no such talk". Getters hand out copies; the update methods change the cached talk and
 * return it, and TalkRepository copies it before passing it on.
 */
@Singleton
class TalkMemoryCache @Inject constructor() {

    private val lock = Any()
    private val talks = LinkedHashMap<String, TalkChat>()

    /**
     * Null until first asked for or after clearAll; then kept in step with the unread changes
     * made through this class.
     */
    private var unreadCount: UnreadCount? = null

    private fun TalkChat.detached(): TalkChat = copy(lastMessage = lastMessage?.copy())

    private fun findByTalkId(idTalk: String?): TalkChat? {
        if (idTalk.isNullOrEmpty()) return null
        return talks.values.firstOrNull { it.idServer == idTalk }
    }

    private fun sameMessage(first: MessageChat, second: MessageChat): Boolean {
        return (first.idServer.isNotEmpty() && first.idServer == second.idServer) ||
                (first.id > 0 && second.id > 0 && first.id == second.id)
    }

    /**
     * Moves the loaded totals by one talk going from oldNews to newNews unread messages.
     */
    private fun adjustUnread(oldNews: Long, newNews: Long) {
        val count = unreadCount ?: return
        count.totalMessages = count.totalMessages + (newNews - oldNews)
        if (oldNews <= 0 && newNews > 0) count.totalTalks = count.totalTalks + 1
        if (oldNews > 0 && newNews <= 0) count.totalTalks = count.totalTalks - 1
    }

    /**
     * Stores the talk as given (no copy), replacing any talk of the same profile. The unread
     * totals are not touched: the talk is already counted in the database.
     */
    fun cacheTalk(talk: TalkChat) {
        synchronized(lock) {
            talks[talk.idProfile] = talk
        }
    }

    /**
     * Forgets every talk and the unread totals.
     */
    fun clearAll() {
        synchronized(lock) {
            talks.clear()
            unreadCount = null
        }
    }

    fun getByProfile(idProfile: String?): TalkChat? = synchronized(lock) {
        if (idProfile.isNullOrEmpty()) null else talks[idProfile]?.detached()
    }

    fun getByTalkId(idTalk: String): TalkChat? = synchronized(lock) {
        findByTalkId(idTalk)?.detached()
    }

    /**
     * The totals, loaded with loadUnreadCount on first use. Returns a copy.
     */
    fun getUnreadCount(loadUnreadCount: () -> UnreadCount): UnreadCount = synchronized(lock) {
        val count = unreadCount ?: loadUnreadCount().also { unreadCount = it }
        UnreadCount().apply {
            totalMessages = count.totalMessages
            totalTalks = count.totalTalks
        }
    }

    fun hasFavorites(): Boolean = synchronized(lock) { talks.values.any { it.isFavorite } }

    fun hasProfile(idProfile: String?): Boolean = synchronized(lock) {
        !idProfile.isNullOrEmpty() && talks.containsKey(idProfile)
    }

    fun hasTalkId(idServer: String): Boolean = synchronized(lock) { findByTalkId(idServer) != null }

    /**
     * Caches a talk just inserted in the database. Loaded totals count its unread messages;
     * totals not loaded yet are loaded with loadUnreadCount, which already sees the new row.
     */
    fun onInsert(talk: TalkChat, loadUnreadCount: () -> UnreadCount) {
        synchronized(lock) {
            talks[talk.idProfile] = talk
            if (unreadCount == null) {
                unreadCount = loadUnreadCount()
            } else {
                adjustUnread(0, talk.news)
            }
        }
    }

    /**
     * Drops the talk with this server id after its row was deleted and returns it, or null when it
     * was not cached. Loaded totals lose its unread messages; when the talk was not cached they are
     * loaded again with loadUnreadCount.
     */
    fun removeByTalkId(idTalk: String, loadUnreadCount: () -> UnreadCount): TalkChat? {
        synchronized(lock) {
            val talk = findByTalkId(idTalk)
            if (talk != null) {
                talks.remove(talk.idProfile)
                adjustUnread(talk.news, 0)
            } else if (unreadCount != null) {
                unreadCount = loadUnreadCount()
            }
            return talk
        }
    }

    /**
     * Stores the talk in place of the cached talk of its profile. The unread count of the cached
     * talk is kept, because a detail update does not change it.
     */
    fun replace(talk: TalkChat) {
        synchronized(lock) {
            talks[talk.idProfile]?.let { talk.news = it.news }
            talks[talk.idProfile] = talk
        }
    }

    /**
     * Sets the talk's unread count to 0. Null when the talk is not cached.
     */
    fun resetNews(idTalk: String): TalkChat? = synchronized(lock) {
        findByTalkId(idTalk)?.also {
            adjustUnread(it.news, 0)
            it.news = 0
        }
    }

    fun updateAllowImages(idTalk: String, value: Boolean): TalkChat? = synchronized(lock) {
        findByTalkId(idTalk)?.also { it.isAllowImages = value }
    }

    fun updateBackground(idTalk: String, background: String): TalkChat? = synchronized(lock) {
        findByTalkId(idTalk)?.also { it.background = background }
    }

    fun updateFavorite(idTalk: String, favorite: Boolean): TalkChat? = synchronized(lock) {
        findByTalkId(idTalk)?.also { it.isFavorite = favorite }
    }

    fun updateVerifyImages(idTalk: String, value: Boolean): TalkChat? = synchronized(lock) {
        findByTalkId(idTalk)?.also { it.isVerifyImages = value }
    }

    /**
     * Sets the server id of the cached talk of this profile. Null when the profile is not cached.
     */
    fun updateIdServer(idProfile: String, idServer: String): TalkChat? = synchronized(lock) {
        talks[idProfile]?.also { it.idServer = idServer }
    }

    /**
     * Works out a talk's new last message before the database is written. A talk not cached is
     * taken from reloadTalk and cached; null when neither has it. With a message, the talk gets a
     * copy of it, its id, the current time as last activity and, with increaseUnread, one more
     * unread message. A null message (the talk was cleaned) removes the last message and the
     * unread count. The totals are loaded first with loadUnreadCount when needed, which still
     * sees the old row, and then moved by the change.
     */
    fun updateLastMessage(
        idTalk: String,
        message: MessageChat?,
        increaseUnread: Boolean,
        loadUnreadCount: () -> UnreadCount,
        reloadTalk: () -> TalkChat?
    ): TalkChat? {
        synchronized(lock) {
            val talk = findByTalkId(idTalk)
                ?: reloadTalk()?.also { talks[it.idProfile] = it }
                ?: return null
            if (unreadCount == null) {
                unreadCount = loadUnreadCount()
            }
            val oldNews = talk.news
            if (message == null) {
                talk.lastMessage = null
                talk.lastMessageId = 0L
                talk.news = 0L
            } else {
                talk.lastMessage = message.copy()
                talk.lastMessageId = message.id
                talk.lastUpdate = Date()
                if (increaseUnread) {
                    talk.news = oldNews + 1
                }
            }
            adjustUnread(oldNews, talk.news)
            return talk
        }
    }

    /**
     * Applies a message's status and transfer flags to the cached talk whose last message it is.
     * The status only moves forward; the flags are copied when the status is equal or higher.
     * Null when the talk is not cached, the message is not its last one, or the status would
     * move back.
     */
    fun updateLastMessageStatus(idTalk: String, message: MessageChat): TalkChat? {
        synchronized(lock) {
            val talk = findByTalkId(idTalk) ?: return null
            val last = talk.lastMessage ?: return null
            if (!sameMessage(last, message) || last.status.value > message.status.value) {
                return null
            }
            if (last.status.value < message.status.value) {
                last.status = message.status
            }
            last.isFinished = message.isFinished
            last.isStarted = message.isStarted
            last.isFailed = message.isFailed
            return talk
        }
    }
}
