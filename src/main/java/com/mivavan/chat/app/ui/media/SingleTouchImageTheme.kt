/*
 * Wraps viewer content in the app theme's FullscreenBlack variant, so the screen's colors come
 * from that variant and not the default one.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
internal fun SingleTouchImageTheme(content: @Composable () -> Unit) {
    RandoChatTheme(
        themeVariant = RandoChatThemeVariant.FullscreenBlack,
        content = content,
    )
}
