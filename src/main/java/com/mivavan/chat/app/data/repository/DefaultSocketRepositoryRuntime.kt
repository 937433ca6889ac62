/*
 * Supplies the socket repository's runtime hooks: launching on the shared app scope, a suspending
 * delay, and whether the app is running, as reported by the application object.
 */
package com.mivavan.chat.app.data.repository

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.util.AppCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal object DefaultSocketRepositoryRuntime : SocketRepositoryRuntime {
    override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return AppCoroutineScope.launch(block = block)
    }

    override suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }

    override fun isAppRunning(): Boolean {
        return MyApplication.isRunning()
    }
}
