/*
 * Keeps an in-memory, display-ready list of one talk's messages and rebuilds it when messages are
 * added, updated, removed or paged in. Most changes pull the plain messages back out of the cache
 * (without SEPARATOR and LOAD_MORE items), merge or filter them by identityKey, and pass them to
 * rebuildMessages. rebuildMessages dedupes, sorts by id, runs divideMessages, reapplies audio
 * state and places the load-more item. The hasOlderMessages flag is shared state that
 * rebuildMessages may recompute and applyLoadMoreIndicator reads. Every non-null list returned
 * comes from snapshot, which links reply targets first; audio playback state is synced through
 * caller-supplied callbacks.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.MessageList
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.identityKey
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.util.AppUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * divideMessages is injectable and defaults to AppUtils.divideMessageByDate; its output becomes
 * the cache, and any SEPARATOR items it yields are filtered out again whenever raw messages are
 * extracted.
 */
class ChatMessageController(
    private val dependencies: ChatDependencies,
    private val divideMessages: (List<MessageChat>) -> List<MessageChat> = { AppUtils.divideMessageByDate(it) }
) {

    // The list is copy-on-write, so the indexed loops and sequences here iterate over a stable
    // array even if another thread writes, at the cost of copying on every set or add.
    private val messagesCached = CopyOnWriteArrayList<MessageChat>()
    // This is set to true only by rebuildMessages with recomputeOlderFlag, and it decides whether
    // the LOAD_MORE item is shown.
    private var hasOlderMessages = false

    val hasMessages: Boolean
        get() = messagesCached.isNotEmpty()

    // attachReplyTargets mutates cached items in place; the returned ArrayList is a new list, but
    // its elements are the same objects as in the cache.
    fun snapshot(talkId: String?): List<MessageChat> {
        attachReplyTargets(talkId)
        return ArrayList(messagesCached)
    }

    // rawMessages is changed in place: it is deduplicated, given a talk id and sorted before the
    // cache is replaced.
    fun rebuildMessages(
        talkId: String,
        rawMessages: MutableList<MessageChat>,
        recomputeOlderFlag: Boolean = false,
        applyAudioState: (MessageChat) -> Unit = {}
    ): List<MessageChat> {
        if (rawMessages.isNotEmpty()) {
            // The LinkedHashMap keeps each key at its first position, while a later duplicate
            // replaces the value, so the last copy of a message wins.
            val deduped = LinkedHashMap<String, MessageChat>(rawMessages.size)
            rawMessages.forEach { message ->
                if (message.idTalk.isEmpty()) message.idTalk = talkId
                deduped[message.identityKey()] = message
            }
            rawMessages.clear()
            rawMessages.addAll(deduped.values)
            if (rawMessages.size > 1) {
                // The sort is ascending by local id; for example, ids 7, 0, 3 become 0, 3, 7, so
                // unsaved messages with id 0 come first.
                rawMessages.sortBy { it.id }
            }
        }
        if (recomputeOlderFlag) {
            // The first positive id is the paging cursor, so entries with id 0 at the head are
            // skipped; with none, 0 is passed.
            val firstId = rawMessages.firstOrNull { it.id > 0L }?.id ?: 0L
            hasOlderMessages = if (rawMessages.isNotEmpty()) {
                dependencies.hasOlderMessages(talkId, firstId)
            } else {
                false
            }
        }
        // divideMessages gets its own copy, which leaves rawMessages in sorted order for
        // applyLoadMoreIndicator.
        val divided = divideMessages(ArrayList(rawMessages))
        messagesCached.clear()
        messagesCached.addAll(divided)
        for (i in messagesCached.indices) {
            val message = messagesCached[i]
            if (message.type == MessageType.AUDIO) {
                applyAudioState(message)
                messagesCached[i] = message
            }
        }
        // This runs after divideMessages, so the LOAD_MORE item is inserted at index 0, above any
        // separators.
        applyLoadMoreIndicator(talkId, rawMessages)
        return snapshot(talkId)
    }

    // Returns null when nothing changes: there is no talk, the message belongs elsewhere, or it is
    // an image or GIF from someone else while the talk disallows images and alwaysAcceptImages is
    // false.
    fun onAddedMessage(
        talk: TalkChat?,
        messageChat: MessageChat,
        alwaysAcceptImages: Boolean,
        applyAudioState: (MessageChat) -> Unit = {}
    ): List<MessageChat>? {
        if (talk == null) {
            return null
        }
        // A copy is stored, so later changes to the caller's object do not reach the cache.
        val messageCopy = messageChat.copy()
        if (!belongsToTalk(talk, messageCopy)) {
            return null
        }
        if ((messageCopy.type == MessageType.IMAGE || messageCopy.type == MessageType.GIF)
            && !talk.isAllowImages && !messageCopy.isMine && !alwaysAcceptImages
        ) {
            return null
        }
        val currentRaw = extractRawMessages()
        val mergedRaw = mergeRawMessages(currentRaw, listOf(messageCopy))
        // recomputeOlderFlag is false, so the existing hasOlderMessages value and load-more state
        // are kept.
        return rebuildMessages(
            talkId = talk.idServer,
            rawMessages = mergedRaw,
            recomputeOlderFlag = false,
            applyAudioState = applyAudioState
        )
    }

    // The message is replaced in place without a rebuild, so its position is kept even if its id
    // changes; returns null if no cached message matches.
    fun onUpdatedMessage(
        talk: TalkChat?,
        messageChat: MessageChat,
        storeAudioState: (MessageChat) -> Unit,
        applyAudioState: (MessageChat) -> Unit
    ): List<MessageChat>? {
        if (talk == null) {
            return null
        }
        val updated = messageChat.copy()
        if (!belongsToTalk(talk, updated)) {
            return null
        }
        // The scan runs from the end, where the highest ids sit after sorting.
        for (index in messagesCached.indices.reversed()) {
            val cachedMessage = messagesCached[index]
            if (sameMessage(cachedMessage, updated)) {
                if (updated.idTalk.isEmpty()) {
                    // The update may lack the talk id or reply id, so these are carried over from
                    // the cached version.
                    updated.idTalk = cachedMessage.idTalk.ifEmpty { talk.idServer }
                }
                if (updated.replyToMessageId.isNullOrBlank() && !cachedMessage.replyToMessageId.isNullOrBlank()) {
                    updated.replyToMessageId = cachedMessage.replyToMessageId
                }
                // The old version's playback state is saved and then applied to the new copy, so
                // playback survives the replacement.
                if (cachedMessage.type == MessageType.AUDIO) {
                    storeAudioState(cachedMessage)
                    applyAudioState(updated)
                }

                messagesCached[index] = updated

                if (updated.type == MessageType.AUDIO) {
                    storeAudioState(updated)
                }

                return snapshot(talk.idServer)
            }
        }
        return null
    }

    // The message is matched with sameMessage, and the cached match's identityKey is then used to
    // filter the raw list; nothing is deleted through dependencies here.
    fun removeMessage(
        talk: TalkChat?,
        msg: MessageChat,
        onAudioMessageRemoved: (MessageChat) -> Unit,
        applyAudioState: (MessageChat) -> Unit = {}
    ): List<MessageChat>? {
        if (talk == null || !belongsToTalk(talk, msg)) {
            return null
        }
        val existingMessage = messagesCached.firstOrNull { sameMessage(it, msg) } ?: return null
        if (existingMessage.type == MessageType.AUDIO) {
            onAudioMessageRemoved(existingMessage)
        }
        val targetKey = existingMessage.identityKey()
        val rawMessages = extractRawMessages()
            .filterNot { it.identityKey() == targetKey }
            .toMutableList()
        // With nothing left, the flag is cleared so the rebuild removes the LOAD_MORE item.
        if (rawMessages.isEmpty()) {
            hasOlderMessages = false
            return rebuildMessages(
                talkId = talk.idServer,
                rawMessages = rawMessages,
                recomputeOlderFlag = false,
                applyAudioState = applyAudioState
            )
        }
        // The store is queried again only if older messages were thought to exist; otherwise the
        // flag stays false.
        return rebuildMessages(
            talkId = talk.idServer,
            rawMessages = rawMessages,
            recomputeOlderFlag = hasOlderMessages,
            applyAudioState = applyAudioState
        )
    }

    // selected holds indexes into messagesCached, the display list that includes separators; an
    // index out of range throws.
    fun deleteSelectedMessages(
        talk: TalkChat?,
        selected: List<Int>,
        onAudioMessageRemoved: (MessageChat) -> Unit,
        applyAudioState: (MessageChat) -> Unit = {}
    ): List<MessageChat>? {
        if (talk == null) {
            return null
        }
        val deletedMessages = selected.indices.reversed().map { index ->
            val message = messagesCached[selected[index]]
            if (message.type == MessageType.AUDIO) {
                onAudioMessageRemoved(message)
            }
            message
        }
        val currentRaw = extractRawMessages()
        val deletedKeys = deletedMessages.map { it.identityKey() }.toSet()
        val remaining = currentRaw.filterNot { it.identityKey() in deletedKeys }.toMutableList()
        // Deletion reaches the store before the last-message update and before the rebuild.
        deletedMessages.forEach(dependencies::deleteMessage)
        dependencies.updateLastMessage(talk.idServer)
        if (remaining.isEmpty()) {
            hasOlderMessages = false
            return rebuildMessages(
                talkId = talk.idServer,
                rawMessages = remaining,
                recomputeOlderFlag = false,
                applyAudioState = applyAudioState
            )
        }
        return rebuildMessages(
            talkId = talk.idServer,
            rawMessages = remaining,
            recomputeOlderFlag = hasOlderMessages,
            applyAudioState = applyAudioState
        )
    }

    fun loadMore(
        talk: TalkChat?,
        alwaysAcceptImages: Boolean,
        applyAudioState: (MessageChat) -> Unit = {}
    ): List<MessageChat>? {
        if (talk == null || messagesCached.isEmpty()) {
            return null
        }
        val showImages = alwaysAcceptImages || talk.isAllowImages
        // The cursor is the oldest cached message with a positive id, or the first non-special one
        // if none has one.
        val firstRealMessage = firstMessage()
        val moreMessages = if (firstRealMessage != null) {
            dependencies.loadMoreMessages(talk.idServer, firstRealMessage.id, showImages)
        } else {
            MessageList()
        }
        val addedMessages = moreMessages.filtered
        return if (addedMessages.isNotEmpty()) {
            // The merged list is unsorted; rebuildMessages sorts it and re-queries for older pages
            // past the new first id.
            val allMessages = mergeRawMessages(extractRawMessages(), addedMessages)
            rebuildMessages(
                talkId = talk.idServer,
                rawMessages = allMessages,
                recomputeOlderFlag = true,
                applyAudioState = applyAudioState
            )
        } else {
            // An empty page means nothing older remains, so the flag is cleared and the LOAD_MORE
            // item is removed.
            hasOlderMessages = false
            rebuildMessages(
                talkId = talk.idServer,
                rawMessages = extractRawMessages(),
                recomputeOlderFlag = false,
                applyAudioState = applyAudioState
            )
        }
    }

    // Only the first playing audio message is stopped; a copy replaces it so the old instance is
    // not mutated.
    fun stopPlayingStatus(
        talkId: String?,
        storeAudioState: (MessageChat) -> Unit
    ): List<MessageChat>? {
        val index = messagesCached.indexOfFirst { it.type == MessageType.AUDIO && it.isPlaying }
        if (index == -1) {
            return null
        }
        val stoppedMessage = messagesCached[index].copy()
        stoppedMessage.isPlaying = false
        storeAudioState(stoppedMessage)
        messagesCached[index] = stoppedMessage
        return snapshot(talkId)
    }

    // Returns true once the store call has been made, and false only when there is no talk.
    fun markRead(talk: TalkChat?): Boolean {
        if (talk == null) {
            return false
        }
        dependencies.markRead(talk.idServer)
        return true
    }

    // The cache and flag are reset, so the snapshot is an empty list.
    fun cleanMessages(talkId: String): List<MessageChat> {
        messagesCached.clear()
        hasOlderMessages = false
        return snapshot(talkId)
    }

    // Unlike onUpdatedMessage, there is no talk check, the first match from the start is replaced,
    // and a snapshot is returned even when nothing matched.
    fun updateMessageInListEvent(
        updated: MessageChat,
        talkId: String?,
        storeAudioState: (MessageChat) -> Unit
    ): List<MessageChat> {
        val messageCopy = updated.copy()
        if (messageCopy.type == MessageType.AUDIO) {
            storeAudioState(messageCopy)
        }
        for (index in messagesCached.indices) {
            if (sameMessage(messagesCached[index], messageCopy)) {
                messagesCached[index] = messageCopy
                break
            }
        }
        return snapshot(talkId)
    }

    // Returns the cached instance itself, not a copy.
    fun findByServerId(idServer: String): MessageChat? {
        return messagesCached.firstOrNull { AppUtils.equalsStr(it.idServer, idServer) }
    }

    fun findEquivalent(message: MessageChat): MessageChat? {
        return messagesCached.firstOrNull {
            sameMessage(it, message)
        }
    }

    // Resolves reply targets from the loaded messages, falling back to the stored ones.
    private fun attachReplyTargets(talkId: String?) {
        // With a null talkId, the existing reply links are left untouched.
        talkId ?: return
        // associateBy keeps the last message for a duplicate idServer.
        val currentById = messagesCached
            .asSequence()
            .filter {
                it.idTalk == talkId &&
                    it.idServer.isNotBlank() &&
                    it.type != MessageType.SEPARATOR &&
                    it.type != MessageType.LOAD_MORE
            }
            .associateBy { it.idServer }
        for (message in messagesCached) {
            message.normalizeReplyToMessageId()
            val replyToMessageId = message.replyToMessageId
            if (replyToMessageId.isNullOrBlank() || message.idTalk != talkId) {
                message.replyToMessage = null
                message.replyTargetLoaded = false
                continue
            }
            val loadedParent = currentById[replyToMessageId]
            // Falls back to the store; replyTargetLoaded is true only when the parent is in the
            // current list.
            val parent = loadedParent ?: dependencies.getMessage(talkId, replyToMessageId)
            message.replyToMessage = parent?.copy()
            // The parent's own reply link is cleared, so reply nesting stops at one level.
            message.replyToMessage?.replyToMessage = null
            message.replyTargetLoaded = loadedParent != null
        }
    }

    // Copies of the cached messages without separators and the load-more item.
    private fun extractRawMessages(): MutableList<MessageChat> {
        // The copies let merges and idTalk fill-ins work without touching objects still shown
        // until rebuildMessages replaces the cache.
        return ArrayList(
            messagesCached.asSequence()
                .filter { it.type != MessageType.SEPARATOR && it.type != MessageType.LOAD_MORE }
                .map { it.copy() }
                .toList()
        )
    }

    private fun firstMessage(): MessageChat? {
        return messagesCached.firstOrNull {
            it.type != MessageType.SEPARATOR && it.type != MessageType.LOAD_MORE && it.id > 0L
        } ?: messagesCached.firstOrNull {
            it.type != MessageType.SEPARATOR && it.type != MessageType.LOAD_MORE
        }
    }

    // Adds, updates or removes the load-more item at the top of the list.
    private fun applyLoadMoreIndicator(talkId: String, sortedRaw: List<MessageChat>) {
        val loadMoreIndex = messagesCached.indexOfFirst { it.type == MessageType.LOAD_MORE }
        if (!hasOlderMessages || sortedRaw.isEmpty()) {
            if (loadMoreIndex >= 0) {
                messagesCached.removeAt(loadMoreIndex)
            }
            return
        }
        // The item takes the date of the first message with a positive id, or of the last message
        // if none has one.
        val boundaryDate = sortedRaw
            .firstOrNull { it.id > 0L }
            ?.dateSent
            ?: sortedRaw.last().dateSent
        if (loadMoreIndex == -1) {
            val loadMoreMessage = MessageChat().apply {
                this.idTalk = talkId
                this.type = MessageType.LOAD_MORE
                this.dateSent = boundaryDate
            }
            messagesCached.add(0, loadMoreMessage)
        } else {
            messagesCached[loadMoreIndex].dateSent = boundaryDate
        }
    }

    // On a duplicate key, the additional message replaces the existing one but keeps the existing
    // position; the order is fixed later by sorting.
    private fun mergeRawMessages(
        existing: List<MessageChat>,
        additional: List<MessageChat>
    ): MutableList<MessageChat> {
        val deduped = LinkedHashMap<String, MessageChat>(existing.size + additional.size)
        existing.forEach { deduped[it.identityKey()] = it }
        additional.forEach { deduped[it.identityKey()] = it }
        return ArrayList(deduped.values)
    }

    private fun belongsToTalk(talk: TalkChat, message: MessageChat): Boolean {
        return AppUtils.equalsStr(talk.idServer, message.idTalk)
            || AppUtils.equalsStr(talk.idProfile, message.idProfile)
            || AppUtils.equalsStr(talk.idProfile, message.idProfileFrom)
    }

    // A non-empty server id on first that equals second's wins; otherwise both local ids must be
    // nonzero and equal, so two unsaved messages with id 0 and no server id never match.
    private fun sameMessage(first: MessageChat, second: MessageChat): Boolean {
        if (!AppUtils.isEmpty(first.idServer) && AppUtils.equalsStr(first.idServer, second.idServer)) {
            return true
        }
        return first.id != 0L && second.id != 0L && first.id == second.id
    }
}
