/*
 * Persistence contract for messages, talks, sync records and config used by message handling. The
 * add, update and delete flows are mutable, so holders can both emit and collect message events.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.UnreadCount
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.data.entity.type.SyncType
import kotlinx.coroutines.flow.MutableSharedFlow

interface MessageUseCaseStore {
  fun unreadCount(): UnreadCount
  /**
   * These return MutableSharedFlow rather than SharedFlow, so any caller can publish events into
   * them, not just observe.
   */
  fun getMessageAddEvent(): MutableSharedFlow<MessageChat>
  fun getMessageUpdateEvent(): MutableSharedFlow<MessageChat>
  fun getMessageDelEvent(): MutableSharedFlow<MessageChat>

  fun canInsert(message: MessageChat): Boolean

  fun getTalk(idTalk: String): TalkChat?

  fun insertMessage(message: MessageChat): MessageChat

  /**
   * The message server id may be null.
   */
  fun getCachedMessage(idTalkServer: String, idMessageServer: String?): MessageChat?

  fun lastUnreadMessages(limit: Int): List<MessageChat>

  fun snapshot(idTalk: String): List<MessageChat>

  fun resetTalkNews(idTalk: String)

  /**
   * lastMessage may be null. The increment flag is passed separately from the message.
   */
  fun updateTalkLastMessage(lastMessage: MessageChat?, idTalk: String, increment: Boolean)

  fun updateTalkVerifyImages(idTalk: String, value: Boolean)

  fun getMessage(idTalkServer: String, idMessageServer: String?): MessageChat?

  fun loadMoreMessages(idTalk: String, lastMessageId: Long): List<MessageChat>

  fun listMessages(idTalk: String, limit: Int): List<MessageChat>

  /**
   * A null result means no updated message was returned.
   */
  fun updateStatus(statusType: StatusType, message: MessageChat): MessageChat?

  fun insertSync(sync: Sync)

  fun updateMedia(message: MessageChat)

  /**
   * Accepts any number of sync types in a single call.
   */
  fun loadSync(vararg types: SyncType): List<Sync>

  fun deleteMessage(message: MessageChat)

  fun deleteMessageSyncByUidAndTalk(messageUid: String, talkId: String)

  fun deleteSync(id: Long)

  fun updateTalkLastMessageStatus(message: MessageChat)

  fun hasMessagesBefore(idTalk: String, firstMessageId: Long): Boolean

  fun isBlocked(idProfile: String): Boolean

  fun canPaste(idTalk: String, msg: String): Boolean

  /**
   * Null is a possible result.
   */
  fun userId(): String?

  fun profileBanned(): Boolean

  fun haveLocalDetail(): Boolean

  fun upsertConfig(name: String, value: String)

  /**
   * Returns the supplied default when the value is missing.
   */
  fun configValueOrDefault(name: String, default: String): String
}
