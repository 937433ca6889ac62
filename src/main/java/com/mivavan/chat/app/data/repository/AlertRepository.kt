/*
 * Keeps server alerts as name–value pairs in a DAO table that is mirrored by an in-memory cache.
 * Every read first calls loadCache, which hands the cache a loader over alertDao.getAll through
 * ensureLoaded, and then answers from the cache alone. Writes go to the DAO first and change the
 * cache only when the DAO reports success, so a failed write leaves the cache as it was.
 */
package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.dao.AlertDao
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.memory.AlertMemoryCache
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlertRepository @Inject constructor(
    private val alertDao: AlertDao,
    private val alertMemoryCache: AlertMemoryCache,
) {
    // ==========================================
    // Trái tim của MEMORY CACHE
    // ==========================================
    fun loadCache() {
        alertMemoryCache.ensureLoaded {
            alertDao.getAll()
        }
    }

    fun exist(name: String): Boolean {
        loadCache()
        return alertMemoryCache.contains(name)
    }

    fun getValue(name: String): String {
        loadCache()
        // A missing name gives an empty string, so call exist to tell an absent alert from one
        // whose value is empty.
        return alertMemoryCache.getValue(name).orEmpty()
    }


    fun first(): ServerAlert? {
        loadCache()
        // Which entry counts as first depends on the cache's own ordering; the result is null when
        // the cache holds nothing.
        return alertMemoryCache.firstEntry()
            ?.let { (name, value) -> ServerAlert(name, value) }
    }

    fun delete(name: String) {
        val deleted = alertDao.delete(name)
        if (deleted) {
            loadCache()
            alertMemoryCache.remove(name)
        }
    }

    fun deleteAll() {
        val deleted = alertDao.deleteAll()
        if (deleted) {
            alertMemoryCache.clear()
        }
    }

    fun upsert(name: String, value: String) {
        loadCache()

        // The choice between update and insert comes from the cache, not from a new DAO lookup,
        // and the Boolean that either call returns is dropped.
        if (exist(name)) {
            update(name, value)
        } else {
            insert(name, value)
        }
    }

    fun update(name: String, value: String): Boolean {
        val updated = alertDao.update(
            name = name,
            value = value,
        )

        if (updated) {
            loadCache()
            alertMemoryCache.put(
                name = name,
                value = value,
            )
        }

        return updated
    }

    fun insert(name: String, value: String): Boolean {
        val inserted = alertDao.insert(
            name = name,
            value = value,
        )

        if (inserted) {
            loadCache()
            alertMemoryCache.put(
                name = name,
                value = value,
            )
        }

        return inserted
    }
}
