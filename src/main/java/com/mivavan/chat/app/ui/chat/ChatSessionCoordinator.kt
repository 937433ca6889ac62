/*
 * Builds the starting state of a chat screen from ChatDependencies and manages the matching
 * presence and chat-profile subscriptions. Callers resolve the talk, check shouldInitialize, then
 * call loadInitialSession. Teardown goes through unsubscribePresence and unsubscribeChatProfile.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.TalkChat

class ChatSessionCoordinator(
    private val dependencies: ChatDependencies,
) {
    /**
     * A missing user id becomes an empty string, not null.
     */
    fun currentUserId(): String = dependencies.userId.orEmpty()

    /**
     * Yields an empty list if the user, its detail or its interests are null.
     */
    fun currentUserInterests(): List<Int> = dependencies.user?.userDetail?.interests ?: emptyList()

    fun loadInitialSession(talk: TalkChat, newChat: Boolean): ChatSessionState {
        // Both caches are loaded before any of the config and blocked lookups below run.
        dependencies.loadConfigCache()
        dependencies.loadBlockedCache()
        val hasAds = dependencies.canShowAds()
        // toBoolean ignores case, so "TRUE" hides last seen; the two checks below need exactly
        // "true".
        val hideLastSeen = dependencies.getConfigOrDefault("last_seen", "false").toBoolean()
        val alwaysAcceptImages = dependencies.getConfigOrDefault("always_accept_image", "false") == "true"
        val downloadImages = dependencies.getConfigOrDefault("download_img", "false") == "true"
        val isBlocked = dependencies.verifyBlocked(talk.idProfile)
        // A null or blank talk background falls back to the "bg" config value.
        val background = talk.background?.takeIf(String::isNotBlank) ?: dependencies.getConfig("bg")
        // Images are accepted if either the global setting or the talk's own flag is set, e.g.
        // false and true gives true.
        val acceptImages = alwaysAcceptImages || talk.isAllowImages
        val messages = dependencies.listMessages(talk.idServer, acceptImages)

        // Presence is always subscribed; the chat profile only for new chats.
        dependencies.subscribePresence(talk.idProfile)
        if (newChat) {
            dependencies.subscribeChatProfile(talk.idProfile)
        }

        return ChatSessionState(
            canShowAds = hasAds,
            hideLastSeen = hideLastSeen,
            alwaysAcceptImages = alwaysAcceptImages,
            autoDownloadImages = downloadImages,
            blocked = isBlocked,
            imageBackground = background,
            messageList = messages,
            requestAllowImages = talk.isVerifyImages,
        )
    }

    /**
     * Keeps the original talk when ensureIdServer returns null.
     */
    fun resolveInitialTalk(talk: TalkChat): TalkChat = dependencies.ensureIdServer(talk) ?: talk

    /**
     * A null flag counts as not initialized, so it returns true.
     */
    fun shouldInitialize(initialized: Boolean?): Boolean = initialized != true

    fun unsubscribePresence(talk: TalkChat?) {
        // Does nothing when the talk or its idProfile is null.
        talk?.idProfile?.let { profile -> dependencies.unsubscribePresence(profile) }
    }

    fun unsubscribeChatProfile() {
        dependencies.unsubscribeChatProfile()
    }
}
