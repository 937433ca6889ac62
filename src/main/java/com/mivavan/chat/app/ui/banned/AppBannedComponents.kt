/*
 * Draws the screen shown to a banned user and a full-screen progress view that shares its colors.
 * AppBannedContent only renders fields of BannedContentState and hands every tap to one of three
 * callbacks, so it keeps no state beyond its scroll position. The page stacks an icon, the
 * headline, an optional reason, a support panel with the user id and a copy button, an explanatory
 * note, and logout and delete buttons. FullscreenProgress shows a spinner with a message. Test
 * tags prefixed "app_banned:" mark the headline, the support panel, each action and the progress
 * view.
 */
package com.mivavan.chat.app.ui.banned

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme

/**
 * Renders state as it is and returns no result; onCopy, onLogout and onDelete run only when their
 * buttons are clicked, and whatever they do (copying, logging out, deleting) happens in the
 * caller.
 */
@Composable
fun AppBannedContent(
    state: BannedContentState,
    onCopy: () -> Unit,
    onLogout: () -> Unit,
    onDelete: () -> Unit,
) {
    // A single foreground color is used for all text, icon and outlines; the buttons invert it,
    // using it as fill and coloredBackground as label color, so labels stay readable on the filled
    // buttons.
    val content = RandoChatTheme.colors.onColoredBackground
    // BoxWithConstraints is needed for maxHeight, which the column below uses as its minimum
    // height.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(RandoChatTheme.colors.coloredBackground, RectangleShape)
    ) {
        val scroll = rememberScrollState()
        // heightIn(min = maxHeight) makes the column at least as tall as the screen, while
        // verticalScroll lets it grow taller and scroll when the text does not fit.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .heightIn(min = maxHeight)
                .padding(horizontal = 24.dp, vertical = 32.dp)
                .verticalScroll(scroll),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is marked decorative with a null description, so accessibility tools read
            // only the headline and text around it.
            Icon(
                imageVector = Icons.Filled.Block,
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                tint = content,
            )
            Spacer(Modifier.size(16.dp))
            Text(
                text = state.headline,
                color = content,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.testTag("app_banned:banned_message"),
            )
            // The reason line is skipped for both null and empty strings, so no blank gap is left
            // between the headline and the panel.
            if (!state.reason.isNullOrEmpty()) {
                Text(
                    text = state.reason,
                    color = content,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.size(24.dp))

            // Support panel
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = content.copy(alpha = 0.08f),
                border = BorderStroke(1.dp, content.copy(alpha = 0.2f)),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("app_banned:support_panel"),
            ) {
                // Children are spaced 12.dp apart, so a missing supportCopy shifts the id up
                // rather than leaving space.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only the support text is optional; the user id and copy button are always
                    // shown.
                    if (!state.supportCopy.isNullOrEmpty()) {
                        Text(
                            text = state.supportCopy,
                            color = content.copy(alpha = 0.85f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // The id is shown in monospace as given; onCopy receives no argument, so the
                    // caller must supply the id to copy on its own.
                    Text(
                        text = state.userId,
                        color = content,
                        fontFamily = FontFamily.Monospace,
                        textAlign = TextAlign.Center,
                    )

                    Button(
                        onClick = onCopy,
                        modifier = Modifier.testTag("app_banned:copy_action"),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = content,
                        ),
                    ) {
                        Text(
                            text = stringResource(R.string.copy_id_button),
                            color = RandoChatTheme.colors.coloredBackground,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            Spacer(Modifier.size(24.dp))
            // The explicit 18.sp overrides the size from bodySmall while keeping its other style
            // settings.
            Text(
                text = stringResource(R.string.banned_until_deactivate_content),
                color = content,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
            )

            Spacer(Modifier.size(8.dp))
            // Neither button has a weight, so each is as wide as its label and the two are spaced
            // 12.dp apart from the start of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Button(
                    onClick = onLogout,
                    modifier = Modifier.testTag("app_banned:logout_action"),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = content,
                    ),

                    ) {
                    Text(
                        text = stringResource(R.string.logout_settings),
                        style = MaterialTheme.typography.bodyMedium,
                        color = RandoChatTheme.colors.coloredBackground
                    )
                }
                Button(
                    onClick = onDelete,
                    modifier = Modifier.testTag("app_banned:delete_action"),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = content,
                    ),
                ) {
                    Text(
                        text = stringResource(R.string.delete_account_settings),
                        color = RandoChatTheme.colors.coloredBackground,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

        }
    }
}

/**
 * Fills the whole screen with the same colored background as the banned page, so switching between
 * the two does not flash a different color.
 */
@Composable
fun FullscreenProgress(text: String?) {
    val content = RandoChatTheme.colors.onColoredBackground
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .testTag("app_banned:progress"),
        color = RandoChatTheme.colors.coloredBackground,
    ) {
        // Arrangement.Top puts the spinner at the top of the padded area rather than centering it
        // vertically.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            CircularProgressIndicator(color = content)
            Spacer(Modifier.size(12.dp))
            // Falls back to the generic loading label when no message is given
            Text(text = text ?: stringResource(R.string.loading), color = content)
        }
    }
}
