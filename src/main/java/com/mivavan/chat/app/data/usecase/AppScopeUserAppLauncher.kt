package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.util.AppCoroutineScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Launches user application work on the application coroutine scope.
 */
internal object AppScopeUserAppLauncher : UserAppLauncher {
    /**
     * The block is not tied to the caller's scope. Only the returned Job can cancel or join it.
     */
    override fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        AppCoroutineScope.launch(block = block)
}
