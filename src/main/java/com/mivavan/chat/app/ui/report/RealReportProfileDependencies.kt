/*
 * Adapts the report screen's dependency interface to the data layer. Each override forwards its
 * arguments to a use case and returns the result unchanged, with two exceptions: the message list
 * is taken from the listing's filtered part, and the reason code is widened.
 */
package com.mivavan.chat.app.ui.report

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.ReportReasonOption
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.usecase.MessageUseCase
import com.mivavan.chat.app.data.usecase.ReportProfileUseCase
import javax.inject.Inject

/**
 * Hands each call to [ReportProfileUseCase], and the message listing to [MessageUseCase].
 */
class RealReportProfileDependencies @Inject constructor(
    private val reportProfileUseCase: ReportProfileUseCase,
    private val messageUseCase: MessageUseCase,
) : ReportProfileDependencies {
    override fun canReport(idProfile: String): Boolean = reportProfileUseCase.canReport(idProfile)

    override fun reportReasonOptions(): List<ReportReasonOption> =
        reportProfileUseCase.reportReasonOptions()

    /**
     * With images allowed, so images the user has not accepted are included too.
     */
    override fun listMessages(idTalk: String): List<MessageChat> =
        messageUseCase.listMessages(idTalk, true).filtered

    override fun addReport(
        reason: Int,
        description: String,
        origin: String,
        talkChat: TalkChat,
        messages: List<MessageChat>,
    ) {
        // Any Int fits in a Long, so widening the reason code never changes its value.
        reportProfileUseCase.add(reason.toLong(), description, origin, talkChat, messages)
    }
}
