package com.mivavan.chat.app.util

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The application-wide coroutine scope for work that outlives screens. It is never cancelled; a
 * failing job does not cancel the others (SupervisorJob), and its exception goes to
 * AppUtils.logException instead of the thread's handler.
 */
object AppCoroutineScope {
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, error ->
            AppUtils.logException(error)
        }
    )

    /**
     * Starts block in scope on Dispatchers.Default unless context names another dispatcher.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block = block)
}
