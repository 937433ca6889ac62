package com.mivavan.chat.app.ui.splash

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

/**
 * Wraps the splash in the full-screen colored variant of the shared theme.
 */
@Composable
fun SplashTheme(content: @Composable () -> Unit) {
    RandoChatTheme(
        variant = RandoChatThemeVariant.FullscreenColored,
        content = content,
    )
}
