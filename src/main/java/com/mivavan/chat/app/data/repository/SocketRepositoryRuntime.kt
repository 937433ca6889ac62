package com.mivavan.chat.app.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Coroutine launching, delays and the app-running check SocketRepositoryImpl uses.
 */
interface SocketRepositoryRuntime {
    /**
     * Starts block outside the caller's scope and returns its job.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job

    suspend fun delay(millis: Long)

    /**
     * True while the app is in the foreground.
     */
    fun isAppRunning(): Boolean
}
