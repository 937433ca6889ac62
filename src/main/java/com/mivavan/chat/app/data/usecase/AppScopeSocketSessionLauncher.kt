package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.util.AppCoroutineScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Launches socket session work on the application coroutine scope, so it outlives the screen
 * that caused it.
 */
internal object AppScopeSocketSessionLauncher : SocketSessionLauncher {
    override fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        AppCoroutineScope.launch(block = block)

    override fun launchIo(block: suspend CoroutineScope.() -> Unit): Job =
        AppCoroutineScope.launch(Dispatchers.IO, block)
}
