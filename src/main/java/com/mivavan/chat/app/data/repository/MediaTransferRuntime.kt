/*
 * Gathers coroutine launching, switching to IO, the clock and logging for media transfers behind
 * one interface.
 */
package com.mivavan.chat.app.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal interface MediaTransferRuntime {
    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job
    suspend fun <T> withIo(block: suspend () -> T): T
    fun currentTimeMillis(): Long
    fun logDebug(tag: String, message: String)
    /**
     * throwable defaults to null, so errors can be logged without an exception.
     */
    fun logError(tag: String, message: String, throwable: Throwable? = null)
}
