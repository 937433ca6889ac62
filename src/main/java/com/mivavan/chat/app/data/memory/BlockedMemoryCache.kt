/*
 * Caches blocked contacts keyed by profile id, loaded once through ensureLoaded and then kept in
 * step by put, update and remove, all under one lock.
 */
package com.mivavan.chat.app.data.memory

import com.mivavan.chat.app.data.entity.TalkChat
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BlockedMemoryCache @Inject constructor() {

    private val lock = Any()
    private val cache: MutableMap<String, TalkChat> = ConcurrentHashMap()
    private var loaded = false

    fun ensureLoaded(loader: () -> List<TalkChat>) {
        synchronized(lock) {
            if (!loaded || cache.isEmpty()) {
                cache.clear()
                // If the loader returns two contacts with the same idProfile, the later one
                // replaces the earlier.
                loader().forEach { contact ->
                    cache[contact.idProfile] = contact
                }
                loaded = true
            }
        }
    }

    /**
     * Callers receive copies made with copy() rather than the cached instances themselves.
     */
    fun snapshot(): Collection<TalkChat> = synchronized(lock) { cache.values.map { it.copy() } }

    fun contains(idProfile: String): Boolean = synchronized(lock) { cache.containsKey(idProfile) }

    fun put(talk: TalkChat) {
        synchronized(lock) {
            loaded = true
            cache[talk.idProfile] = talk
        }
    }

    /**
     * Unlike put, this leaves the loaded flag unchanged.
     */
    fun update(talk: TalkChat) {
        synchronized(lock) { cache[talk.idProfile] = talk }
    }

    fun remove(idProfile: String) {
        synchronized(lock) { cache.remove(idProfile) }
    }

    fun clear() {
        synchronized(lock) {
            cache.clear()
            loaded = false
        }
    }
}
