/*
 * Provides the text pieces used to build chat dialogs: titles and bodies as plain composables, and
 * button labels as RowScope extensions. Each resolves one string resource and emits a single Text,
 * leaving the button, its click action and the dialog itself to the caller.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

@Composable
fun cleanMessagesDialogText() {
    Text(stringResource(R.string.clean_messages))
}

/**
 * Being a RowScope extension, this and the other button labels can only be called where a RowScope
 * receiver is in scope, such as a Material3 button's content lambda.
 */
@Composable
fun RowScope.okDialogButton() {
    Text(stringResource(R.string.btn_ok))
}

@Composable
fun talkDetailsDialogText() {
    // Unlike the other texts here, this one takes its style from the enclosing MaterialTheme
    // typography, so it changes with the theme.
    Text(stringResource(R.string.talk_details), style = MaterialTheme.typography.headlineSmall)
}

@Composable
fun RowScope.unblockDialogButton() {
    Text(stringResource(R.string.action_unblock))
}

@Composable
fun deleteSelectedMessagesText() {
    Text(stringResource(R.string.delete_selected_messages))
}

@Composable
fun RowScope.blockDialogButton() {
    Text(stringResource(R.string.action_block))
}

@Composable
fun RowScope.closeDialogButton() {
    Text(stringResource(R.string.btn_close))
}

@Composable
fun RowScope.noDialogButton() {
    Text(stringResource(R.string.no))
}

@Composable
fun unblockDialogText() {
    Text(text = stringResource(R.string.action_unblock))
}

@Composable
fun blockDescriptionText() {
    Text(text = stringResource(R.string.block_desc))
}

@Composable
fun uploadBlockedTitleText() {
    Text(text = stringResource(R.string.upload_blocked_title))
}

@Composable
fun RowScope.cancelButtonOne() {
    // cancelButtonOne through cancelButtonFour each read btn_cancel on their own, so editing one
    // label leaves the others unchanged.
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
fun RowScope.cancelButtonTwo() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
fun RowScope.deleteDialogButton() {
    Text(text = stringResource(R.string.delete))
}

@Composable
fun blockTitleText() {
    Text(text = stringResource(R.string.block_title))
}

@Composable
fun unblockConfirmMessageText() {
    Text(text = stringResource(R.string.unblock_confirm_message))
}

@Composable
fun RowScope.yesDialogButton() {
    Text(text = stringResource(R.string.yes))
}

@Composable
fun deleteChatDialogText() {
    Text(text = stringResource(R.string.delete_chat))
}

@Composable
fun RowScope.cancelButtonThree() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
fun RowScope.cancelButtonFour() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
fun RowScope.confirmDialogButton() {
    Text(text = stringResource(R.string.btn_confirm))
}
