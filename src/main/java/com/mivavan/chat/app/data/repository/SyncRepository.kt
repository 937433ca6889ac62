package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.dao.SyncDao
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.memory.SyncMemoryCache
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * The outbox of socket sends that wait for an acknowledgement: each row holds the event name and
 * its JSON payload. Reads come from SyncMemoryCache, loaded once from SyncDao; every write goes to
 * the database first and then to the cache. The by-talk deletes match rows on the payload's keys:
 * "it" is the talk id in talk, clean and message payloads, "uid" the message id.
 */
@Singleton
class SyncRepository @Inject constructor(
    private val syncDao: SyncDao,
    private val syncMemoryCache: SyncMemoryCache,
) {
    private val lock = Any()

    private fun loadCache() {
        syncMemoryCache.ensureLoaded {
            syncDao.load(*SyncType.entries.toTypedArray())
        }
    }

    /**
     * The payload's string value for key, or "" when the payload is not a JSON object.
     */
    private fun Sync.payload(key: String): String {
        return try {
            JSONObject(value ?: "").optString(key)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Deletes the rows of these types whose payload matches.
     */
    private fun deleteWhere(types: Array<SyncType>, match: (Sync) -> Boolean) {
        synchronized(lock) {
            try {
                loadCache()
                syncMemoryCache.byTypes(*types)
                    .filter(match)
                    .forEach { delete(it.id) }
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Never null; the rows of each type in argument order.
     */
    fun load(vararg types: SyncType): List<Sync> {
        synchronized(lock) {
            loadCache()
            return syncMemoryCache.byTypes(*types)
        }
    }

    /**
     * Stores the row and writes its new id into sync; a row the database rejects is not cached.
     */
    fun insert(sync: Sync) {
        synchronized(lock) {
            loadCache()
            syncDao.insert(sync)
            if (sync.id > 0) {
                syncMemoryCache.add(sync)
            }
        }
    }

    fun delete(id: Long) {
        synchronized(lock) {
            if (syncDao.delete(id) > 0) {
                syncMemoryCache.remove(id)
            }
        }
    }

    /**
     * Deletes the row when the acknowledgement args hold a String other than "nok", as
     * SyncDao.delete decides.
     */
    fun delete(sync: Sync, args: Array<out Any?>) {
        synchronized(lock) {
            if (syncDao.delete(sync, args) > 0) {
                syncMemoryCache.remove(sync.id)
            }
        }
    }

    fun deleteAll() {
        synchronized(lock) {
            syncDao.deleteAll()
            syncMemoryCache.clear()
        }
    }

    fun deleteByType(type: SyncType) {
        synchronized(lock) {
            syncDao.deleteByType(type)
            syncMemoryCache.removeByType(type)
        }
    }

    /**
     * Drops the pending clean requests of the talk.
     */
    fun deleteCleanByTalk(talkId: String) {
        deleteWhere(arrayOf(SyncType.CLEAN_TALK)) { it.payload("it") == talkId }
    }

    /**
     * Drops every pending message send of the talk.
     */
    fun deleteMessageByTalk(talkId: String) {
        deleteWhere(arrayOf(SyncType.SEND_MESSAGE)) { it.payload("it") == talkId }
    }

    /**
     * Drops the pending send of one message of the talk.
     */
    fun deleteMessageByUidAndTalk(uid: String, talkId: String) {
        deleteWhere(arrayOf(SyncType.SEND_MESSAGE)) {
            it.payload("uid") == uid && it.payload("it") == talkId
        }
    }

    /**
     * Drops the pending join and update requests of the talk; a pending leave stays.
     */
    fun deleteTalkById(talkId: String) {
        deleteWhere(arrayOf(SyncType.JOIN_TALK, SyncType.UPDATE_TALK)) {
            it.payload("it") == talkId
        }
    }
}
