package com.mivavan.chat.app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

@Composable
fun moreOptionsIcon() {
    // Tinted onSurface at 0.8 alpha, so it reads slightly dimmer than full-strength text on the
    // same surface.
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = stringResource(R.string.more_options),
        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
    )
}

/**
 * Each label is a separate composable so it can be passed wherever a content slot is expected.
 */
@Composable
fun deleteChatText() { Text(stringResource(R.string.action_delete_chat)) }

@Composable
fun reportProfileText() { Text(stringResource(R.string.report_profile)) }
