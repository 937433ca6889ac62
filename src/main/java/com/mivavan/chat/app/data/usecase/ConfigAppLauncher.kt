package com.mivavan.chat.app.data.usecase

/**
 * Runs config work off the caller's thread.
 */
internal interface ConfigAppLauncher {

    /**
     * Returns at once; the block runs later and its outcome is not reported.
     */
    fun launch(block: () -> Unit)
}
