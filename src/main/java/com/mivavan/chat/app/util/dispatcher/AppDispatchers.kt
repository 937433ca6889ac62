package com.mivavan.chat.app.util.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers ViewModels and coordinators switch to, passed in so tests can replace them.
 */
interface AppDispatchers {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
}
