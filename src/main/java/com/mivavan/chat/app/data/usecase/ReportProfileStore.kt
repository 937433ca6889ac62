package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ReportItem
import com.mivavan.chat.app.data.entity.TalkChat

/**
 * The reports this user made and the talks they mask.
 */
interface ReportProfileStore {
    /**
     * This device's user id, the reporter of every report.
     */
    val userId: String

    fun notReported(idProfile: String): Boolean

    fun add(reportItem: ReportItem)

    /**
     * Null when this user has not reported the profile.
     */
    fun getReport(idProfile: String): ReportItem?

    fun updateTalkDetail(talk: TalkChat)
}
