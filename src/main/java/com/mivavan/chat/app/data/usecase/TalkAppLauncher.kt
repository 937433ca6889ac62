/*
 * A single-method interface, so a lambda can supply it; it returns the started Job.
 */
package com.mivavan.chat.app.data.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun interface TalkAppLauncher {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job
}
