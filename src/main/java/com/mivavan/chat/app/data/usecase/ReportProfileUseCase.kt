/*
 * Records a user's report against a chat profile and changes how that profile is shown locally.
 * add looks up an existing report for the talk's profile through the store. When there is none, it
 * builds a ReportItem, saves it, rewrites the talk detail for some reasons and sends the report as
 * JSON over the authenticated socket. When one exists, it only changes that item's reason and
 * description and rewrites the talk detail. canReport asks the store, and reportReasonOptions
 * supplies the fixed list of reason codes that add compares against.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.ReportItem
import com.mivavan.chat.app.data.entity.ReportReasonOption
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.repository.ReportRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The primary constructor takes the store, text provider and logger as interfaces, so any
 * implementation can be passed in; the injected constructor below fills them with
 * repository-backed and Android implementations.
 */
@Singleton
class ReportProfileUseCase(
    private val socketRepository: SocketRepository,
    private val reportStore: ReportProfileStore,
    private val textProvider: ReportProfileTextProvider,
    private val logger: ReportProfileLogger
) {

    companion object {
        private const val TAG = "ReportProfileUseCase"
    }

    /**
     * Used by dependency injection: wraps the three repositories in a
     * RepositoryReportProfileStore, adds the Android text provider and logger, then delegates to
     * the primary constructor.
     */
    @Inject
    constructor(
        socketRepository: SocketRepository,
        userRepository: UserRepository,
        reportRepository: ReportRepository,
        talkRepository: TalkRepository
    ) : this(
        socketRepository,
        RepositoryReportProfileStore(
            userRepository,
            reportRepository,
            talkRepository
        ),
        AndroidReportProfileTextProvider,
        AndroidReportProfileLogger
    )

    /**
     * reason is one of the ids from reportReasonOptions; origin, the talk's server id and messages
     * are written only to a newly created report. Any exception is logged twice (logger and
     * AppUtils.logException) and then swallowed, so callers always see a normal return.
     */
    fun add(
        reason: Long,
        description: String,
        origin: String,
        talk: TalkChat,
        messages: List<MessageChat>
    ) {
        try {
            logger.debug(TAG, "report: ${talk.idProfile}")
            val current: ReportItem? = reportStore.getReport(talk.idProfile)

            if (current == null) {
                val report = ReportItem()
                report.idReported = talk.idProfile
                report.reason = reason
                report.description = description
                report.origin = origin
                report.idTalk = talk.idServer
                // Only reason 102 marks the report as concerning the profile image.
                report.imageProfile = reason == 102L
                report.idFrom = reportStore.userId
                report.messages = messages
                reportStore.add(report)
                // Depending on the reason, hide the reported profile's images and/or nick locally
                if (reason == 102L) {
                    // The edited values go into talk.copy() instead of talk itself, and the store
                    // receives that copy.
                    val talkCopy = talk.copy()
                    talkCopy.images = arrayListOf()
                    reportStore.updateTalkDetail(talkCopy)
                } else if (reason == 107L) {
                    val talkCopy = talk.copy()
                    talkCopy.nick = textProvider.anonymousName
                    reportStore.updateTalkDetail(talkCopy)
                } else if (reason == 103L || reason == 109L) {
                    val talkCopy = talk.copy()
                    talkCopy.nick = textProvider.anonymousName
                    talkCopy.images = arrayListOf()
                    reportStore.updateTalkDetail(talkCopy)
                }
                // Serialized with AppUtils' Gson after the store add, so the JSON carries messages
                // and idFrom as set above.
                socketRepository.sendAuthenticatedMessage("report", AppUtils.gson().toJson(report))
            } else {
                // For an existing report only reason and description are reassigned on the fetched
                // item; this branch makes no store add and no socket send.
                current.reason = reason
                current.description = description
                // Same reason-to-talk rewrite as for a new report.
                if (reason == 102L) {
                    val talkCopy = talk.copy()
                    talkCopy.images = arrayListOf()
                    reportStore.updateTalkDetail(talkCopy)
                } else if (reason == 107L) {
                    val talkCopy = talk.copy()
                    talkCopy.nick = textProvider.anonymousName
                    reportStore.updateTalkDetail(talkCopy)
                } else if (reason == 103L || reason == 109L) {
                    val talkCopy = talk.copy()
                    talkCopy.nick = textProvider.anonymousName
                    talkCopy.images = arrayListOf()
                    reportStore.updateTalkDetail(talkCopy)
                }
            }
        } catch (e: Exception) {
            logger.error(TAG, e.getLocalizedMessage(), e)
            AppUtils.logException(e)
        }
    }

    /**
     * Returns the store's notReported answer for this profile id; add itself does not consult it.
     */
    fun canReport(idProfile: String): Boolean = reportStore.notReported(idProfile)

    /**
     * Builds a new list on each call, in the display order shown, pairing each reason id with a
     * string and an icon resource; the ids are not in numeric order.
     */
    fun reportReasonOptions(): List<ReportReasonOption> = listOf(
        ReportReasonOption(
            101,
            R.string.report_item_1,
            R.drawable.ic_message_white
        ),
        ReportReasonOption(
            102,
            R.string.report_item_2,
            R.drawable.ic_camera_alt_black
        ),
        ReportReasonOption(
            107,
            R.string.report_item_7,
            R.drawable.ic_text_fields_white
        ),
        ReportReasonOption(
            103,
            R.string.report_item_3,
            R.drawable.ic_face_white
        ),
        ReportReasonOption(
            109,
            R.string.report_item_8,
            R.drawable.ic_shield
        ),
        ReportReasonOption(
            108,
            R.string.report_item_6,
            R.drawable.ic_date_range
        ),
        ReportReasonOption(
            104,
            R.string.report_item_4,
            R.drawable.ic_adb_white
        ),
        ReportReasonOption(
            105,
            R.string.report_item_5,
            R.drawable.ic_warning_white
        )
    )
}
