/*
 * Draws a share icon with a localized accessibility description, meant for a toolbar.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme

@Composable
internal fun shareIconContent() {
    Icon(
        imageVector = Icons.Filled.Share,
        contentDescription = stringResource(id = R.string.action_share),
        tint = RandoChatTheme.colors.onToolbar
    )
}
