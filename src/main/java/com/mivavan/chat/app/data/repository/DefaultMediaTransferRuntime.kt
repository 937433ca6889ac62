/*
 * Runs media-transfer work on an IO dispatcher. launchIo starts fire-and-forget jobs on the shared
 * app scope, while withIo suspends the caller until a block finishes there and returns its result.
 * Clock and logging calls go straight to the system clock and the Android log.
 */
package com.mivavan.chat.app.data.repository

import android.util.Log
import com.mivavan.chat.app.util.AppCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Any dispatcher can be passed in; by default both launchIo and withIo use Dispatchers.IO.
 */
internal class DefaultMediaTransferRuntime(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : MediaTransferRuntime {
    override fun launchIo(block: suspend CoroutineScope.() -> Unit): Job {
        return AppCoroutineScope.launch(ioDispatcher, block)
    }

    /**
     * Exceptions thrown by the block propagate to the caller of withIo.
     */
    override suspend fun <T> withIo(block: suspend () -> T): T {
        return withContext(ioDispatcher) {
            block()
        }
    }

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
