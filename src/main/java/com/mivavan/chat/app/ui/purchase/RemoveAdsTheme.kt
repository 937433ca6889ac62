package com.mivavan.chat.app.ui.purchase

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

/** Remove Ads screen uses the Default theme variant. */
@Composable
fun RemoveAdsTheme(content: @Composable () -> Unit) {
    // Pinned to Default, so this screen never follows another theme variant.
    RandoChatTheme(
        requestedVariant = RandoChatThemeVariant.Default,
        content = content,
    )
}
