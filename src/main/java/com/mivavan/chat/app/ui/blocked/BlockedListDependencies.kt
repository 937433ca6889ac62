package com.mivavan.chat.app.ui.blocked

import com.mivavan.chat.app.data.entity.TalkChat

/**
 * What the blocked-list screen needs from the data layer: the blocked profiles and their removal.
 */
interface BlockedListDependencies {
    /** The blocked profiles as stored locally, in the store's order. */
    fun blockedTalks(): List<TalkChat>

    /** Removes the profile from the local block list; the server is not told. */
    fun unblock(idProfile: String)

    fun logException(error: Throwable)
}
