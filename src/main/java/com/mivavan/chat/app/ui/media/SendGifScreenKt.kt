/*
 * Draws the white send icon for the GIF screen; its accessibility label reuses the send_image
 * string rather than a GIF-specific one.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R

@Composable
internal fun sendGifIconContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_send_white),
        contentDescription = stringResource(id = R.string.send_image)
    )
}
