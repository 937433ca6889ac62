/*
 * Implements ChatDependencies by passing each call to one of eight injected use cases, or to
 * AppUtils for logging, so chat code depends on this one interface instead of on the use cases.
 * Event streams (message add, update and delete, presence, typing, talk updates, chat profile,
 * keyboard image and GIF shares) are exposed as properties. Commands and queries hand their
 * arguments on unchanged, except that updateBackground turns a null into an empty string. The
 * class holds no state of its own, so subscriptions, caches and upload jobs live in the use cases,
 * and pairs such as subscribe and unsubscribe must be matched by the caller.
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
import com.mivavan.chat.app.data.usecase.AdsUseCase
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase
import com.mivavan.chat.app.data.usecase.ConfigUseCase
import com.mivavan.chat.app.data.usecase.MessageUseCase
import com.mivavan.chat.app.data.usecase.PresenceUseCase
import com.mivavan.chat.app.data.usecase.TalkUseCase
import com.mivavan.chat.app.data.usecase.TypingUseCase
import com.mivavan.chat.app.data.usecase.UserUseCase
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Chat dependencies backed by the application's use cases. Every call goes straight to the use
 * case that owns the data; nothing is cached here.
 */
class RealChatDependencies @Inject constructor(
    private val talkUseCase: TalkUseCase,
    private val messageUseCase: MessageUseCase,
    private val configUseCase: ConfigUseCase,
    private val blockProfileUseCase: BlockProfileUseCase,
    private val typingUseCase: TypingUseCase,
    private val presenceUseCase: PresenceUseCase,
    private val userUseCase: UserUseCase,
    private val adsUseCase: AdsUseCase,
) : ChatDependencies {

    /**
     * The flows are read from the use cases once, at construction, and shared by every chat.
     */
    override val messageAddEvents: Flow<MessageChat> = messageUseCase.messageAddEvent
    override val messageUpdateEvents: Flow<MessageChat> = messageUseCase.messageUpdateEvent
    override val messageDeleteEvents: Flow<MessageChat> = messageUseCase.messageDelEvent
    override val presenceEvents: Flow<Presence> = presenceUseCase.presenceEvent
    override val typingEvents: Flow<TypingEvent> = typingUseCase.typingEvent
    override val talkUpdatedEvents: Flow<TalkChat> = talkUseCase.talkUpdatedEvent
    override val chatProfileEvents: Flow<UserDetail?> = talkUseCase.chatProfileEvent
    /**
     * Unlike the properties above, these two call use-case functions once, when this object is
     * built, and every later read returns that same Flow.
     */
    override val keyboardImageShareEvents: Flow<Uri?> = messageUseCase.getImageShareFromKeyboard()
    override val keyboardGifShareEvents: Flow<Uri?> = messageUseCase.getGifShareFromKeyboard()

    /**
     * Read through on every access, so the current user is seen after a login or an update.
     */
    override val userId: String?
        get() = userUseCase.userId

    override val user: User?
        get() = userUseCase.user

    /**
     * Pair each call with unsubscribePresence for the same idProfile; any subscription bookkeeping
     * is kept by PresenceUseCase, not here.
     */
    override fun subscribePresence(idProfile: String) {
        presenceUseCase.subscribePresence(idProfile)
    }

    override fun unsubscribePresence(idProfile: String) {
        presenceUseCase.unsubscribePresence(idProfile)
    }

    /**
     * Returns whatever TalkUseCase gives back, which may be null, so callers must handle a talk
     * without a result.
     */
    override fun ensureIdServer(talkChat: TalkChat): TalkChat? = talkUseCase.ensureIdServer(talkChat)

    override fun listMessages(idTalk: String, filterAllowImages: Boolean): MessageList =
        messageUseCase.listMessages(idTalk, filterAllowImages)

    /**
     * lastMessageId goes to the use case unchanged as the point to continue from; the filter flag
     * is passed through like the one in listMessages.
     */
    override fun loadMoreMessages(idTalk: String, lastMessageId: Long, filterAllowImages: Boolean): MessageList =
        messageUseCase.loadMoreMessages(idTalk, lastMessageId, filterAllowImages)

    override fun getConfig(name: String): String? = configUseCase.getConfig(name)

    /**
     * Non-null counterpart of getConfig; the fallback to defaultValue is decided inside
     * ConfigUseCase.
     */
    override fun getConfigOrDefault(name: String, defaultValue: String): String =
        configUseCase.getConfigOrDefault(name, defaultValue)

    /**
     * Triggers ConfigUseCase's own cache load; nothing loaded is copied into this class.
     */
    override fun loadConfigCache() {
        configUseCase.loadCache()
    }

    override fun loadBlockedCache() {
        blockProfileUseCase.loadCache()
    }

    override fun haveMessagesReceived(idTalk: String, minMessages: Int): Boolean =
        messageUseCase.haveMessagesReceived(idTalk, minMessages)

    override fun allowImages(idTalk: String, value: Boolean) {
        talkUseCase.allowImages(idTalk, value)
    }

    override fun verifyImages(idTalk: String, value: Boolean) {
        talkUseCase.verifyImages(idTalk, value)
    }

    /**
     * A null background is stored as empty, which clears the talk's own wallpaper.
     */
    override fun updateBackground(idTalk: String, background: String?) {
        talkUseCase.updateBackground(idTalk, background.orEmpty())
    }

    override fun updateFavorite(talk: TalkChat, favorite: Boolean) {
        talkUseCase.updateFavorite(talk, favorite)
    }

    /**
     * Blocking takes the whole TalkChat, while verifyBlocked and unblockProfile take only the
     * profile id.
     */
    override fun blockProfile(talk: TalkChat) {
        blockProfileUseCase.add(talk)
    }

    override fun verifyBlocked(idProfile: String): Boolean = blockProfileUseCase.verifyBlocked(idProfile)

    override fun unblockProfile(idProfile: String) {
        blockProfileUseCase.remove(idProfile)
    }

    override fun markRead(idTalk: String) {
        messageUseCase.markRead(idTalk)
    }

    override fun sendTyping(to: String, typing: Boolean) {
        typingUseCase.sendTyping(to, typing)
    }

    override fun canPaste(idTalk: String, message: String): Boolean = messageUseCase.canPaste(idTalk, message)

    /**
     * This call goes to TalkUseCase, while the insert calls that follow go to MessageUseCase, so
     * message sending spans two use cases.
     */
    override fun checkTalkExistMessage(message: MessageChat, talk: TalkChat) {
        talkUseCase.checkTalkExistMessage(message, talk)
    }

    override fun insertTextMessage(message: MessageChat, talk: TalkChat) {
        messageUseCase.insertTextMessage(message, talk)
    }

    /**
     * Returns the Long that MessageUseCase produces for the inserted upload, unchanged.
     */
    override fun insertImageUpload(message: MessageChat, talk: TalkChat): Long =
        messageUseCase.insertImageUpload(message, talk)

    override fun startUploadMessage(talk: TalkChat, message: MessageChat) {
        messageUseCase.startUploadMessage(talk, message)
    }

    /**
     * The Job is returned to the caller and not kept here; registerUploadJob is a separate call
     * that hands a Job for a message to MessageUseCase.
     */
    override fun launchUploadMessage(talk: TalkChat, message: MessageChat): Job =
        messageUseCase.launchUploadMessage(talk, message)

    override fun registerUploadJob(message: MessageChat, job: Job) {
        messageUseCase.registerUploadJob(message, job)
    }

    override fun startDownloadMessage(message: MessageChat) {
        messageUseCase.startDownloadMessage(message)
    }

    override fun stopDownloadMessage(message: MessageChat) {
        messageUseCase.stopDownloadMessage(message)
    }

    override fun cancelUploadMessage(message: MessageChat) {
        messageUseCase.cancelUploadMessage(message)
    }

    override fun deleteMessage(message: MessageChat) {
        messageUseCase.deleteMessage(message)
    }

    /**
     * cleanChat takes the talk id, whereas deleteTalkInBackground takes the whole TalkChat; both
     * pass deleteContent through.
     */
    override fun cleanChat(idTalk: String, deleteContent: Boolean) {
        talkUseCase.cleanChat(idTalk, deleteContent)
    }

    override fun deleteTalkInBackground(talk: TalkChat, deleteContent: Boolean) {
        talkUseCase.deleteInBackground(talk, deleteContent)
    }

    override fun subscribeChatProfile(idProfile: String) {
        talkUseCase.subscribeChatProfile(idProfile)
    }

    override fun unsubscribeChatProfile() {
        talkUseCase.unsubscribeChatProfile()
    }

    override fun canShowAds(): Boolean = adsUseCase.canShowAds()

    /**
     * The only member not backed by a use case: errors go to AppUtils.logException.
     */
    override fun logException(error: Throwable) {
        AppUtils.logException(error)
    }

    /**
     * Looks a message up by its server-side ids rather than by the local idTalk that other members
     * take; null when nothing is found.
     */
    override fun getMessage(idTalkServer: String, idMessageServer: String): MessageChat? =
        messageUseCase.getMessage(idTalkServer, idMessageServer)

    /**
     * firstMessageId is passed unchanged to MessageUseCase, which decides whether older messages
     * exist.
     */
    override fun hasOlderMessages(idTalk: String, firstMessageId: Long): Boolean =
        messageUseCase.hasOlderMessages(idTalk, firstMessageId)

    override fun updateLastMessage(idTalk: String) {
        messageUseCase.updateLastMessage(idTalk)
    }

    /**
     * Writes through ConfigUseCase.upsert, so a later getConfig for the same name sees the value
     * only if the use case stores it.
     */
    override fun upsertConfig(name: String, value: String) {
        configUseCase.upsert(name, value)
    }
}
