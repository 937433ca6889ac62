/*
 * Applies the MediaSend variant of RandoChatTheme and places content on a Surface filled with the
 * background color. The Surface is nested inside the theme, so its MaterialTheme lookup happens
 * within that theme's scope.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
fun SendImageTheme(content: @Composable () -> Unit) {
    RandoChatTheme(variant = RandoChatThemeVariant.MediaSend) {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = content
        )
    }
}
