package com.mivavan.chat.app.ui.report

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.ReportReasonOption
import com.mivavan.chat.app.data.entity.TalkChat

/**
 * What the report screen needs from the data layer.
 */
interface ReportProfileDependencies {
    /** False once this profile has been reported from this device. */
    fun canReport(idProfile: String): Boolean

    /** The reasons offered, in display order. */
    fun reportReasonOptions(): List<ReportReasonOption>

    /** The stored messages of the talk with server id [idTalk], oldest first. */
    fun listMessages(idTalk: String): List<MessageChat>

    /** Stores the report and sends it to the server the first time this profile is reported. */
    fun addReport(
        reason: Int,
        description: String,
        origin: String,
        talkChat: TalkChat,
        messages: List<MessageChat>,
    )
}
