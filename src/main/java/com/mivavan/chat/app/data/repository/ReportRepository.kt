package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.data.entity.ReportItem
import com.mivavan.chat.app.data.memory.ReportMemoryCache
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reports of other profiles made by this user, kept in memory only (there is no report table):
 * they last until clear() or the end of the process.
 */
@Singleton
class ReportRepository @Inject constructor(
    private val reportMemoryCache: ReportMemoryCache,
) {
    /**
     * Keyed by the report's idReported; a report without one is not kept.
     */
    fun add(reportItem: ReportItem) {
        val idReported = reportItem.idReported
        if (!idReported.isNullOrEmpty()) {
            reportMemoryCache.put(idReported, reportItem)
        }
    }

    fun clear() {
        reportMemoryCache.clear()
    }

    /**
     * The cached report itself, not a copy, so a caller can change its reason in place.
     */
    fun getReport(idProfile: String): ReportItem? = reportMemoryCache.get(idProfile)

    fun notReported(idProfile: String): Boolean = !reportMemoryCache.contains(idProfile)
}
