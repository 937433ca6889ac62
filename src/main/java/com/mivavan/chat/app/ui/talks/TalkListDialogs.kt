/*
 * Holds the talk list's dialogs and two helpers that open other activities. Each dialog is an
 * AlertDialog whose buttons use the theme's brand colour. Most hold no state: they report confirm
 * or dismiss, and the caller decides whether the dialog stays shown. The age, gender and delete
 * dialogs keep the user's edits in rememberSaveable state and hand them out only on confirm. The
 * force-update and server-alert dialogs turn off dismissal by back press and outside tap. The two
 * helpers start activities from any Context with a new-task flag and log failures instead of
 * throwing.
 */
package com.mivavan.chat.app.ui.talks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.HtmlText
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.WheelNumberPicker
import com.mivavan.chat.app.ui.report.ReportProfileActivity
import java.text.DateFormat
import java.util.Date

/**
 * The RowScope receiver limits this and the other button labels to a button's content row, which
 * is a RowScope.
 */
@Composable
private fun RowScope.cancelButtonText() {
    Text(text = stringResource(R.string.btn_cancel))
}

@Composable
private fun forceUpdateTitle() {
    Text(text = stringResource(R.string.force_update_title), color = MaterialTheme.colorScheme.onSurface)
}

/**
 * A 24 dp spinner followed by the please-wait text, 16 dp apart, the same layout LoadingDialog
 * draws.
 */
@Composable
private fun pleaseWaitIndicator() {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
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
 * Composes nothing; it fits any slot that must be given some content.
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

/**
 * Takes its text from the platform's own resources, not the app's.
 */
@Composable
private fun RowScope.androidOkButton() {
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
    Text(text = stringResource(R.string.searching_title))
}

/**
 * Cancel, back press and a tap outside all call onDismiss, so the caller needs only one path to
 * clear its pending state. Confirm does not close the dialog by itself.
 */
@Composable
fun BlockProfileDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.block_title))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        title = { Text(stringResource(id = R.string.block_title)) },
        text = { Text(stringResource(id = R.string.block_description)) },
    )
}

/**
 * Same shape as the block dialog: the cancel button, back press and outside taps all go to
 * onDismiss.
 */
@Composable
fun UnblockProfileDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.unblock))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        title = { Text(stringResource(id = R.string.unblock)) },
        text = { Text(stringResource(id = R.string.unblock_description)) },
    )
}

@Composable
fun ChangeAgeDialog(
    initialFirstAge: Int,
    initialSecondAge: Int,
    onDismiss: () -> Unit,
    onConfirm: (first: Int, second: Int) -> Unit,
) {
    // The initial value is clamped once and later changes to the parameter are ignored while the
    // dialog stays. For example 15 starts at 18, 120 at 100, and 30 stays 30.
    var firstAge by rememberSaveable { mutableIntStateOf(initialFirstAge.coerceIn(18, 100)) }
    // Same 18 to 100 clamp as the first age, so both start within the pickers' range.
    var secondAge by rememberSaveable { mutableIntStateOf(initialSecondAge.coerceIn(18, 100)) }
    // Read once and shared by both buttons.
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(id = R.string.age_range)) },
        text = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight with a zero minimum width makes the two pickers split the row
                // equally. Its range matches the clamp above, so the starting value is always one
                // the wheel can show.
                WheelNumberPicker(
                    range = 18..100,
                    value = firstAge,
                    onValueChange = { firstAge = it },
                    modifier = Modifier.weight(1f).widthIn(min = 0.dp),
                )
                // Only a visual separator; the order of the two wheels does not decide which age
                // is lower.
                Text("-", style = MaterialTheme.typography.titleLarge)
                // Either wheel may hold the larger age. Picking 40 on the left and 25 on the right
                // confirms (25, 40), because of the sort done on confirm.
                WheelNumberPicker(
                    range = 18..100,
                    value = secondAge,
                    onValueChange = { secondAge = it },
                    modifier = Modifier.weight(1f).widthIn(min = 0.dp),
                )
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    // The range is always reported lowest age first
                    val ages = listOf(firstAge, secondAge).sorted()
                    onConfirm(ages[0], ages[1])
                },
                colors = ButtonDefaults.buttonColors(containerColor = brand),
            ) {
                // The same confirm click also sorts the two ages before they are sent.
                Text(stringResource(id = R.string.ok))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        modifier = Modifier.testTag("talk_list_change_age_dialog"),
    )
}

@Composable
fun ChangeGenderDialog(
    gender: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Starts from gender and survives a configuration change. A value other than the three codes
    // below selects no radio until one is tapped, and confirm then sends it back unchanged.
    var selected by rememberSaveable { mutableStateOf(gender) }
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(id = R.string.gender)) },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The code "O" is paired with the gender_any label.
                GenderRadioRow(selected = selected == "O", label = stringResource(id = R.string.gender_any)) {
                    selected = "O"
                }
                // The code "H" is paired with the man label.
                GenderRadioRow(selected = selected == "H", label = stringResource(id = R.string.man)) {
                    selected = "H"
                }
                // The code "M" is paired with the woman label.
                GenderRadioRow(selected = selected == "M", label = stringResource(id = R.string.woman)) {
                    selected = "M"
                }
            }
        },
        confirmButton = {
            Button(onClick = { onConfirm(selected) }, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                // Confirm sends the code chosen in the dialog, not the gender it was opened with.
                Text(stringResource(id = R.string.ok))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        modifier = Modifier.testTag("talk_list_change_gender_dialog"),
    )
}

/**
 * The whole row and the radio button call the same onClick, so a tap on the label selects too.
 * Unselected radios use the brand colour at 60% alpha.
 */
@Composable
private fun GenderRadioRow(selected: Boolean, label: String, onClick: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = brand, unselectedColor = brand.copy(alpha = 0.6f)),
        )
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Confirm and cancel report only; the caller clears its pending talk before or instead of
 * deleting.
 */
@Composable
fun DeleteConversationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.delete))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        title = { Text(stringResource(id = R.string.delete)) },
        text = { Text(stringResource(id = R.string.delete_chat_confirm)) },
    )
}

/**
 * The three choices start as delete media on, skip favourites off and block off. The state is
 * dropped when the dialog leaves composition, so each new showing starts from these defaults.
 */
@Composable
fun DeleteTalksDialog(
    showDeleteMedia: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (deleteMedia: Boolean, block: Boolean, skipFavorites: Boolean) -> Unit,
) {
    var deleteMedia by rememberSaveable { mutableStateOf(true) }
    var skipFavorites by rememberSaveable { mutableStateOf(false) }
    var block by rememberSaveable { mutableStateOf(false) }
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(id = R.string.delete)) },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Always shown, so media deletion can be turned off for any delete.
                LabeledSwitch(
                    text = stringResource(id = R.string.clean_messages_delete_media),
                    checked = deleteMedia,
                    modifier = Modifier.testTag("talk_list_delete_media_switch"),
                ) { deleteMedia = it }
                // The favourites switch shows only when showDeleteMedia is true. When it is
                // hidden, confirm still sends skipFavorites at its current value, false unless it
                // was changed while shown.
                if (showDeleteMedia) {
                    LabeledSwitch(
                        text = stringResource(id = R.string.delete_chat_fav_confirm),
                        checked = skipFavorites,
                        modifier = Modifier.testTag("talk_list_delete_skip_favorites_switch"),
                    ) { skipFavorites = it }
                }
                // Always shown; its value goes out as the block flag in the second place of
                // onConfirm.
                LabeledSwitch(
                    text = stringResource(id = R.string.block_title),
                    checked = block,
                    modifier = Modifier.testTag("talk_list_delete_block_switch"),
                ) { block = it }
            }
        },
        confirmButton = {
            Button(
                onClick = { onConfirm(deleteMedia, block, skipFavorites) },
                colors = ButtonDefaults.buttonColors(containerColor = brand),
            ) {
                // Sends the three flags in the order deleteMedia, block, skipFavorites, matching
                // the onConfirm signature.
                Text(stringResource(id = R.string.delete))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        modifier = Modifier.testTag("talk_list_delete_dialog"),
    )
}

/**
 * A controlled switch row with no state of its own. A row tap sends the negated value, and the
 * Switch sends its new value, so both paths give the same result once the caller stores it.
 */
@Composable
private fun LabeledSwitch(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    val brand = RandoChatTheme.colors.brand
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, style = MaterialTheme.typography.bodyMedium)
        // The checked thumb is brand and the checked track is brand at half alpha; unchecked
        // colours stay the defaults.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedThumbColor = brand, checkedTrackColor = brand.copy(alpha = 0.5f)),
        )
    }
}

/**
 * Enable and cancel only report; in the route, enabling also hides this dialog before starting
 * discovery and search.
 */
@Composable
fun DiscoveryDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.testTag("talk_list_discovery_enable_button"),
                colors = ButtonDefaults.buttonColors(containerColor = brand),
            ) {
                Text(stringResource(id = R.string.enable))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        title = { Text(stringResource(id = R.string.discovery_title)) },
        text = { Text(stringResource(id = R.string.discovery_description)) },
        modifier = Modifier.testTag("talk_list_discovery_dialog"),
    )
}

/**
 * Both buttons only report. The route marks the prompt as shown in both cases, and asks for the
 * permission only on confirm.
 */
@Composable
fun NotificationPermissionDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.testTag("talk_list_notification_permission_confirm_button"),
                colors = ButtonDefaults.buttonColors(containerColor = brand),
            ) {
                Text(stringResource(id = R.string.ok))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        title = { Text(stringResource(id = R.string.notification_permission_title)) },
        text = { Text(stringResource(id = R.string.notification_permission_description)) },
        modifier = Modifier.testTag("talk_list_notification_permission_dialog"),
    )
}

/**
 * Has no dismiss button, an empty onDismissRequest and dismissal off in its properties, so the
 * only way out is Update. That button just calls onConfirm, and the dialog stays for as long as
 * the caller keeps composing it.
 */
@Composable
fun ForceUpdateDialog(onConfirm: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.update))
            }
        },
        title = { Text(stringResource(id = R.string.update)) },
        text = { Text(stringResource(id = R.string.force_update_description)) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        modifier = Modifier.testTag("talk_list_force_update_dialog"),
    )
}

/**
 * OK calls the same onDismiss as back press and outside taps.
 */
@Composable
fun NoResultDialog(onDismiss: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.ok))
            }
        },
        title = { Text(stringResource(id = R.string.no_result_title)) },
        text = { Text(stringResource(id = R.string.no_result_description)) },
        modifier = Modifier.testTag("talk_list_no_result_dialog"),
    )
}

/**
 * Its only button is Cancel, wired to onDismiss like back press and outside taps; the dialog shows
 * no progress indicator of its own.
 */
@Composable
fun SearchProgressDialog(onDismiss: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.cancel))
            }
        },
        title = { Text(stringResource(id = R.string.searching)) },
        text = { Text(stringResource(id = R.string.search_progress_description)) },
        modifier = Modifier.testTag("talk_list_search_progress_dialog"),
    )
}

@Composable
fun SearchBlockedDialog(date: Date, onDismiss: () -> Unit) {
    val brand = RandoChatTheme.colors.brand
    // Formatted once per date, in the default locale's date-and-time style.
    val dateString = remember(date) { DateFormat.getDateTimeInstance().format(date) }
    // The resource text, a line break, then the formatted date, so the date always sits on its own
    // line.
    val message = stringResource(id = R.string.search_blocked_until) + "\n" + dateString
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.ok))
            }
        },
        title = { Text(stringResource(id = R.string.search_blocked_title)) },
        text = { Text(message) },
        modifier = Modifier.testTag("talk_list_search_blocked_dialog"),
    )
}

/**
 * Has no buttons, and its empty onDismissRequest ignores back press and outside taps. It stays
 * until the caller stops composing it.
 */
@Composable
fun LoadingDialog(message: String) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                )
                Text(message)
            }
        },
        modifier = Modifier.testTag("talk_list_loading_dialog"),
    )
}

/**
 * The alert's value is rendered as HTML by HtmlText. Only OK calls onDismiss, because back press
 * and outside taps are turned off.
 */
@Composable
fun ServerAlertDialog(
    alert: ServerAlert,
    onDismiss: () -> Unit,
) {
    val brand = RandoChatTheme.colors.brand
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = brand)) {
                Text(stringResource(id = R.string.ok))
            }
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        title = { Text(stringResource(id = R.string.server_alert_title)) },
        text = {
            HtmlText(
                html = alert.value,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
            )
        },
        modifier = Modifier.testTag("talk_list_server_alert_dialog"),
    )
}

/**
 * The log tag both launchers below share.
 */
private const val TALK_LIST_TAG = "TalkListScreen"

/**
 * Opens the app's store page with ACTION_VIEW. The new-task flag lets a non-Activity context start
 * it. When no app can handle the link, the ActivityNotFoundException is logged and nothing opens;
 * any other exception still propagates.
 */
fun openPlayStore(context: Context) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=com.mivavan.chat.app"),
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (error: ActivityNotFoundException) {
        Log.e(TALK_LIST_TAG, "openPlayStore", error)
    }
}

/**
 * Sends the talk under the "talk" extra and the origin "DIALOG". Unlike openPlayStore it catches
 * every Exception, so any failure while building the intent or starting the report screen is
 * logged rather than thrown.
 */
fun reportProfile(context: Context, talk: TalkChat) {
    try {
        val intent = Intent(context, ReportProfileActivity::class.java)
            .putExtra("talk", talk)
            .putExtra("origin", "DIALOG")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (error: Exception) {
        Log.e(TALK_LIST_TAG, "reportProfile", error)
    }
}
