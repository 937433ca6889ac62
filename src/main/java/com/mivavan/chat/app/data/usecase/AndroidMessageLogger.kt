/*
 * Passes message logging to Android's Log, with debug and error lines under the caller's tag, and
 * sends caught exceptions to AppUtils.logException.
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log

import com.mivavan.chat.app.util.AppUtils

/**
 * Android implementation of [MessageLogger].
 */
internal object AndroidMessageLogger : MessageLogger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * A null error logs the message alone.
     */
    override fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    override fun logException(error: Throwable) {
        AppUtils.logException(error)
    }
}
