/*
 * Wraps file share content in RandoChatTheme using its Default variant.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
fun FileShareTheme(content: @Composable () -> Unit) {
    RandoChatTheme(RandoChatThemeVariant.Default, content)
}
