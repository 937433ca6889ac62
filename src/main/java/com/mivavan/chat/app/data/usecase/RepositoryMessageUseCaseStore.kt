/*
 * Gathers message, config, talk, sync, blocked-list and user storage behind the single
 * MessageUseCaseStore interface. Each method forwards to one repository method and returns its
 * result unchanged. Ordering, threading and caching are therefore whatever the repositories do.
 * Unlike the other stores here, this class is public.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.UnreadCount
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.MessageRepository
import com.mivavan.chat.app.data.repository.SyncRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class RepositoryMessageUseCaseStore(
    private val messageRepository: MessageRepository,
    private val configRepository: ConfigRepository,
    private val talkRepository: TalkRepository,
    private val syncRepository: SyncRepository,
    private val blockedRepository: BlockedRepository,
    private val userRepository: UserRepository
) : MessageUseCaseStore {
    /**
     * canInsert and canPaste pass the repository's decision through unchanged.
     */
    override fun canInsert(message: MessageChat): Boolean = messageRepository.canInsert(message)

    override fun canPaste(idTalk: String, msg: String): Boolean = messageRepository.canPaste(idTalk, msg)

    /**
     * Uses the regular getValueOrDefault, not the eternal one; upsertConfig below writes through
     * the matching regular upsert.
     */
    override fun configValueOrDefault(name: String, defaultValue: String): String =
        configRepository.getValueOrDefault(name, defaultValue)

    override fun deleteMessage(message: MessageChat) {
        messageRepository.delete(message)
    }

    /**
     * Touches only the sync repository, keyed by message uid plus talk id; the message itself is
     * removed through deleteMessage.
     */
    override fun deleteMessageSyncByUidAndTalk(messageUid: String, talkId: String) {
        syncRepository.deleteMessageByUidAndTalk(messageUid, talkId)
    }

    override fun deleteSync(id: Long) {
        syncRepository.delete(id)
    }

    /**
     * getCachedMessage and getMessage call different repository methods with the same arguments;
     * the server message id may be null and is passed as is.
     */
    override fun getCachedMessage(idTalkServer: String, idMessageServer: String?): MessageChat? =
        messageRepository.getCachedMessage(idTalkServer, idMessageServer)

    override fun getMessage(idTalkServer: String, idMessageServer: String?): MessageChat? =
        messageRepository.getMessage(idTalkServer, idMessageServer)

    /**
     * The three event getters return the repository's own MutableSharedFlow objects, so an emit
     * through them reaches every collector of that repository flow.
     */
    override fun getMessageAddEvent(): MutableSharedFlow<MessageChat> = messageRepository.messageAddEvent

    override fun getMessageDelEvent(): MutableSharedFlow<MessageChat> = messageRepository.messageDelEvent

    override fun getMessageUpdateEvent(): MutableSharedFlow<MessageChat> = messageRepository.messageUpdateEvent

    override fun getTalk(idTalk: String): TalkChat? = talkRepository.get(idTalk)

    /**
     * firstMessageId is passed as a Long id together with the talk id.
     */
    override fun hasMessagesBefore(idTalk: String, firstMessageId: Long): Boolean =
        messageRepository.hasMessagesBefore(idTalk, firstMessageId)

    override fun haveLocalDetail(): Boolean = userRepository.haveLocalDetail()

    /**
     * Returns the repository's MessageChat rather than the argument.
     */
    override fun insertMessage(message: MessageChat): MessageChat = messageRepository.insert(message)

    override fun insertSync(sync: Sync) {
        syncRepository.insert(sync)
    }

    override fun isBlocked(idProfile: String): Boolean = blockedRepository.isBlocked(idProfile)

    /**
     * limit is forwarded unchanged; this class adds no bound.
     */
    override fun lastUnreadMessages(limit: Int): List<MessageChat> =
        messageRepository.lastUnreadMessages(limit)

    override fun listMessages(idTalk: String, limit: Int): List<MessageChat> =
        messageRepository.listMessages(idTalk, limit)

    /**
     * Paging goes through lastMessageId, the boundary id handed to the repository.
     */
    override fun loadMoreMessages(idTalk: String, lastMessageId: Long): List<MessageChat> =
        messageRepository.loadMoreMessages(idTalk, lastMessageId)

    /**
     * Spreads the vararg so the repository receives the same types.
     */
    override fun loadSync(vararg types: SyncType): List<Sync> = syncRepository.load(*types)

    override fun profileBanned(): Boolean = userRepository.profileBanned()

    override fun resetTalkNews(idTalk: String) {
        talkRepository.resetNews(idTalk)
    }

    override fun snapshot(idTalk: String): List<MessageChat> = messageRepository.snapshot(idTalk)

    override fun unreadCount(): UnreadCount = talkRepository.getUnreadCount()

    override fun updateMedia(message: MessageChat) {
        messageRepository.updateMedia(message)
    }

    /**
     * Null comes straight from the repository.
     */
    override fun updateStatus(statusType: StatusType, message: MessageChat): MessageChat? =
        messageRepository.updateStatus(statusType, message)

    /**
     * lastMessage may be null; increment is passed to the talk repository unchanged.
     */
    override fun updateTalkLastMessage(lastMessage: MessageChat?, idTalk: String, increment: Boolean) {
        talkRepository.updateLastMessage(lastMessage, idTalk, increment)
    }

    override fun updateTalkLastMessageStatus(message: MessageChat) {
        talkRepository.updateLastMessageStatus(message)
    }

    override fun updateTalkVerifyImages(idTalk: String, value: Boolean) {
        talkRepository.updateVerifyImages(idTalk, value)
    }

    override fun upsertConfig(name: String, value: String) {
        configRepository.upsert(name, value)
    }

    /**
     * Null when the user repository has no id.
     */
    override fun userId(): String? = userRepository.userId
}
