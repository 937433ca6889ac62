package com.mivavan.chat.app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

/**
 * The unused RowScope parameter lets a reference to this function fill a RowScope content slot,
 * such as a button's content.
 */
@Composable
fun cancelLabel(scope: RowScope) {
    // Uses the platform's built-in cancel string, so no app string resource is needed.
    Text(stringResource(android.R.string.cancel))
}

@Composable
fun actionSettingsLabel(scope: RowScope) {
    Text(stringResource(R.string.action_settings))
}

@Composable
fun permissionRequiredText() {
    // The onSurface color is set explicitly rather than left to the surrounding content color.
    Text(
        text = stringResource(R.string.permission_required_title),
        color = MaterialTheme.colorScheme.onSurface
    )
}

@Composable
fun permissionSettingsText() {
    Text(
        text = stringResource(R.string.permission_required_settings),
        color = MaterialTheme.colorScheme.onSurface
    )
}
