/*
 * Tracks blocked profiles, keyed by idProfile, in a DAO table mirrored by an in-memory cache that
 * ensureLoaded fills from blockedDao.listAll. Reads call loadCache and then answer from the cache.
 * delete, insert and update also load the cache first, change it only after the DAO confirms the
 * write, and log any thrown error instead of passing it on. deleteAll has no try block, so its
 * exceptions reach the caller.
 */
package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.dao.BlockedDao
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.memory.BlockedMemoryCache
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BlockedRepository @Inject constructor(
    private val blockedDao: BlockedDao,
    private val blockedMemoryCache: BlockedMemoryCache,
) {
    // ==========================================
    // Trái tim của MEMORY CACHE
    // ==========================================
    fun loadCache() {
        blockedMemoryCache.ensureLoaded {
            blockedDao.listAll()
        }
    }

    fun cacheSnapshot(): Collection<TalkChat> {
        loadCache()
        return blockedMemoryCache.snapshot()
    }

    fun isBlocked(idProfile: String): Boolean {
        loadCache()
        return blockedMemoryCache.contains(idProfile)
    }

    fun delete(idProfile: String) {
        loadCache()

        try {
            if (blockedDao.delete(idProfile)) {
                blockedMemoryCache.remove(idProfile)
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
        }

    }

    fun deleteAll() {
        val deleted = blockedDao.deleteAll()
        if (deleted) {
            blockedMemoryCache.clear()
        }
    }

    fun insert(talk: TalkChat) {
        loadCache()

        try {
            // A profile already in the cache skips the DAO entirely, so inserting the same
            // idProfile twice writes only once.
            if (!blockedMemoryCache.contains(talk.idProfile)) {
                val id = blockedDao.insert(talk)
                if (id > 0) {
                    // A positive id marks a successful insert; it is written back into the
                    // caller's TalkChat object before that same object is cached.
                    talk.id = id
                    blockedMemoryCache.put(talk)
                }
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
        }
    }

    fun update(talk: TalkChat) {
        loadCache()

        try {
            if (blockedDao.updateDetail(talk)) {
                blockedMemoryCache.update(talk)
            } else {
                // When the DAO reports that nothing was updated, the profile is dropped from the
                // cache, so isBlocked then returns false for it.
                blockedMemoryCache.remove(talk.idProfile)
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
        }
    }
}
