/*
 * Sends the report rules' debug and error messages to Android's log under the caller's tag, with
 * the throwable attached to errors.
 */
package com.mivavan.chat.app.data.usecase

import android.util.Log

/**
 * Android implementation of [ReportProfileLogger].
 */
internal object AndroidReportProfileLogger : ReportProfileLogger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun error(tag: String, message: String?, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
