/*
 * Wraps SendImageScreen in SendImageTheme and gives the system bars the toolbar color. Light bar
 * styling is chosen only when the toolbar luminance is above 0.5, so white (1.0) is styled light
 * and black (0.0) dark.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance

@Composable
fun SendImageRoute(
  state: SendImageUiState,
  onCancel: () -> Unit,
  onSend: () -> Unit,
  onCrop: () -> Unit,
) {
  SendImageTheme {
    val toolbar = RandoChatTheme.colors.toolbar
    val onToolbar = RandoChatTheme.colors.onToolbar
    SystemBarAppearance(
      colorValue = toolbar,
      isLight = toolbar.luminance() > 0.5f
    )
    SendImageScreen(
      state,
      onCancel,
      onSend,
      onCrop,
      toolbar,
      onToolbar
    )
  }
}
