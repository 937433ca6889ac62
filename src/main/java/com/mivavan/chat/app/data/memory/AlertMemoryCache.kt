/*
 * Keeps a name-to-string map in memory, filled from a caller-supplied loader and then read and
 * edited directly; every method holds the same lock, so loading and edits never interleave.
 */
package com.mivavan.chat.app.data.memory

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlertMemoryCache @Inject constructor() {

    private val lock = Any()
    private var loaded = false
    private val cache = LinkedHashMap<String, String>()

    fun ensureLoaded(loader: () -> Map<String, String>) {
        synchronized(lock) {
            // A loaded but empty map still counts as unloaded, so an empty loader result makes
            // every later call run the loader again.
            if (!loaded || cache.isEmpty()) {
                cache.clear()
                cache.putAll(loader())
                loaded = true
            }
        }
    }

    fun getValue(name: String): String? = synchronized(lock) { cache[name] }

    fun contains(name: String): Boolean = synchronized(lock) { cache.containsKey(name) }

    /**
     * LinkedHashMap keeps insertion order, so this is the earliest entry still present.
     */
    fun firstEntry(): Map.Entry<String, String>? = synchronized(lock) { cache.entries.firstOrNull() }

    fun put(name: String, value: String) {
        synchronized(lock) {
            loaded = true
            cache[name] = value
        }
    }

    fun remove(name: String) {
        synchronized(lock) {
            cache.remove(name)
        }
    }

    fun clear() {
        synchronized(lock) {
            cache.clear()
            loaded = false
        }
    }
}
