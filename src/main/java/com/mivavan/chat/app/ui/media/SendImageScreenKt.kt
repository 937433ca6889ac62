/*
 * Draws the white send icon used as the image screen's send action, labelled with the send_image
 * string for accessibility.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R

@Composable
internal fun sendIconContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_send_white),
        contentDescription = stringResource(id = R.string.send_image)
    )
}
