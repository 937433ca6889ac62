/*
 * Wraps content in RandoChatTheme's MediaSend variant, then in a Surface filled with
 * MaterialTheme's background colour as read inside that theme, so every send screen shares one
 * backdrop.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
fun SendGifTheme(
    content: @Composable () -> Unit,
) {
    RandoChatTheme(
        variant = RandoChatThemeVariant.MediaSend,
    ) {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = content,
        )
    }
}
