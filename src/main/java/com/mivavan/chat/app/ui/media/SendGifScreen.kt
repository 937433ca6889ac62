/*
 * Lays out the send screen as a Scaffold. The top bar's navigation action runs onCancel. A send
 * button appears only when uiState.canSend is true. The body shows the preview for uiState.gifUri,
 * or an empty tagged box when it is null. Insets are split: the Scaffold supplies vertical
 * safe-drawing insets as padding, and horizontal safe-drawing padding is added separately to the
 * button and the inner box.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets

@Composable
fun SendGifScreen(
    uiState: SendGifUiState,
    onCancel: () -> Unit,
    onSend: () -> Unit,
    containerColor: Color,
    contentColor: Color,
) {
    // The screen's own background is painted inside the content Box, not by the Scaffold.
    Scaffold(
        modifier = Modifier.testTag(SendGifTestTags.SCREEN),
        topBar = {
            RandoChatTopAppBar(
                title = stringResource(R.string.send_image),
                onNavigate = onCancel,
                containerColor = containerColor,
                contentColor = contentColor,
            )
        },
        floatingActionButton = {
            if (uiState.canSend) {
                // Horizontal safe-drawing padding keeps the button clear of side cutouts, because
                // the Scaffold insets here are vertical only.
                FloatingActionButton(
                    onClick = onSend,
                    modifier = Modifier
                        .safeDrawingHorizontalPadding()
                        .testTag(SendGifTestTags.SEND_BUTTON),
                    containerColor = RandoChatTheme.colors.accent,
                    contentColor = RandoChatTheme.colors.onAccent,
                ) {
                    // With a null contentDescription, accessibility services read no label for
                    // this icon.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Send,
                        contentDescription = null,
                    )
                }
            }
        },
        contentWindowInsets = verticalSafeDrawingWindowInsets()
    ) { values ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = values.calculateTopPadding(), bottom = values.calculateBottomPadding())
                .background(MaterialTheme.colorScheme.background, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            // This inner box adds the horizontal insets that the outer box leaves out, and it
            // aligns content to the top-start.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .safeDrawingHorizontalPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The Uri is copied into a local val so the null check smart-casts it for
                // SendGifPreview.
                val gifUri = uiState.gifUri
                if (gifUri == null) {
                    // This placeholder fills the space and carries EMPTY_PREVIEW, so the null
                    // state can be found by its tag.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(SendGifTestTags.EMPTY_PREVIEW),
                    )
                    // The labelled return ends the Box content, so SendGifPreview is not composed.
                    return@Box
                }

                SendGifPreview(uri = gifUri)
            }
        }
    }
}
