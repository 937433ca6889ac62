/*
 * Passes presence logging to Android's Log, with debug and error lines under the caller's tag, and
 * sends reported exceptions to AppUtils.logException with no tag or message.
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log

import com.mivavan.chat.app.util.AppUtils

/**
 * Android implementation of [PresenceLogger].
 */
internal object AndroidPresenceLogger : PresenceLogger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    override fun exception(throwable: Throwable) {
        AppUtils.logException(throwable)
    }
}
