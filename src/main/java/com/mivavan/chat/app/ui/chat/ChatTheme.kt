/*
 * Wraps chat screen content in the shared RandoChatTheme with its Chat variant applied.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
fun ChatTheme(content: @Composable () -> Unit) {
    RandoChatTheme(RandoChatThemeVariant.Chat, content)
}
