package com.mivavan.chat.app.ui.splash

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance

@Composable
fun SplashRoute() {
    // Colors are read inside SplashTheme, so they come from whichever palette it provides.
    SplashTheme {
        val backgroundColor = RandoChatTheme.colors.coloredBackground
        // System bars follow the splash background; the flag depends on whether that background is light
        SystemBarAppearance(
            backgroundColor,
            backgroundColor.luminance() > 0.5f,
            backgroundColor,
        )
        // This always renders a default SplashUiState.
        SplashScreen(SplashUiState())
    }
}
