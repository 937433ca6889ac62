/*
 * Shows a full-screen preview of the image about to be sent, with a top bar for going back and
 * cropping, and a floating send button. It only reads SendImageUiState. Every user action is
 * passed out through the onBack, onCrop and onSend callbacks, so the caller owns the state and the
 * navigation. A notification host is drawn over the Scaffold within one outer box.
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets
import com.mivavan.chat.app.ui.common.UiNotificationHost

// 전송 전 선택한 이미지를 미리 보여 주고 자르기·전송 동작을 제공하는 화면.
// 전송 버튼은 state.canSend 가 true 일 때만 표시된다.
@Composable
fun SendImageScreen(
    state: SendImageUiState,
    onBack: () -> Unit,
    onSend: () -> Unit,
    onCrop: () -> Unit,
    containerColor: Color,
    contentColor: Color
) {
    // The outer Box lets UiNotificationHost sit beside the Scaffold rather than inside its slots.
    // It carries the SCREEN tag so tests can find the whole screen.
    Box(modifier = Modifier.fillMaxSize().testTag(SendImageTestTags.SCREEN)) {
        Scaffold(
            topBar = {
                RandoChatTopAppBar(
                    title = stringResource(R.string.send_image),
                    onNavigate = onBack,
                    containerColor = containerColor,
                    contentColor = contentColor,
                    actions = {
                        IconButton(
                            onClick = onCrop,
                            modifier = Modifier.testTag(SendImageTestTags.CROP_BUTTON)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_crop),
                                contentDescription = stringResource(R.string.action_settings),
                                tint = contentColor
                            )
                        }
                    }
                )
            },
            floatingActionButton = {
                if (state.canSend) {
                    // This button is drawn only when canSend is true. canSend defaults to whether
                    // previewUri is non-null, but a caller may set it on its own, for example
                    // false while a preview is still shown. In that case the image appears with no
                    // way to send it.
                    FloatingActionButton(
                        onClick = onSend,
                        modifier = Modifier
                            .safeDrawingHorizontalPadding()
                            .testTag(SendImageTestTags.SEND_BUTTON),
                        containerColor = RandoChatTheme.colors.accent,
                        contentColor = RandoChatTheme.colors.onAccent
                    ) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null)
                    }
                }
            },
            contentWindowInsets = verticalSafeDrawingWindowInsets(),
            content = { padding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
                        .background(MaterialTheme.colorScheme.background, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Box(modifier = Modifier.fillMaxSize().safeDrawingHorizontalPadding()) {
                        // When previewUri is null, an empty box tagged EMPTY_PREVIEW is drawn so
                        // tests can tell the no-image state apart. Otherwise SendImagePreview
                        // renders the URI.
                        val previewUri = state.previewUri
                        if (previewUri == null) {
                            Box(modifier = Modifier.fillMaxSize().testTag(SendImageTestTags.EMPTY_PREVIEW))
                        } else {
                            SendImagePreview(previewUri)
                        }
                    }
                }
            }
        )
        // Because it comes after the Scaffold in the same Box, Compose draws it on top of the
        // screen content, so notifications overlay the preview and buttons.
        UiNotificationHost(withStatusBarOffset = true)
    }
}
