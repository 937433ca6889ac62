package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.TalkChat

/**
 * Storage of blocked profiles used by [BlockProfileUseCase].
 */
interface BlockProfileStore {
    /** Returns the cached blocked profiles. */
    fun cacheSnapshot(): Collection<TalkChat>

    /** Refreshes the in-memory blocked-profile cache. */
    fun loadCache()

    /** Determines whether the profile is blocked. */
    fun isBlocked(idProfile: String): Boolean

    /** Persists a blocked profile. */
    fun insert(talk: TalkChat)

    /** Updates a blocked-profile snapshot. */
    fun update(talk: TalkChat)

    /** Removes a profile from the blocked list. */
    fun delete(idProfile: String)
}
