/*
 * Supplies icon composables for the chat screen, each pairing a drawable or Material vector with a
 * string-resource content description.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R

@Composable
fun retryIconWithSize() {
    // Modifier.size fixes the icon at 18 dp whatever the drawable's intrinsic size;
    // retryIconWithSizeAlt draws the same icon at the same size, so both must be changed together
    // to stay alike.
    Icon(painterResource(R.drawable.ic_cached_white), stringResource(R.string.btn_retry), modifier = Modifier.size(18.dp))
}

@Composable
fun retryIconWithSizeAlt() {
    Icon(painterResource(R.drawable.ic_cached_white), stringResource(R.string.btn_retry), modifier = Modifier.size(18.dp))
}

@Composable
fun scrollToTopIcon() {
    Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.cd_scroll_to_top))
}

@Composable
fun sendIcon() {
    Icon(painterResource(R.drawable.ic_send_white), stringResource(R.string.send))
}
