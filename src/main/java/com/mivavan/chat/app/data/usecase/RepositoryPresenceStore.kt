/*
 * Adapts five repositories to the PresenceStore interface: config lookup, talk lookup by profile,
 * the current user and hide setting, the blocked list and the reported check. Each is forwarded as
 * a single call.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.ReportRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository

internal class RepositoryPresenceStore(
    private val configRepository: ConfigRepository,
    private val blockedRepository: BlockedRepository,
    private val userRepository: UserRepository,
    private val talkRepository: TalkRepository,
    private val reportRepository: ReportRepository
) : PresenceStore {
    /**
     * Reads regular config values through getValueOrDefault, not the eternal accessor.
     */
    override fun getConfigOrDefault(name: String, defaultValue: String): String =
        configRepository.getValueOrDefault(name, defaultValue)

    /**
     * idProfile may be null here and in hasProfileCached; the repository decides what null yields.
     */
    override fun getTalkByProfile(idProfile: String?): TalkChat? =
        talkRepository.getByProfile(idProfile)

    override fun getUser(): User? = userRepository.user

    override fun hasProfileCached(idProfile: String?): Boolean =
        talkRepository.hasProfileCached(idProfile)

    /**
     * Passes the hide flag to the user repository.
     */
    override fun hideMe(hide: Boolean) {
        userRepository.hideMe(hide)
    }

    override fun isBlocked(idProfile: String): Boolean =
        blockedRepository.isBlocked(idProfile)

    /**
     * Forwards the report repository's notReported answer unchanged.
     */
    override fun notReported(idProfile: String): Boolean =
        reportRepository.notReported(idProfile)

    override fun userId(): String? = userRepository.userId
}
