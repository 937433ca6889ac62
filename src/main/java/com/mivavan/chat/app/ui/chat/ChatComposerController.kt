/*
 * Holds the composer rules for a chat screen and passes side effects on to ChatDependencies. It
 * decides which messages may become a reply target, stamps the reply's server id onto an outgoing
 * message, stores the message and sends typing signals. The controller keeps no state, so the
 * caller holds the pending reply and passes it back in.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.MessageType

class ChatComposerController(
    private val dependencies: ChatDependencies,
) {
    /**
     * Returns a copy of the message, or null for separators, load-more rows, failed messages and
     * messages with a missing or blank server id.
     */
    fun pendingReplyCandidate(message: MessageChat): MessageChat? {
        if (!message.isReplyable()) return null
        return message.copy()
    }

    fun canPaste(
        talk: TalkChat?,
        message: String,
    ): Boolean {
        // With no talk there is nothing to check against, so pasting is allowed; otherwise the
        // check is keyed by the talk's server id.
        talk ?: return true
        return dependencies.canPaste(talk.idServer, message)
    }

    fun applyPendingReply(
        message: MessageChat,
        replyTarget: MessageChat?,
    ) {
        // A blank server id counts as no reply, so replyToMessageId becomes null rather than an
        // empty string.
        message.replyToMessageId = replyTarget?.idServer?.takeIf { it.isNotBlank() }
        message.normalizeReplyToMessageId()
    }

    fun sendTextMessage(
        talk: TalkChat?,
        message: MessageChat,
        pendingReply: MessageChat?,
        newChat: Boolean,
    ): Boolean {
        // Returns false and stores nothing when there is no talk.
        talk ?: return false
        val talk =
            talk.copy()
        // The reply must be applied before insertTextMessage so the stored message already carries
        // it.
        applyPendingReply(message, pendingReply)
        dependencies.insertTextMessage(message, talk)
        // For a new chat, checkTalkExistMessage runs only after the message has been inserted.
        if (newChat) {
            dependencies.checkTalkExistMessage(message, talk)
        }
        return true
    }

    fun sendTyping(
        presence: Presence?,
        talk: TalkChat?,
        currentTyping: Boolean,
    ) {
        // Typing goes to the talk's profile id, and only when presence is known and online;
        // otherwise the call is dropped without notice.
        if (presence != null && presence.isOnline && talk != null) {
            dependencies.sendTyping(talk.idProfile, currentTyping)
        }
    }

    private fun MessageChat.isReplyable(): Boolean =
        type != MessageType.SEPARATOR &&
            type != MessageType.LOAD_MORE &&
            !idServer.isNullOrBlank() &&
            !isFailed
}
