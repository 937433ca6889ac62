package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.ReportItem
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.SyncType
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Storage of the talk use case: talks, their messages, the sync outbox, and the blocks, reports,
 * user id and configs the talk rules read. Talks are addressed by their server id unless a
 * parameter says otherwise.
 */
interface TalkUseCaseStore {
    /**
     * One page of talks, most recent first: limit talks after skipping last of them.
     */
    fun listTalks(favorites: Boolean, limit: Int, last: Long): List<TalkChat>

    fun getTalk(idTalk: String): TalkChat?

    fun getTalkByProfile(idProfile: String?): TalkChat?

    fun searchTalks(query: String?): List<TalkChat>

    fun hasFavorites(): Boolean

    /**
     * The new row id; 0 when the talk was refused as a duplicate.
     */
    fun insertTalk(talk: TalkChat): Long

    fun updateTalkDetail(talk: TalkChat)

    fun updateTalkFavorite(idTalk: String, favorite: Boolean)

    fun updateTalkBackground(idTalk: String, background: String)

    fun updateAllowImages(idTalk: String, value: Boolean)

    fun updateVerifyImages(idTalk: String, value: Boolean)

    /**
     * A null message clears the talk's last message.
     */
    fun updateLastMessage(message: MessageChat?, idTalk: String, increment: Boolean)

    fun updateTalkIdServer(idProfile: String, idServer: String)

    fun updateTalkIdServerById(id: Long, idProfile: String, idServer: String)

    fun deleteTalk(idTalk: String)

    fun deleteAllTalks()

    /**
     * Talks whose last activity is older than lastUpdate (milliseconds), favourites included.
     */
    fun listCleanTalks(lastUpdate: Long): List<TalkChat>

    /**
     * The number of duplicate rows removed.
     */
    fun removeDuplicateTalks(): Int

    fun getTalkAddEvent(): MutableSharedFlow<TalkChat>

    fun getTalkUpdatedEvent(): MutableSharedFlow<TalkChat>

    fun getTalkDeletedEvent(): MutableSharedFlow<TalkChat>

    fun cleanMessagesByTalk(idTalk: String)

    fun listAllNonTextMessages(idTalk: String): List<MessageChat>

    fun messageSnapshot(idTalk: String): List<MessageChat>

    fun loadSync(vararg types: SyncType): List<Sync>?

    fun insertSync(sync: Sync)

    /**
     * Drops the row once the server's ack arrived (args are the ack's arguments).
     */
    fun deleteSync(sync: Sync, args: Array<Any>)

    fun deleteSyncByType(type: SyncType)

    fun deleteMessageSyncByTalk(talkId: String)

    fun deleteCleanSyncByTalk(talkId: String)

    fun deleteTalkSyncById(talkId: String)

    fun isBlocked(idProfile: String): Boolean

    fun reportForProfile(idProfile: String): ReportItem?

    fun userId(): String

    fun configValueOrDefault(name: String, defaultValue: String): String
}
