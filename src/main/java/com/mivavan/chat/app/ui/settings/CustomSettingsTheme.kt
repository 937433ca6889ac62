/*
 * Wraps content in RandoChatTheme with the Default variant, fixing one theme for settings
 * composables.
 */
package com.mivavan.chat.app.ui.settings

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
fun CustomSettingsTheme(content: @Composable () -> Unit) {
    RandoChatTheme(variant = RandoChatThemeVariant.Default, content = content)
}
