package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.util.AppCoroutineScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Launches talk background work on the application coroutine scope.
 */
object AppScopeTalkAppLauncher : TalkAppLauncher {
    /**
     * The work runs on AppCoroutineScope, not the caller's scope. Use the returned Job to cancel
     * or join it.
     */
    override fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        AppCoroutineScope.launch(block = block)
}
