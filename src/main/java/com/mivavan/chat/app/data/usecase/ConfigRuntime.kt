package com.mivavan.chat.app.data.usecase

/**
 * The clock the config use case reads.
 */
internal interface ConfigRuntime {

    fun currentTimeMillis(): Long
}
