/*
 * Applies the GIF theme, colours the system bars to match the toolbar, and forwards state and
 * callbacks to SendGifScreen.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance

@Composable
fun SendGifRoute(
    uiState: SendGifUiState,
    onCancel: () -> Unit,
    onSend: () -> Unit,
) {
    SendGifTheme {
        val colors = RandoChatTheme.colors
        SystemBarAppearance(
            colorValue = colors.toolbar,
            isLight = colors.toolbar.luminance() > 0.5f,
        )
        SendGifScreen(
            uiState = uiState,
            onCancel = onCancel,
            onSend = onSend,
            containerColor = colors.toolbar,
            contentColor = colors.onToolbar,
        )
    }
}
