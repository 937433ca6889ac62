/*
 * Provides the two small composables that the splash layout draws on its colored background: a
 * tinted brand image, and a progress spinner with a status caption. Both use the theme's
 * onColoredBackground color and carry test tags so UI tests can locate them.
 */
package com.mivavan.chat.app.ui.splash

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme

@Composable
fun SplashBrandIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_speech_bubble),
        contentDescription = null,
        modifier = modifier.testTag("splash:brand"),
        colorFilter = ColorFilter.tint(RandoChatTheme.colors.onColoredBackground),
    )
}

/**
 * statusTextRes must be a string resource id; it is resolved during composition, so a bad id fails
 * there.
 */
@Composable
fun SplashLoadingIndicator(
    @StringRes statusTextRes: Int,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(
            modifier = Modifier.testTag("splash:progress"),
            color = RandoChatTheme.colors.onColoredBackground,
        )
        Text(
            text = stringResource(statusTextRes),
            modifier = Modifier.testTag("splash:status_text"),
            color = RandoChatTheme.colors.onColoredBackground,
        )
    }
}
