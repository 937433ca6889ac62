package com.mivavan.chat.app.data.usecase

import android.util.Log

import com.mivavan.chat.app.util.AppUtils

/**
 * Android implementation of [SocketSessionLogger]: errors go to the log, exceptions to AppUtils.
 */
internal object AndroidSocketSessionLogger : SocketSessionLogger {
    override fun error(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    override fun exception(throwable: Throwable) {
        AppUtils.logException(throwable)
    }
}
