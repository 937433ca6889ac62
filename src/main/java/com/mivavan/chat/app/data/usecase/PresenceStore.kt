/*
 * Storage contract for profile checks (blocked, cached, not reported), the talk for a profile,
 * config values with defaults, the hide flag and the current user.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.User

interface PresenceStore {
    fun isBlocked(idProfile: String): Boolean
    /**
     * Accepts a null id, unlike isBlocked and notReported.
     */
    fun hasProfileCached(idProfile: String?): Boolean
    fun getTalkByProfile(idProfile: String?): TalkChat?
    fun notReported(idProfile: String): Boolean
    fun getConfigOrDefault(name: String, defaultValue: String): String
    fun hideMe(hide: Boolean)
    /**
     * Null while no user is stored.
     */
    fun getUser(): User?
    fun userId(): String?
}
