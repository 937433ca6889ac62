/*
 * Reports talk duplicate events. duplicateDetected allows null for the talk, idClient, existing
 * talk and count, so implementations must tolerate missing fields.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.TalkChat

interface TalkDuplicateReporter {
    fun duplicateDetected(
        operation: String,
        talk: TalkChat?,
        idClient: String?,
        existingTalk: TalkChat?,
        duplicateCount: Int?,
    )

    fun syncMissingId(talk: TalkChat)

    fun duplicateCleanup(removedCount: Int)
}
