package com.mivavan.chat.app.ui.profile

import androidx.compose.runtime.Composable
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

/** Wraps edit-profile content in the profile theme variant. **/
@Composable
fun EditProfileTheme(content: @Composable () -> Unit) {
    // Content is passed through unchanged, only inside the Profile variant.
    RandoChatTheme(variant = RandoChatThemeVariant.Profile, content = content)
}
