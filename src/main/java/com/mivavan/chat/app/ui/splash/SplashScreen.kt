/*
 * Lays out the splash content in a single top-aligned column: the brand icon, a bold welcome line
 * and two centered lines of text, followed by a spinner with status text while loading. Colors
 * come from the theme so the content matches its colored background. The only input is the
 * SplashUiState, whose isLoading flag and statusTextRes decide the lower part.
 */
package com.mivavan.chat.app.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme

@Composable
fun SplashScreen(state: SplashUiState) {
    val backgroundColor = RandoChatTheme.colors.coloredBackground
    val content = RandoChatTheme.colors.onColoredBackground
    // The background is applied before the padding, so the color fills the whole screen, including
    // the 8 dp side margins.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(backgroundColor, RectangleShape)
                .padding(horizontal = 8.dp)
                .widthIn(max = 320.dp)
                .testTag("splash:screen"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SplashBrandIcon(modifier = Modifier.size(70.dp))
        Spacer(Modifier.size(16.dp))
        // Each text fills the width, so TextAlign.Center centers it across the column rather than
        // only within its own measured text.
        Text(
            text = stringResource(R.string.register_welcome),
            modifier = Modifier.fillMaxWidth(),
            color = content,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.register_line1),
            modifier = Modifier.fillMaxWidth(),
            color = content,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = stringResource(R.string.register_line2),
            modifier = Modifier.fillMaxWidth(),
            color = content,
            textAlign = TextAlign.Center,
        )
        // The 56 dp gap sits inside the check, so when not loading nothing trails the last line of
        // text.
        if (state.isLoading) {
            Spacer(Modifier.size(56.dp))
            SplashLoadingIndicator(
                statusTextRes = state.statusTextRes,
            )
        }
    }
}
