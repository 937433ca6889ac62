/*
 * Holds two independent in-memory string maps, a regular cache and an eternal one, each filled
 * once from its own loader and tracked by its own loaded flag. Both share one lock, so a load into
 * either map blocks readers of the other. The eternal map has no removal or clearing, so only the
 * regular map can be emptied and reloaded.
 */
package com.mivavan.chat.app.data.memory

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigMemoryCache @Inject constructor() {

    private val lock = Any()
    private val cache: MutableMap<String, String> = ConcurrentHashMap()
    private var cacheLoaded = false
    private val eternalCache: MutableMap<String, String> = ConcurrentHashMap()
    private var eternalLoaded = false

    fun ensureCache(loader: () -> Map<String, String>) {
        synchronized(lock) {
            // An empty map counts as unloaded, so after the last value is removed the next call
            // reloads from the loader.
            if (!cacheLoaded || cache.isEmpty()) {
                cache.clear()
                cache.putAll(loader())
                cacheLoaded = true
            }
        }
    }

    fun getValue(name: String): String? = synchronized(lock) { cache[name] }

    fun contains(name: String): Boolean = synchronized(lock) { cache.containsKey(name) }

    /**
     * Returns a separate HashMap, so later edits to the cache do not show in the result.
     */
    fun snapshot(): Map<String, String> = synchronized(lock) { HashMap(cache) }

    fun putValue(name: String, value: String) {
        synchronized(lock) {
            cacheLoaded = true
            cache[name] = value
        }
    }

    fun removeValue(name: String) {
        synchronized(lock) {
            cache.remove(name)
        }
    }

    fun clearCache() {
        synchronized(lock) {
            cache.clear()
            cacheLoaded = false
        }
    }

    fun ensureEternalCache(loader: () -> Map<String, String>) {
        synchronized(lock) {
            if (!eternalLoaded || eternalCache.isEmpty()) {
                eternalCache.clear()
                eternalCache.putAll(loader())
                eternalLoaded = true
            }
        }
    }

    fun getEternalValue(name: String): String? = synchronized(lock) { eternalCache[name] }

    fun containsEternal(name: String): Boolean = synchronized(lock) { eternalCache.containsKey(name) }

    fun putEternalValue(name: String, value: String) {
        synchronized(lock) {
            eternalLoaded = true
            eternalCache[name] = value
        }
    }
}
