/*
 * Forwards user-module logging to android.util.Log at debug, warning and error levels, and hands
 * exceptions to AppUtils.logException.
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log

import com.mivavan.chat.app.util.AppUtils

/**
 * Android implementation of [UserLogger].
 */
internal object AndroidUserLogger : UserLogger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * A null error is allowed; Log then writes only the message.
     */
    override fun warn(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    override fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    override fun logException(error: Throwable) {
        AppUtils.logException(error)
    }
}
