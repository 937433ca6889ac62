/*
 * Logging sink with debug, warn and error levels keyed by a tag. Warn and error take an optional
 * throwable, and logException records an error on its own.
 */
package com.mivavan.chat.app.data.usecase

internal interface UserLogger {

    fun debug(tag: String, message: String)

    fun warn(tag: String, message: String, error: Throwable? = null)

    fun error(tag: String, message: String, error: Throwable? = null)

    fun logException(error: Throwable)
}
