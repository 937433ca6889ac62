/*
 * Starts session coroutines through launch or launchIo, each returning a Job the caller can
 * cancel.
 */
package com.mivavan.chat.app.data.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface SocketSessionLauncher {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job

    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job
}
