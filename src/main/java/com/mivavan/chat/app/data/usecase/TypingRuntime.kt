package com.mivavan.chat.app.data.usecase

/**
 * Clock and foreground state for the typing rules.
 */
internal interface TypingRuntime {
    fun currentTimeMillis(): Long

    /**
     * True while an activity of the app is in front; read anew on every access.
     */
    val isAppRunning: Boolean
}
