/*
 * Puts the data access that talk use cases need behind one TalkUseCaseStore. Each call goes to one
 * of seven repositories with no logic added. Talks and their events go to TalkRepository, messages
 * to MessageRepository and pending sync records to SyncRepository. Blocked status, reports, the
 * user id and config go to their own repositories. It holds no state between calls, so any
 * ordering or threading rules come from the repositories it wraps.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.ReportItem
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.MessageRepository
import com.mivavan.chat.app.data.repository.ReportRepository
import com.mivavan.chat.app.data.repository.SyncRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class RepositoryTalkUseCaseStore(
    private val talkRepository: TalkRepository,
    private val syncRepository: SyncRepository,
    private val configRepository: ConfigRepository,
    private val messageRepository: MessageRepository,
    private val userRepository: UserRepository,
    private val blockedRepository: BlockedRepository,
    private val reportRepository: ReportRepository,
) : TalkUseCaseStore {
    /**
     * The favorites flag, limit and last value are forwarded unchanged, and their meaning is
     * whatever TalkRepository.listFromDatabase gives them.
     */
    override fun listTalks(favorites: Boolean, limit: Int, last: Long): List<TalkChat> = talkRepository.listFromDatabase(favorites, limit, last)

    override fun cleanMessagesByTalk(idTalk: String) = messageRepository.cleanByTalk(idTalk)

    override fun listAllNonTextMessages(idTalk: String): List<MessageChat> = messageRepository.listAllNonText(idTalk)

    override fun messageSnapshot(idTalk: String): List<MessageChat> = messageRepository.snapshot(idTalk)

    /**
     * The vararg is spread with * so the repository receives the same types. Its nullable result
     * is passed through, so callers must handle null.
     */
    override fun loadSync(vararg types: SyncType): List<Sync>? = syncRepository.load(*types)

    /**
     * The args array is forwarded untouched alongside the sync record.
     */
    override fun deleteSync(sync: Sync, args: Array<Any>) = syncRepository.delete(sync, args)

    override fun getTalk(idTalk: String): TalkChat? = talkRepository.get(idTalk)

    override fun searchTalks(query: String?): List<TalkChat> = talkRepository.search(query)

    override fun updateTalkFavorite(idTalk: String, favorite: Boolean) = talkRepository.updateFavorite(idTalk, favorite)

    override fun updateTalkDetail(talk: TalkChat) = talkRepository.updateDetail(talk)

    override fun updateLastMessage(message: MessageChat?, idTalk: String, increment: Boolean) = talkRepository.updateLastMessage(message, idTalk, increment)

    /**
     * This answers from the repository's hasFavoritesCached call, not from a fresh
     * listFromDatabase query.
     */
    override fun hasFavorites(): Boolean = talkRepository.hasFavoritesCached()

    override fun updateTalkBackground(idTalk: String, background: String) = talkRepository.updateBackground(idTalk, background)

    /**
     * This method, deleteCleanSyncByTalk and deleteTalkSyncById each remove sync records for one
     * talk id through a different repository method.
     */
    override fun deleteMessageSyncByTalk(talkId: String) = syncRepository.deleteMessageByTalk(talkId)

    override fun deleteCleanSyncByTalk(talkId: String) = syncRepository.deleteCleanByTalk(talkId)

    override fun deleteSyncByType(type: SyncType) = syncRepository.deleteByType(type)

    override fun updateAllowImages(idTalk: String, value: Boolean) = talkRepository.updateAllowImages(idTalk, value)

    override fun updateVerifyImages(idTalk: String, value: Boolean) = talkRepository.updateVerifyImages(idTalk, value)

    override fun isBlocked(idProfile: String): Boolean = blockedRepository.isBlocked(idProfile)

    /**
     * This uses the same ReportRepository.getReport lookup as
     * RepositoryReportProfileStore.getReport.
     */
    override fun reportForProfile(idProfile: String): ReportItem? = reportRepository.getReport(idProfile)

    /**
     * The id is read from UserRepository on every call, and no copy is kept here.
     */
    override fun userId(): String = userRepository.getUserId()

    override fun deleteAllTalks() = talkRepository.deleteAll()

    override fun listCleanTalks(lastUpdate: Long): List<TalkChat> = talkRepository.listFromDatabaseClean(lastUpdate)

    /**
     * Returns the repository's count unchanged.
     */
    override fun removeDuplicateTalks(): Int = talkRepository.removeDuplicates()

    override fun updateTalkIdServer(idProfile: String, idServer: String) = talkRepository.updateIdServer(idProfile, idServer)

    override fun insertSync(sync: Sync) = syncRepository.insert(sync)

    /**
     * Unlike updateTalkIdServer, this also passes a numeric row id along with the profile and
     * server ids.
     */
    override fun updateTalkIdServerById(id: Long, idProfile: String, idServer: String) = talkRepository.updateIdServerById(id, idProfile, idServer)

    /**
     * These three getters hand out the repository's own MutableSharedFlow, not a read-only view.
     * Anyone holding the store can therefore emit into them as well as collect from them.
     */
    override fun getTalkAddEvent(): MutableSharedFlow<TalkChat> = talkRepository.talkAddEvent

    override fun getTalkUpdatedEvent(): MutableSharedFlow<TalkChat> = talkRepository.talkUpdatedEvent

    override fun getTalkDeletedEvent(): MutableSharedFlow<TalkChat> = talkRepository.talkDeletedEvent

    override fun deleteTalkSyncById(talkId: String) = syncRepository.deleteTalkById(talkId)

    /**
     * Returns the Long that the repository insert produces.
     */
    override fun insertTalk(talk: TalkChat): Long = talkRepository.insert(talk)

    /**
     * idProfile may be null, and the null is passed on for the repository to handle.
     */
    override fun getTalkByProfile(idProfile: String?): TalkChat? = talkRepository.getByProfile(idProfile)

    override fun deleteTalk(idTalk: String) = talkRepository.delete(idTalk)

    override fun configValueOrDefault(name: String, defaultValue: String): String = configRepository.getValueOrDefault(name, defaultValue)
}
