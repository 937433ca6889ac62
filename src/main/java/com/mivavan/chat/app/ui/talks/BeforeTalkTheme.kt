/*
 * Wraps any content in RandoChatTheme with the Default variant fixed, so callers cannot choose
 * another variant.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
fun BeforeTalkTheme(content: @Composable () -> Unit) {
    RandoChatTheme(
        variant = RandoChatThemeVariant.Default,
        content = content,
    )
}
