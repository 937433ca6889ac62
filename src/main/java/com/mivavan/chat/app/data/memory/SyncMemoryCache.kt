package com.mivavan.chat.app.data.memory

import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.type.SyncType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The pending sync rows (the outbox), loaded once from the database and then kept in step by
 * SyncRepository. Entries go in and come out as copies, so callers never share them.
 */
@Singleton
class SyncMemoryCache @Inject constructor() {

    private val lock = Any()
    private var loaded = false
    private val cache = ArrayList<Sync>()

    private fun Sync.detached(): Sync = Sync(id, type, value, emit)

    /**
     * Runs loader only on the first call after creation or clear; an empty outbox stays loaded.
     */
    fun ensureLoaded(loader: () -> List<Sync>) {
        synchronized(lock) {
            if (!loaded) {
                cache.clear()
                loader().forEach { cache.add(it.detached()) }
                loaded = true
            }
        }
    }

    /**
     * Copies of the rows of these types, grouped in argument order like SyncDao.load; a repeated
     * type gives its rows twice.
     */
    fun byTypes(vararg types: SyncType): List<Sync> = synchronized(lock) {
        types.flatMap { type -> cache.filter { it.type == type }.map { it.detached() } }
    }

    fun add(sync: Sync) {
        synchronized(lock) {
            cache.add(sync.detached())
        }
    }

    fun remove(id: Long) {
        synchronized(lock) {
            cache.removeAll { it.id == id }
        }
    }

    fun removeByType(type: SyncType) {
        synchronized(lock) {
            cache.removeAll { it.type == type }
        }
    }

    /**
     * Empties the cache and marks it unloaded, so the next ensureLoaded reads the database again.
     */
    fun clear() {
        synchronized(lock) {
            cache.clear()
            loaded = false
        }
    }
}
