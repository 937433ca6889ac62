/*
 * Supplies current time and date, app-running state, and the opened chat id.
 */
package com.mivavan.chat.app.data.usecase

import java.util.Date

interface PresenceRuntime {
    fun currentTimeMillis(): Long
    fun currentDate(): Date
    fun isAppRunning(): Boolean
    fun getChatOpenedId(): String
}
