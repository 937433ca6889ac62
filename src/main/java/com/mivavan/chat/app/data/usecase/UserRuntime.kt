/*
 * Gathers runtime inputs behind one interface: locale, current time, a default anonymous nick, an
 * app-running flag, an appendable list of known user ids and Play services error registration.
 */
package com.mivavan.chat.app.data.usecase

import java.util.Date
import java.util.Locale

internal interface UserRuntime {

    fun currentLocale(): Locale

    fun now(): Date

    fun defaultAnonymousNick(): String

    val isAppRunning: Boolean

    fun readKnownUserIds(): List<String>

    fun appendKnownUserId(userId: String?)

    fun registerPlayServiceError(): String
}
