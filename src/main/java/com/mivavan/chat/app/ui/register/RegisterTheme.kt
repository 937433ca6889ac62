package com.mivavan.chat.app.ui.register

import androidx.compose.runtime.Composable

import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

/**
 * Wraps the register screen in the full-screen colored variant of the shared theme.
 */
@Composable
fun RegisterTheme(content: @Composable () -> Unit) {
    RandoChatTheme(
        variant = RandoChatThemeVariant.FullscreenColored,
        content = content,
    )
}
