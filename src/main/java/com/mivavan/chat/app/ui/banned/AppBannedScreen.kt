/*
 * Renders the banned-account screen from an AppBannedUiState, picking one main view plus an
 * optional server alert on top. The logout and delete buttons only open local confirmation
 * dialogs. The caller's onLogoutConfirm or onDeleteConfirm runs only after the user confirms, and
 * each dialog hides itself before calling out. Retry and dismiss on the server alert go straight
 * to the caller, which owns the alert's state.
 */
package com.mivavan.chat.app.ui.banned

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.UiNotificationHost

@Composable
fun AppBannedScreen(
    state: AppBannedUiState,
    onCopy: () -> Unit,
    onLogoutConfirm: () -> Unit,
    onDeleteConfirm: () -> Unit,
    onServerAlertDismiss: () -> Unit,
    onServerAlertRetry: () -> Unit,
) {
    // Dialog visibility is held only in composition, not in AppBannedUiState, so the caller never
    // sees an open dialog and the flags reset whenever this composable leaves composition.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showLogoutDialog by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag(AppBannedTestTags.SCREEN),
        contentAlignment = Alignment.TopStart,
    ) {
        // A progress message wins over banned content; for example, with both set only the
        // progress view shows, and with neither set a progress view with no text is shown.
        when {
            state.progressMessage != null -> FullscreenProgress(state.progressMessage)
            state.bannedContent != null -> AppBannedContent(
                state = state.bannedContent,
                onCopy = onCopy,
                onLogout = { showLogoutDialog = true },
                onDelete = { showDeleteDialog = true },
            )
            else -> FullscreenProgress(text = null)
        }
        // Last child of the Box, so notifications draw above whichever branch is showing.
        UiNotificationHost()
    }
    // Drawn outside the when, so the alert can cover either progress or content; it stays until
    // the caller sets serverAlertMessage to null.
    state.serverAlertMessage?.let { message ->
        ServerAlertDialog(
            message = message,
            onDismissRequest = onServerAlertDismiss,
            onConfirm = onServerAlertRetry,
        )
    }
    // The flag is cleared before onDeleteConfirm runs, so the dialog closes even if the screen
    // stays composed while the caller works.
    if (showDeleteDialog) {
        AppBannedConfirmDialog(
            tag = AppBannedTestTags.DELETE_DIALOG,
            confirmTag = AppBannedTestTags.DELETE_CONFIRM,
            title = stringResource(R.string.delete_account_settings),
            message = stringResource(R.string.delete_account_desc_settings),
            confirmText = stringResource(R.string.delete_account_settings),
            onDismissRequest = { showDeleteDialog = false },
            onConfirm = {
                showDeleteDialog = false
                onDeleteConfirm()
            },
        )
    }
    if (showLogoutDialog) {
        AppBannedConfirmDialog(
            tag = AppBannedTestTags.LOGOUT_DIALOG,
            confirmTag = AppBannedTestTags.LOGOUT_CONFIRM,
            title = stringResource(R.string.logout_settings),
            message = stringResource(R.string.logout_desc_settings),
            confirmText = stringResource(R.string.logout_settings),
            onDismissRequest = { showLogoutDialog = false },
            onConfirm = {
                showLogoutDialog = false
                onLogoutConfirm()
            },
        )
    }
}
