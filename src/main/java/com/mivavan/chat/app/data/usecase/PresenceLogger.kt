/*
 * Logging contract for presence code: tagged debug and error messages, plus bare exceptions.
 */
package com.mivavan.chat.app.data.usecase

interface PresenceLogger {
    fun debug(tag: String, message: String)
    fun error(tag: String, message: String, throwable: Throwable)
    fun exception(throwable: Throwable)
}
