/*
 * Supplies the user module's runtime environment: app-running state, clock and locale, localized
 * strings from the application instance, and the user-id list persisted through StorageUtils.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.R
import com.mivavan.chat.app.util.StorageUtils
import com.mivavan.chat.app.util.defaultAnonymousNick

import java.util.Date
import java.util.Locale

/**
 * Android implementation of [UserRuntime].
 */
internal object AndroidUserRuntime : UserRuntime {
    /**
     * Read through a getter, so each access asks MyApplication again instead of caching a value.
     */
    override val isAppRunning: Boolean
        get() = MyApplication.isRunning()

    /**
     * Each call creates a new Date, reading the clock at call time.
     */
    override fun now(): Date = Date()

    override fun currentLocale(): Locale = Locale.getDefault()

    override fun defaultAnonymousNick(): String =
        MyApplication.instance.defaultAnonymousNick()

    override fun readKnownUserIds(): List<String> =
        StorageUtils.readUidListFromFile()

    /**
     * A null id is ignored, so nothing is appended to the file.
     */
    override fun appendKnownUserId(userId: String?) {
        if (userId != null) StorageUtils.appendUidToFile(userId)
    }

    override fun registerPlayServiceError(): String =
        MyApplication.instance.getString(R.string.register_play_service_error)
}
