package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivavan.chat.app.R

/**
 * The RowScope receivers in this file tie these labels to row content such as dialog button slots,
 * and the receiver itself is not read.
 */
@Composable
private fun RowScope.cancelButtonText() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun forceUpdateTitle() {
    // The explicit onSurface colour overrides the content colour the enclosing container would
    // otherwise supply.
    Text(text = stringResource(R.string.force_update_title), color = MaterialTheme.colorScheme.onSurface)
}

/**
 * The spinner has no progress value, so it animates indefinitely until this composable leaves the
 * composition.
 */
@Composable
private fun pleaseWaitIndicator() {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 24.dp keeps the spinner about one text line tall, and the row centres both
        // vertically with a 16.dp gap.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
        )
        Text(text = stringResource(R.string.please_wait))
    }
}

@Composable
private fun RowScope.deleteChatButton() {
    Text(text = stringResource(R.string.action_delete_chat))
}

@Composable
private fun RowScope.blockButton() {
    Text(text = stringResource(R.string.action_block))
}

@Composable
private fun RowScope.enableButton() {
    Text(text = stringResource(R.string.btn_enable))
}

/**
 * Several RowScope labels in this file render the same btn_cancel text, so changing that string
 * changes all of them.
 */
@Composable
private fun RowScope.cancelButtonDialog() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun unblockConfirmMessage() {
    Text(text = stringResource(R.string.unblock_confirm_message))
}

@Composable
private fun searchBlockedTitle() {
    Text(text = stringResource(R.string.search_blocked_title))
}

/**
 * titleMedium comes from the theme, unlike the fixed sizing in deleteChatHeading.
 */
@Composable
private fun searchingTitle() {
    Text(
        text = stringResource(R.string.searching_title),
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
private fun RowScope.okButton() {
    Text(text = stringResource(R.string.btn_ok))
}

@Composable
private fun notificationSettingTitle() {
    Text(text = stringResource(R.string.notification_setting_dialog_title), color = MaterialTheme.colorScheme.onSurface)
}

@Composable
private fun notificationSettingDesc() {
    Text(text = stringResource(R.string.notification_setting_dialog_desc), color = MaterialTheme.colorScheme.onSurface)
}

/**
 * Emits nothing, so it fits a slot that requires composable content when nothing should be drawn.
 */
@Composable
private fun emptyContent() {
}

@Composable
private fun RowScope.notificationCancelButton() {
    Text(text = stringResource(R.string.notification_setting_dialog_cancel))
}

@Composable
private fun RowScope.dismissButton() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun pleaseUpdateText() {
    Text(text = stringResource(R.string.please_update), color = MaterialTheme.colorScheme.onSurface)
}

@Composable
private fun deleteChatHeading() {
    // A fixed 20.sp and bold weight are used instead of a typography style, so theme type changes
    // do not reach this heading.
    Text(
        text = stringResource(R.string.delete_chat),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun blockTitle() {
    Text(text = stringResource(R.string.block_title))
}

@Composable
private fun RowScope.confirmButton() {
    Text(text = stringResource(R.string.btn_ok))
}

@Composable
private fun RowScope.notificationOkButton() {
    // The notification dialog buttons use their own strings, not btn_ok and btn_cancel.
    Text(text = stringResource(R.string.notification_setting_dialog_ok))
}

@Composable
private fun RowScope.cancelLabel() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun ageRangeTitle() {
    Text(
        text = stringResource(R.string.age_range),
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
private fun showMeTitleEnable() {
    Text(text = stringResource(R.string.discovery_show_me_title_enable), color = MaterialTheme.colorScheme.onSurface)
}

@Composable
private fun blockDescription() {
    Text(text = stringResource(R.string.block_desc))
}

@Composable
private fun unblockLabel() {
    Text(text = stringResource(R.string.action_unblock))
}

@Composable
private fun RowScope.deleteButton() {
    Text(text = stringResource(R.string.delete))
}

@Composable
private fun noResultSearchText() {
    Text(text = stringResource(R.string.no_result_search))
}

@Composable
private fun RowScope.cancelDialogButton() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun RowScope.cancelTextButton() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun searchLabel() {
    Text(text = stringResource(R.string.search), color = MaterialTheme.colorScheme.onSurface)
}

@Composable
private fun RowScope.androidOkButton() {
    // Uses the platform's own ok string, localised by the system, rather than the app's btn_ok.
    Text(text = stringResource(android.R.string.ok))
}

@Composable
private fun deleteChatMessage() {
    Text(text = stringResource(R.string.delete_chat_message))
}

@Composable
private fun RowScope.unblockButton() {
    Text(text = stringResource(R.string.action_unblock))
}

@Composable
private fun RowScope.updateButton() {
    Text(text = stringResource(R.string.btn_update))
}

@Composable
private fun noResultSearchTitle() {
    Text(text = stringResource(R.string.no_result_search_title))
}

@Composable
private fun RowScope.okTextButton() {
    Text(text = stringResource(R.string.btn_ok))
}

@Composable
private fun serverAlertTitle() {
    Text(text = stringResource(R.string.server_alert_title))
}

@Composable
private fun deleteChatLabel() {
    Text(text = stringResource(R.string.delete_chat))
}

@Composable
private fun RowScope.cancelActionButton() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun RowScope.cancelRowButton() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun RowScope.okRowButton() {
    Text(text = stringResource(R.string.btn_ok))
}

@Composable
private fun searchingLabel() {
    // Same string as searchingTitle but without its titleMedium style.
    Text(text = stringResource(R.string.searching_title))
}
