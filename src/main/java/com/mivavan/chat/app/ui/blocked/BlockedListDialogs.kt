/*
 * Holds the confirmation step between tapping a row's unblock button and the actual removal. The
 * dialog keeps no state, so the caller decides when to show it and hides it through the callbacks.
 * Its test tags let UI tests find the dialog and both buttons.
 */
package com.mivavan.chat.app.ui.blocked

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme

/**
 * Asks before unblocking. Cancel, back and an outside tap call [onDismiss]; only the confirm
 * button calls [onConfirm].
 */
@Composable
fun ConfirmUnblockDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The confirm action is a filled button in the brand colour and cancel is a plain text button,
    // so the unblocking choice stands out.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag(BlockedListTestTags.CONFIRM_DIALOG),
        title = { Text(stringResource(R.string.unblock_title)) },
        text = { Text(stringResource(R.string.unblock_confirm_message)) },
        confirmButton = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.testTag(BlockedListTestTags.CONFIRM_BUTTON),
                colors = ButtonDefaults.buttonColors(containerColor = RandoChatTheme.colors.brand),
            ) {
                // The label reuses the row button's unblock string, so the user confirms the same
                // action they tapped.
                Text(stringResource(R.string.action_unblock))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.testTag(BlockedListTestTags.CANCEL_BUTTON),
            ) {
                Text(stringResource(R.string.btn_cancel))
            }
        },
    )
}
