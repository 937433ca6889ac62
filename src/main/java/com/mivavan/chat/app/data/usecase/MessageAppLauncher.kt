/*
 * Abstraction for starting coroutines. Each call returns a Job the caller can cancel, and there is
 * a separate entry point named for IO work.
 */
package com.mivavan.chat.app.data.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface MessageAppLauncher {
  fun launch(block: suspend CoroutineScope.() -> Unit): Job

  fun launchIo(block: suspend CoroutineScope.() -> Unit): Job
}
