package com.mivavan.chat.app.data.repository

import android.content.pm.PackageManager
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.data.entity.AccountDeletionStatus
import com.mivavan.chat.app.data.entity.LoginMethods
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.data.entity.UserDevice
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.DeviceInfo
import java.io.IOException
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in user of this device. The local copy lives in the config table: the whole user as
 * JSON under "local_user", its id under "device_id", and the flags other code reads by key:
 * "no_ads" and "banned" from the server's user config, "discovery_me" (the inverse of hide me).
 * The user and its id are also kept in memory once read. Account data that only the server has
 * comes through UserRemoteAccountDataSource.
 */
@Singleton
class UserRepository @Inject constructor(
    private val configRepository: ConfigRepository,
    private val remoteAccountDataSource: UserRemoteAccountDataSource,
) {

    companion object {
        private const val KEY_LOCAL_USER = "local_user"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_TEMP_DEVICE_ID = "temp_device_id"
        private const val KEY_DISCOVERY_ME = "discovery_me"
        private const val KEY_NO_ADS = "no_ads"
        private const val KEY_BANNED = "banned"
    }

    private val lock = Any()
    private var cachedUser: User? = null
    private var cachedUserId: String? = null

    /**
     * Property form of getUser(), for callers that read the user as a property.
     */
    @get:JvmName("currentUser")
    val user: User?
        get() = getUser()

    /**
     * Property form of getUserId(), for callers that read the id as a property.
     */
    @get:JvmName("currentUserId")
    val userId: String?
        get() = getUserId()

    /**
     * Forgets the id held in memory only; the next getUserId reads the config again.
     */
    fun cleanUserIdCache() {
        synchronized(lock) {
            cachedUserId = null
        }
    }

    /**
     * The id of this device's user, kept in memory once found: the config's temp_device_id, else
     * device_id, else the device's ANDROID_ID.
     */
    fun getUserId(): String {
        synchronized(lock) {
            cachedUserId?.takeIf { it.isNotEmpty() }?.let { return it }
            val id = configRepository.getValue(KEY_TEMP_DEVICE_ID)
                .ifEmpty { configRepository.getValue(KEY_DEVICE_ID) }
                .ifEmpty { AppUtils.getAndroidDeviceId() }
            cachedUserId = id
            return id
        }
    }

    /**
     * Forgets the user and its id, in memory and in the config (temp_device_id and device_id are
     * emptied), so the next getUserId starts again from the device id.
     */
    fun resetUserId() {
        synchronized(lock) {
            cachedUser = null
            cachedUserId = null
            configRepository.upsert(KEY_TEMP_DEVICE_ID, "")
            configRepository.upsert(KEY_DEVICE_ID, "")
        }
    }

    /**
     * The user stored in the config, read anew on every call, or null when none is stored or it
     * does not parse. A stored user without an id gets getUserId(), and its hide-me flag is the
     * inverse of "discovery_me" (default "true").
     */
    fun getLocalUser(): User? {
        val json = configRepository.getValue(KEY_LOCAL_USER)
        if (AppUtils.isEmpty(json)) return null
        return try {
            AppUtils.gson().fromJson(json, User::class.java)?.also { user ->
                if (AppUtils.isEmpty(user.id)) {
                    user.id = getUserId()
                }
                user.userConfig?.isHideMe =
                    !configRepository.getValueOrDefault(KEY_DISCOVERY_ME, "true").toBoolean()
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
            null
        }
    }

    /**
     * Reads the stored user into memory unless one is already held.
     */
    fun loadUser() {
        synchronized(lock) {
            if (cachedUser == null) {
                cachedUser = getLocalUser()
            }
        }
    }

    /**
     * The user held in memory, read from the config first when none is held; null when no user
     * is stored.
     */
    fun getUser(): User? {
        synchronized(lock) {
            loadUser()
            return cachedUser
        }
    }

    /**
     * Stores the user as the local copy and holds it in memory. device_id is written only while
     * it is empty, from the user's id or else getUserId(). An error is logged and the user held
     * before stays.
     */
    fun updateLocalUser(user: User) {
        synchronized(lock) {
            try {
                if (AppUtils.isEmpty(configRepository.getValue(KEY_DEVICE_ID))) {
                    val id = user.id
                    configRepository.upsert(KEY_DEVICE_ID, if (AppUtils.isEmpty(id)) getUserId() else id)
                }
                configRepository.upsert(KEY_LOCAL_USER, AppUtils.gson().toJson(user))
                user.userConfig?.let { config ->
                    configRepository.upsert(KEY_NO_ADS, config.isNoAds.toString())
                    configRepository.upsert(KEY_BANNED, config.isBanned.toString())
                }
                cachedUser = user
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * True when a user with an id is held in memory, or when a user and its device_id are stored.
     * An error gives false.
     */
    fun haveLocalDetail(): Boolean {
        synchronized(lock) {
            return try {
                val user = cachedUser
                if (user != null && !AppUtils.isEmpty(user.id)) {
                    true
                } else {
                    !AppUtils.isEmpty(configRepository.getValue(KEY_LOCAL_USER)) &&
                            !AppUtils.isEmpty(configRepository.getValue(KEY_DEVICE_ID))
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Stores the choice as "discovery_me" = !hide and applies it to the user held in memory.
     */
    fun hideMe(hide: Boolean) {
        synchronized(lock) {
            configRepository.upsert(KEY_DISCOVERY_ME, (!hide).toString())
            cachedUser?.userConfig?.isHideMe = hide
        }
    }

    /**
     * Only a stored "banned" of "true", in any case, counts as banned.
     */
    fun profileBanned(): Boolean =
        configRepository.getValue(KEY_BANNED).equals("true", ignoreCase = true)

    /**
     * What the server is told about this device when the profile is sent (DeviceInfo.userDevice
     * for the application context).
     */
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    fun device(): UserDevice = DeviceInfo.userDevice(MyApplication.instance.applicationContext)

    @Throws(IOException::class)
    fun fetchLoginMethods(): LoginMethods? = remoteAccountDataSource.fetchLoginMethods()

    fun fetchAccountDeletionStatus(
        firebaseToken: String,
        firebaseUid: String,
        loginMethod: String
    ): AccountDeletionStatus? =
        remoteAccountDataSource.fetchAccountDeletionStatus(firebaseToken, firebaseUid, loginMethod)
}
