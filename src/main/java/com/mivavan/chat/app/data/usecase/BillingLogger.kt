package com.mivavan.chat.app.data.usecase

/**
 * Keeps billing policy independent from the concrete logging implementation.
 */
interface BillingLogger {
    /** Records a non-fatal warning. */
    fun warn(tag: String, message: String)

    /** Reports an unexpected exception encountered by billing policy. */
    fun exception(throwable: Throwable)
}
