/*
 * Leveled logging interface for talk code. Every tag, message and throwable parameter accepts
 * null.
 */
package com.mivavan.chat.app.data.usecase

interface TalkLogger {
    fun error(TAG: String?, message: String?, throwable: Throwable? = null)

    fun debug(TAG: String?, message: String?)

    fun info(TAG: String?, message: String?)

    fun warn(TAG: String?, message: String?)

    fun logException(throwable: Throwable?)
}
