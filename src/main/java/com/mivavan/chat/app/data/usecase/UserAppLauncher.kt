/*
 * Starts a suspend block in a coroutine scope and returns its Job handle.
 */
package com.mivavan.chat.app.data.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal interface UserAppLauncher {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job
}
