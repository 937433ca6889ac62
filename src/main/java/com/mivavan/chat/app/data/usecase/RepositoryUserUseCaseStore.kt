/*
 * Backs user use cases with one UserUseCaseStore that forwards to eight repositories. It clears
 * local tables, reads and writes the local and remote user, manages config and sync records, and
 * fetches device and account details. Only hasActiveNoAds adds logic of its own. Every other
 * member is a direct pass-through.
 */
package com.mivavan.chat.app.data.usecase

import android.content.pm.PackageManager
import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDevice
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.AlertRepository
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.MessageRepository
import com.mivavan.chat.app.data.repository.ReportRepository
import com.mivavan.chat.app.data.repository.SyncRepository
import com.mivavan.chat.app.data.repository.TalkRepository
import com.mivavan.chat.app.data.repository.UserRepository
import java.io.IOException
import java.security.NoSuchAlgorithmException

internal class RepositoryUserUseCaseStore(
    private val syncRepository: SyncRepository,
    private val alertRepository: AlertRepository,
    private val configRepository: ConfigRepository,
    private val blockedRepository: BlockedRepository,
    private val talkRepository: TalkRepository,
    private val messageRepository: MessageRepository,
    private val reportRepository: ReportRepository,
    private val userRepository: UserRepository,
) : UserUseCaseStore {
    /**
     * This drops only the cached user id. resetUserId is a separate call.
     */
    override fun cleanUserIdCache() = userRepository.cleanUserIdCache()

    /**
     * This and the six members below each empty one repository and none calls another, so a full
     * wipe must call every one it needs.
     */
    override fun deleteSync() = syncRepository.deleteAll()

    override fun deleteAlerts() = alertRepository.deleteAll()

    override fun deleteConfig() = configRepository.deleteAll()

    override fun deleteBlocks() = blockedRepository.deleteAll()

    override fun deleteTalks() = talkRepository.deleteAll()

    override fun deleteMessages() = messageRepository.deleteAll()

    override fun clearReports() = reportRepository.clear()

    /**
     * Returns true when either the server flag "no_ads" or the local flag "no_ads_local" equals
     * "true", ignoring case. For example, "TRUE" with null gives true, while null with "false"
     * gives false.
     */
    override fun hasActiveNoAds(): Boolean {
        val serverValue = configRepository.getValue("no_ads")
        val localValue = configRepository.getValue("no_ads_local")
        // Calling equals on the literal means a null config value simply compares as not equal
        // instead of throwing.
        return ("true".equals(serverValue, ignoreCase = true) || "true".equals(localValue, ignoreCase = true))
    }

    override fun hideMe(hide: Boolean): Unit = userRepository.hideMe(hide)

    /**
     * This declares a non-null list, unlike the talk store's loadSync, while calling the same
     * repository method.
     */
    override fun loadSync(vararg types: SyncType): List<Sync> = syncRepository.load(*types)

    override fun insertSync(sync: Sync) = syncRepository.insert(sync)

    override fun resetUserId() = userRepository.resetUserId()

    override fun updateLocalUser(user: User) = userRepository.updateLocalUser(user)

    override fun localUser(): User? = userRepository.getLocalUser()

    override fun configValue(name: String): String? = configRepository.getValue(name)

    override fun user(): User? = userRepository.getUser()

    override fun upsertConfig(name: String, value: String) = configRepository.upsert(name, value)

    override fun upsertEternalConfig(name: String, value: String) = configRepository.upsertEternal(name, value)

    override fun loadUser() = userRepository.loadUser()

    override fun deleteSyncByType(type: SyncType) = syncRepository.deleteByType(type)

    override fun userId(): String = userRepository.getUserId()

    override fun haveLocalDetail(): Boolean = userRepository.haveLocalDetail()

    override fun configValueOrDefault(name: String, defaultValue: String): String = configRepository.getValueOrDefault(name, defaultValue)

    /**
     * Declares the checked exceptions for Java callers. The repository call can raise them, and
     * nothing here catches them.
     */
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    override fun device(): UserDevice = userRepository.device()

    /**
     * The token, uid and login method go to the repository unchanged, and a null result is
     * returned as is.
     */
    override fun fetchAccountDeletionStatus(firebaseToken: String, firebaseUid: String, loginMethod: String): AccountDeletionStatus? = userRepository.fetchAccountDeletionStatus(firebaseToken, firebaseUid, loginMethod)

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun fetchLoginMethods(): LoginMethods? = userRepository.fetchLoginMethods()
}
