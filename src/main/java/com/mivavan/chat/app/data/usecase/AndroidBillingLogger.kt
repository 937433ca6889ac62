package com.mivavan.chat.app.data.usecase

import android.util.Log

import com.mivavan.chat.app.util.AppUtils

/**
 * Android implementation of [BillingLogger]: warnings go to the log, exceptions to AppUtils.
 */
internal object AndroidBillingLogger : BillingLogger {
    override fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun exception(throwable: Throwable) {
        AppUtils.logException(throwable)
    }
}
