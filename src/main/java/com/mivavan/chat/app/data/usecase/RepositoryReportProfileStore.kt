/*
 * Adapts three repositories to ReportProfileStore and forwards each call unchanged: the user id
 * comes from UserRepository, report lookups and inserts go to ReportRepository, and talk detail
 * updates go to TalkRepository. It holds no state of its own.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.ReportItem
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.repository.ReportRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository

internal class RepositoryReportProfileStore(
    private val userRepository: UserRepository,
    private val reportRepository: ReportRepository,
    private val talkRepository: TalkRepository,
) : ReportProfileStore {
    /**
     * This is a getter, not a stored value, so every read asks the repository again.
     */
    override val userId: String get() = userRepository.getUserId()

    override fun notReported(idProfile: String): Boolean = reportRepository.notReported(idProfile)

    override fun add(reportItem: ReportItem) = reportRepository.add(reportItem)

    override fun getReport(idProfile: String): ReportItem? = reportRepository.getReport(idProfile)

    override fun updateTalkDetail(talk: TalkChat) = talkRepository.updateDetail(talk)
}
