/*
 * Lays out the viewer: a top bar with back navigation and an optional share action, a zoomable
 * image, and overlays picked from the load state. The image composes whatever the state says, and
 * its load callbacks are handed straight to the caller. The spinner and the error column are drawn
 * after the image in the same Box, so they sit on top of it. Each element carries a test tag from
 * SingleTouchImageTestTags.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets

@Composable
internal fun SingleTouchImageScreen(
    state: SingleTouchImageUiState,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onImageLoad: (Boolean, Boolean) -> Unit,
    containerColor: Color,
) {
    // The Scaffold takes only the vertical safe-drawing insets, and the content Box below applies
    // just its top and bottom padding.
    Scaffold(
        modifier = Modifier.testTag(SingleTouchImageTestTags.SCREEN),
        topBar = {
            RandoChatTopAppBar(
                title = "",
                onNavigate = onBack,
                containerColor = RandoChatTheme.colors.toolbar,
                contentColor = RandoChatTheme.colors.onToolbar,
                navigationLabel = stringResource(R.string.navigation_back),
                actions = {
                    if (state.canShare) {
                        // Composed only when state.canShare is true, so the share action and its
                        // test tag are absent otherwise.
                        IconButton(
                            onClick = onShare,
                            modifier = Modifier.testTag(SingleTouchImageTestTags.SHARE_BUTTON),
                        ) {
                            Icon(
                                painter =
                                    painterResource(id = R.drawable.share_icon_ic),
                                contentDescription = stringResource(R.string.share),
                            )
                        }
                    }
                },
            )
        },
        containerColor = containerColor,
        contentWindowInsets = verticalSafeDrawingWindowInsets(),
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding(),
                )
                .background(color = containerColor, shape = RectangleShape),
        ) {
            // The horizontal safe-drawing padding applies only to this inner Box, so the image
            // keeps clear of side cutouts while the outer Box's background still fills the full
            // width.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .safeDrawingHorizontalPadding(),
            ) {
                // The image is always composed, even in Error, and its onStateChange reports go to
                // the caller unchanged, as (loading, error) in the order the route reads them.
                ZoomableImage(
                    model = state.imageSource,
                    modifier = Modifier.fillMaxSize(),
                    onStateChange = onImageLoad,
                )
            }

            // Shown only in Loading, centered at 48dp over the image, so Loaded and Error both
            // hide it.
            if (state.loadState is SingleTouchImageLoadState.Loading) CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(48.dp)
                    .testTag(SingleTouchImageTestTags.LOADING),
                color = MaterialTheme.colorScheme.onPrimary,
            )

            // The let binding gives a local value that smart-casts to Error, so message can be
            // read below.
            state.loadState.let { loadState ->
                if (loadState is SingleTouchImageLoadState.Error) {
                    // The column fills the Box, and spacedBy with Alignment.Bottom stacks its
                    // children at the bottom edge inside the 24dp padding.
                    Column(
                        modifier = Modifier
                            .fillMaxSize(1f)
                            .align(Alignment.BottomCenter)
                            .padding(24.dp)
                            .testTag(SingleTouchImageTestTags.ERROR),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = loadState.message,
                            color = MaterialTheme.colorScheme.onPrimary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        )
                    }
                }
            }
        }
    }
}
