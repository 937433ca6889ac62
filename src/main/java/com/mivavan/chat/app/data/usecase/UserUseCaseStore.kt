/*
 * Declares the storage and network operations the user logic relies on. These cover the current
 * user and its local copy, config values with plain and eternal upserts, sync records by type, and
 * bulk deletion of messages, talks, reports, alerts, blocks, sync and config. It also covers
 * no-ads status, remote login-method and deletion-status lookups, visibility toggling, device
 * details and resetting the user id.
 */
package com.mivavan.chat.app.data.usecase

import android.content.pm.PackageManager
import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDevice
import com.mivavan.chat.app.data.entity.type.SyncType
import java.io.IOException
import java.security.NoSuchAlgorithmException

internal interface UserUseCaseStore {

    fun user(): User?

    fun userId(): String

    fun localUser(): User?

    fun updateLocalUser(user: User)

    fun loadUser()

    fun haveLocalDetail(): Boolean

    fun cleanUserIdCache()

    fun configValue(name: String): String?

    fun configValueOrDefault(name: String, defaultValue: String): String

    fun upsertConfig(name: String, value: String)

    fun upsertEternalConfig(name: String, value: String)

    fun loadSync(vararg types: SyncType): List<Sync>

    fun insertSync(sync: Sync)

    fun deleteSyncByType(type: SyncType)

    fun deleteMessages()

    fun deleteTalks()

    fun clearReports()

    fun deleteAlerts()

    fun deleteBlocks()

    fun hasActiveNoAds(): Boolean

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun fetchLoginMethods(): LoginMethods?

    fun fetchAccountDeletionStatus(
        firebaseToken: String,
        firebaseUid: String,
        loginMethod: String
    ): AccountDeletionStatus?

    fun deleteSync()

    fun hideMe(hide: Boolean)

    fun deleteConfig()

    /**
     * Building the device can fail with a missing package or an unavailable hash algorithm, and
     * both are declared for Java callers.
     */
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    fun device(): UserDevice

    fun resetUserId()
}
