package com.mivavan.chat.app.data.usecase

import com.google.gson.reflect.TypeToken
import com.mivavan.chat.app.data.entity.ServerConfig
import com.mivavan.chat.app.data.repository.ConfigRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.repository.UserRepository
import com.mivavan.chat.app.util.AppUtils
import io.socket.client.Ack
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's settings: the values the server sends (the "configs" event, the "sync config" ack and
 * the login methods) and the local ones, all in the config table; the rate prompt's state lives
 * in the eternal table, so it survives logout. Server values that name an app constant (image
 * sizes, qualities, upload endpoint) are applied to it when received and when the cache loads.
 */
@Singleton
class ConfigUseCase internal constructor(
    private val socketRepository: SocketRepository,
    private val store: ConfigStore,
    private val userStore: ConfigUserStore,
    private val runtime: ConfigRuntime,
    private val launcher: ConfigAppLauncher,
) {

    @Inject
    constructor(
        socketRepository: SocketRepository,
        configRepository: ConfigRepository,
        userRepository: UserRepository,
    ) : this(
        socketRepository = socketRepository,
        store = RepositoryConfigStore(configRepository),
        userStore = RepositoryConfigUserStore(userRepository),
        runtime = SystemConfigRuntime,
        launcher = AppScopeConfigLauncher,
    )

    private val _configUpdatedEvent = MutableSharedFlow<ServerConfig>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Each server config once it is stored, in the order received. Nothing is replayed to a late
     * collector.
     */
    val configUpdatedEvent: SharedFlow<ServerConfig> = _configUpdatedEvent.asSharedFlow()

    /**
     * True when ads are off: the server's "no_ads" or the local "no_ads_local" (set from an active
     * remove-ads purchase) is "true", in any case. Read anew on every access.
     */
    val removeAds: Boolean
        get() = "true".equals(store.getValue(KEY_NO_ADS), ignoreCase = true) ||
            "true".equals(store.getValue(KEY_NO_ADS_LOCAL), ignoreCase = true)

    /**
     * Loads the plain and eternal caches and applies the stored server values to the app
     * constants, so a value received in an earlier run holds before the next "configs" arrives.
     */
    fun loadCache() {
        store.loadCache()
        store.loadEternalCache()
        store.cacheSnapshot().forEach { (name, value) ->
            store.overrideConstants(ServerConfig(name, value))
        }
    }

    /**
     * Null or empty when the name is not stored.
     */
    fun getConfig(name: String): String? = store.getValue(name)

    /**
     * The default stands for a missing or empty value.
     */
    fun getConfigOrDefault(name: String, defaultValue: String): String =
        store.getValueOrDefault(name, defaultValue)

    /**
     * One row a name: updates a stored name, inserts a new one.
     */
    fun upsert(name: String, value: String) {
        if (store.exist(name)) {
            store.update(name, value)
        } else {
            store.insert(name, value)
        }
    }

    /**
     * Empties the config table; eternal values stay.
     */
    fun deleteAll() {
        store.deleteAll()
    }

    /**
     * Asks the server for its configs ("sync config" with the user id); the ack's JSON array is
     * stored as receiveConfig does. Nothing is sent while no user id is known or the socket is not
     * authenticated.
     */
    fun sync() {
        val userId = userStore.userId()
        if (userId.isNullOrEmpty()) return
        socketRepository.sendAuthenticatedMessageAck(EVENT_SYNC_CONFIG, userId, Ack { args ->
            handleConfigAck(args)
        })
    }

    /**
     * A JSON array of `{name, value}`, as the "configs" event carries it. An empty or unreadable
     * body stores nothing; the error is logged.
     */
    fun receiveConfig(body: String?) {
        if (body.isNullOrEmpty()) return
        try {
            val type = object : TypeToken<List<ServerConfig>>() {}.type
            val configs: List<ServerConfig>? = AppUtils.gson().fromJson(body, type)
            receiveConfig(configs)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Stores each config in list order (a later duplicate name wins), applies it to the app
     * constants and then emits it on configUpdatedEvent, so a collector calling needUpdate() reads
     * the new value. An entry without a name is skipped. A null list stores nothing.
     */
    fun receiveConfig(configs: List<ServerConfig>?) {
        if (configs == null) return
        try {
            for (config in configs) {
                if (config.name.isEmpty()) continue
                upsert(config.name, config.value)
                store.overrideConstants(config)
                _configUpdatedEvent.tryEmit(config)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * True when the server's "minimal_app_version" is above this app's version (209). Missing or
     * non-numeric gives false.
     */
    fun needUpdate(): Boolean = minimalVersionAbove(KEY_MINIMAL_APP_VERSION)

    /**
     * True when the server's "minimal_register_version" is above this app's version (209), so a
     * new registration is refused. Missing or non-numeric gives false.
     */
    fun needUpdateRegister(): Boolean = minimalVersionAbove(KEY_MINIMAL_REGISTER_VERSION)

    /**
     * False once the user rated or opted out (eternal "app_rate_never", see
     * UserUseCase.notShowRateDialogAgain); otherwise true once three days have passed since the
     * first time this was asked, which is recorded on that first call.
     */
    fun canShowRateDialog(): Boolean {
        if ("true".equals(store.getEternalValueOrDefault(KEY_RATE_NEVER, "false"), ignoreCase = true)) {
            return false
        }
        val now = runtime.currentTimeMillis()
        val firstAsked = store.getEternalValueOrDefault(KEY_RATE_FIRST_ASKED, "").toLongOrNull()
        if (firstAsked == null) {
            store.upsertEternal(KEY_RATE_FIRST_ASKED, now.toString())
            return false
        }
        return now - firstAsked >= RATE_DIALOG_DELAY_MS
    }

    /**
     * The "sync config" ack runs on the socket's thread; its String arguments are stored on the
     * application scope.
     */
    private fun handleConfigAck(args: Array<out Any?>) {
        launcher.launch {
            for (arg in args) {
                if (arg is String) receiveConfig(arg)
            }
        }
    }

    private fun minimalVersionAbove(name: String): Boolean {
        return try {
            val value = store.getValue(name)
            !value.isNullOrEmpty() && value.trim().toInt() > VERSION_CODE
        } catch (e: NumberFormatException) {
            AppUtils.logException(e)
            false
        }
    }

    companion object {
        /** The version this app reports to the server ("vs"). */
        internal const val VERSION_CODE = 209

        private const val EVENT_SYNC_CONFIG = "sync config"
        private const val KEY_NO_ADS = "no_ads"
        private const val KEY_NO_ADS_LOCAL = "no_ads_local"
        private const val KEY_MINIMAL_APP_VERSION = "minimal_app_version"
        private const val KEY_MINIMAL_REGISTER_VERSION = "minimal_register_version"
        internal const val KEY_RATE_NEVER = "app_rate_never"
        private const val KEY_RATE_FIRST_ASKED = "app_rate_first_dt"
        private const val RATE_DIALOG_DELAY_MS = 3L * 24 * 60 * 60 * 1000
        private const val EVENT_BUFFER = 64
    }
}
