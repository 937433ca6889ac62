/*
 * Two Material 3 alert dialogs for the banned-user screen, both styled with the theme's brand
 * color on their buttons. AppBannedConfirmDialog is a reusable two-button confirmation whose texts
 * and test tags come from the caller; Cancel, back press and an outside tap all go through
 * onDismissRequest. ServerAlertDialog shows a server message with a single OK button and cannot be
 * closed by back press or outside tap.
 */
package com.mivavan.chat.app.ui.banned

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.mivavan.chat.app.ui.common.RandoChatTheme

@Composable
fun AppBannedConfirmDialog(
    tag: String,
    confirmTag: String,
    title: String,
    message: String,
    confirmText: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // The title uses solidActionContent in dark theme and fullscreenBlack otherwise, while the
    // message text keeps the dialog's default color.
    val solidActionContent =
        if (RandoChatTheme.colors.isDark) RandoChatTheme.colors.solidActionContent else RandoChatTheme.colors.fullscreenBlack
    val brand = RandoChatTheme.colors.brand

    // Both buttons share the brand container color, so the confirm and cancel actions are told
    // apart only by label and position.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.testTag(confirmTag),
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) {
                Text(text = confirmText)
            }
        },
        modifier = Modifier.testTag(tag),
        dismissButton = {
            Button(
                onClick = onDismissRequest,
                colors = ButtonDefaults.buttonColors(containerColor = brand)
            ) {
                // Cancel calls the same onDismissRequest as back press and outside taps, so
                // callers handle all ways of backing out in one place.
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = title, color = solidActionContent)
        },
        text = {
            Text(text = message)
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    )
}

@Composable
fun ServerAlertDialog(
    message: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // With back press and outside taps disabled, OK (onConfirm) is the only control in the dialog
    // that closes it; onDismissRequest is still passed to AlertDialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(containerColor = RandoChatTheme.colors.brand)
            ) {
                // The label is the platform's own OK string, so it follows the device locale
                // without an app resource.
                Text(
                    text = stringResource(android.R.string.ok)
                )
            }
        },
        text = {
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        },
        modifier = Modifier.testTag("app_banned:server_alert_dialog"),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
