/*
 * Declares the services the chat screen code depends on. Events arrive as Flows, and the other
 * members are plain calls for messages, config, blocking, uploads, downloads, presence and profile
 * subscriptions. ChatComposerController uses canPaste, insertTextMessage, checkTalkExistMessage
 * and sendTyping from it.
 */
package com.mivavan.chat.app.ui.chat

import android.net.Uri
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.MessageList
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.TypingEvent
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface ChatDependencies {
    val messageAddEvents: Flow<MessageChat>
    val messageUpdateEvents: Flow<MessageChat>
    val messageDeleteEvents: Flow<MessageChat>
    val presenceEvents: Flow<Presence>
    val typingEvents: Flow<TypingEvent>
    val talkUpdatedEvents: Flow<TalkChat>
    /**
     * The element type is nullable, so a collector must handle null emissions as well as a
     * UserDetail.
     */
    val chatProfileEvents: Flow<UserDetail?>
    /**
     * Both keyboard share flows emit nullable Uri values, so collectors must handle null.
     */
    val keyboardImageShareEvents: Flow<Uri?>
    val keyboardGifShareEvents: Flow<Uri?>
    /**
     * Both user fields are nullable, so callers must cope with either being absent.
     */
    val userId: String?
    val user: User?

    fun subscribePresence(idProfile: String)

    /**
     * This is the counterpart of subscribePresence and takes the same profile id.
     */
    fun unsubscribePresence(idProfile: String)

    /**
     * Returns null in some cases, so a caller must handle getting no talk back.
     */
    fun ensureIdServer(talkChat: TalkChat): TalkChat?

    fun listMessages(
        idTalk: String,
        filterAllowImages: Boolean,
    ): MessageList

    /**
     * Pages from a Long lastMessageId and takes the same filterAllowImages flag as listMessages.
     */
    fun loadMoreMessages(
        idTalk: String,
        lastMessageId: Long,
        filterAllowImages: Boolean,
    ): MessageList

    /**
     * This may return null, while getConfigOrDefault is typed to return a non-null String.
     */
    fun getConfig(name: String): String?

    fun getConfigOrDefault(
        name: String,
        defaultValue: String,
    ): String

    fun loadConfigCache()

    fun loadBlockedCache()

    fun haveMessagesReceived(
        idTalk: String,
        minMessages: Int,
    ): Boolean

    fun allowImages(
        idTalk: String,
        value: Boolean,
    )

    fun verifyImages(
        idTalk: String,
        value: Boolean,
    )

    fun updateBackground(
        idTalk: String,
        background: String?,
    )

    fun updateFavorite(
        talk: TalkChat,
        favorite: Boolean,
    )

    fun blockProfile(talk: TalkChat)

    fun verifyBlocked(idProfile: String): Boolean

    fun unblockProfile(idProfile: String)

    fun markRead(idTalk: String)

    /**
     * ChatComposerController passes the talk's idProfile here as the recipient, not its server id.
     */
    fun sendTyping(
        to: String,
        typing: Boolean,
    )

    /**
     * ChatComposerController calls this with the talk's idServer.
     */
    fun canPaste(
        idTalk: String,
        message: String,
    ): Boolean

    /**
     * ChatComposerController calls this only for new chats, after insertTextMessage on the same
     * message and talk copy.
     */
    fun checkTalkExistMessage(
        message: MessageChat,
        talk: TalkChat,
    )

    fun insertTextMessage(
        message: MessageChat,
        talk: TalkChat,
    )

    /**
     * Returns a Long, unlike insertTextMessage, which returns nothing.
     */
    fun insertImageUpload(
        message: MessageChat,
        talk: TalkChat,
    ): Long

    fun startUploadMessage(
        talk: TalkChat,
        message: MessageChat,
    )

    /**
     * Returns the Job of the launched upload, which has the type that registerUploadJob accepts
     * along with its message.
     */
    fun launchUploadMessage(
        talk: TalkChat,
        message: MessageChat,
    ): Job

    fun registerUploadJob(
        message: MessageChat,
        job: Job,
    )

    fun startDownloadMessage(message: MessageChat)

    fun stopDownloadMessage(message: MessageChat)

    fun cancelUploadMessage(message: MessageChat)

    fun deleteMessage(message: MessageChat)

    fun cleanChat(
        idTalk: String,
        deleteContent: Boolean,
    )

    fun deleteTalkInBackground(
        talk: TalkChat,
        deleteContent: Boolean,
    )

    fun subscribeChatProfile(idProfile: String)

    fun unsubscribeChatProfile()

    fun canShowAds(): Boolean

    fun logException(error: Throwable)

    /**
     * Looks a message up by two server ids and may return null, so callers must handle a missing
     * message.
     */
    fun getMessage(
        idTalkServer: String,
        idMessageServer: String,
    ): MessageChat?

    fun hasOlderMessages(
        idTalk: String,
        firstMessageId: Long,
    ): Boolean

    fun updateLastMessage(idTalk: String)

    fun upsertConfig(
        name: String,
        value: String,
    )
}
