/*
 * Reusable Compose alert dialogs and text pieces, all tinted with the theme's brand colour for
 * buttons and the colour scheme's surface colours for text. AppMessageDialog shows one message
 * with a single acknowledge button. PermissionSettingsDialog offers a settings or cancel choice
 * for a missing permission. The small helper composables below them only render single labels or
 * texts from string resources, for callers that assemble their own dialogs.
 */
package com.mivavan.chat.app.ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.mivavan.chat.app.R

/**
 * Shows a one-button message dialog; when titleRes is null the title slot gets a null lambda, so
 * AlertDialog draws no title area at all.
 */
@Composable
fun AppMessageDialog(
    @StringRes messageRes: Int,
    onConfirm: () -> Unit,
    @StringRes titleRes: Int? = null,
    @StringRes buttonRes: Int = R.string.btn_ok,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true
) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = {
            if (dismissOnBackPress || dismissOnClickOutside) {
                // Back press or outside tap is handled as confirmation, so callers get one
                // callback for every way the dialog closes; with both flags false the properties
                // block those gestures and this branch never calls back.
                onConfirm()
            }
        },
        confirmButton = {
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) {
                Text(stringResource(buttonRes))
            }
        },
        title = titleRes?.let {
            { Text(stringResource(it), color = MaterialTheme.colorScheme.onSurface) }
        },
        text = {
            Text(
                text = stringResource(messageRes),
                color = MaterialTheme.colorScheme.onSurface
            )
        },
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    )
}

/**
 * Two-button prompt whose back press and outside tap go to onDismiss, the same callback as the
 * Cancel button, so callers only handle two outcomes.
 */
@Composable
fun PermissionSettingsDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) {
                Text(stringResource(R.string.action_settings))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = {
            Text(
                text = stringResource(R.string.permission_required),
                color = MaterialTheme.colorScheme.onSurface
            )
        },
        text = {
            Text(
                text = stringResource(R.string.permission_required_settings_body),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    )
}

/**
 * Label helpers for callers building their own rows; this one reads the platform android.R cancel
 * string, whereas PermissionSettingsDialog uses the app's own R.string.cancel.
 */
@Composable
fun cancelLabel(scope: RowScope) {
    Text(stringResource(android.R.string.cancel))
}

@Composable
fun actionSettingsLabel(scope: RowScope) {
    Text(stringResource(R.string.action_settings))
}

@Composable
fun permissionRequiredText() {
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
