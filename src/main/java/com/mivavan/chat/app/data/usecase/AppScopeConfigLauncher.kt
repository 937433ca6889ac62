package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.util.AppCoroutineScope

/**
 * Launches configuration work on the application coroutine scope.
 */
internal object AppScopeConfigLauncher : ConfigAppLauncher {
    /**
     * No Job is returned, so callers cannot cancel or await this block.
     */
    override fun launch(block: () -> Unit) {
        AppCoroutineScope.launch {
            block()
        }
    }
}
