/*
 * Passes talk logging to Android's Log at the error, debug, info and warn levels, and sends
 * throwables to AppUtils.logException; tags, messages and throwables may be null.
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log

import com.mivavan.chat.app.util.AppUtils

/**
 * Android implementation of [TalkLogger].
 */
internal object AndroidTalkLogger : TalkLogger {
    override fun error(TAG: String?, message: String?, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    /**
     * A null message is logged as an empty string, here and in info and warn.
     */
    override fun debug(TAG: String?, message: String?) {
        Log.d(TAG, message.orEmpty())
    }

    override fun info(TAG: String?, message: String?) {
        Log.i(TAG, message.orEmpty())
    }

    override fun warn(TAG: String?, message: String?) {
        Log.w(TAG, message.orEmpty())
    }

    override fun logException(throwable: Throwable?) {
        AppUtils.logException(throwable)
    }
}
