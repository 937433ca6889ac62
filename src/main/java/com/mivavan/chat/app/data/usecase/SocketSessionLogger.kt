/*
 * Logging interface for the socket session. The throwable passed to error defaults to null.
 */
package com.mivavan.chat.app.data.usecase

interface SocketSessionLogger {
    fun error(tag: String, message: String?, throwable: Throwable? = null)

    fun exception(throwable: Throwable)
}
