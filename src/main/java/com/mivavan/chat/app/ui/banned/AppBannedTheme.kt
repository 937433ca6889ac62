/*
 * Wraps the banned-screen content in RandoChatTheme with the FullscreenColored variant, giving it
 * that variant's fullscreen colours.
 */
package com.mivavan.chat.app.ui.banned

import androidx.compose.runtime.Composable

import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
fun AppBannedTheme(content: @Composable () -> Unit) {
    RandoChatTheme(
        variant = RandoChatThemeVariant.FullscreenColored,
        content = content,
    )
}
