/*
 * Reports talk-duplication events to Crashlytics. Each method sets custom keys, writes a
 * breadcrumb log line and then records a non-fatal IllegalStateException, so the keys are attached
 * to that report. Custom keys live on the shared Crashlytics instance, so a key that a call does
 * not set keeps its earlier value; for example, a cleanup report still carries the dup_talk_id
 * from the last detection.
 */
package com.mivavan.chat.app.data.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivavan.chat.app.data.entity.TalkChat

object FirebaseTalkDuplicateReporter : TalkDuplicateReporter {

  override fun duplicateDetected(
    source: String,
    talk: TalkChat?,
    generatedId: String?,
    existing: TalkChat?,
    duplicatesCount: Int?,
  ) {
    FirebaseCrashlytics.getInstance().apply {
      setCustomKey("dup_source", source)
      // A missing count is reported as 0, and missing talk fields as 0L or an empty string, so
      // every key is still written.
      setCustomKey("dup_count", duplicatesCount ?: 0)
      setCustomKey("dup_talk_id", talk?.id ?: 0L)
      setCustomKey("dup_profile", talk?.idProfile ?: "")
      // A generated id takes priority over the talk's own server id; when both are absent the key
      // is set to an empty string.
      setCustomKey("dup_server", generatedId ?: (talk?.idServer ?: ""))
      setCustomKey("dup_existing_profile", existing?.idProfile ?: "")
      log("duplicate_talk_detected")
      recordException(IllegalStateException("duplicate_talk_detected"))
    }
  }

  override fun duplicateCleanup(removedCount: Int) {
    FirebaseCrashlytics.getInstance().apply {
      setCustomKey("dup_source", "cleanup")
      setCustomKey("dup_count", removedCount)
      log("duplicate_talk_cleanup")
      recordException(IllegalStateException("duplicate_talk_cleanup"))
    }
  }

  /**
   * Only called with a non-null talk, so its profile and server ids are written directly.
   */
  override fun syncMissingId(talk: TalkChat) {
    FirebaseCrashlytics.getInstance().apply {
      setCustomKey("dup_source", "sync_missing_id")
      setCustomKey("dup_profile", talk.idProfile)
      setCustomKey("dup_server", talk.idServer)
      log("sync_talk_missing_id_server")
      recordException(IllegalStateException("sync_talk_missing_id_server"))
    }
  }
}
