package com.mivavan.chat.app.data.usecase

interface ReportProfileLogger {
    fun debug(tag: String, message: String)

    /**
     * The message may be null (an exception without one).
     */
    fun error(tag: String, message: String?, throwable: Throwable)
}
