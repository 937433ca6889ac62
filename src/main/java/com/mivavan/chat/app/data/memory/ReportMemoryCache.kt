package com.mivavan.chat.app.data.memory

import com.mivavan.chat.app.data.entity.ReportItem
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The reports made in this process, keyed by the reported profile. Reports are not stored in the
 * database, so the map starts empty on every start.
 */
@Singleton
class ReportMemoryCache @Inject constructor() {

    private val cache: MutableMap<String, ReportItem> = ConcurrentHashMap()

    /**
     * Returns the cached instance itself, so changes made to it stay in the cache.
     */
    fun get(idProfile: String): ReportItem? = cache[idProfile]

    fun contains(idProfile: String): Boolean = cache.containsKey(idProfile)

    /**
     * A later report of the same profile replaces the earlier one.
     */
    fun put(idProfile: String, report: ReportItem) {
        cache[idProfile] = report
    }

    fun clear() {
        cache.clear()
    }
}
