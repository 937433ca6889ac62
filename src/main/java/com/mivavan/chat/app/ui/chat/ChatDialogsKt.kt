/*
 * Compose dialogs and one bottom sheet for chat actions: confirming a block, unblock, chat clean
 * or chat delete, choosing how to delete messages, picking a wallpaper source, showing when an
 * upload block ends, and showing a talk's details. None of them hides itself. Each reports the
 * user's choice only through its callbacks, and it stays on screen until the caller stops
 * composing it. The only state the user can edit is the switch toggles in the clean and delete
 * dialogs. These are held with remember, so they reset to their defaults each time a dialog
 * re-enters composition. The details dialog builds a list of label/value items and renders them
 * through the private TalkDetailHeader and TalkDetailRow cards.
 */
package com.mivavan.chat.app.ui.chat

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Collections
import androidx.compose.material.icons.outlined.HideImage
import androidx.compose.material.icons.outlined.Wallpaper
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.displayNick
import java.text.DateFormat
import java.util.Date

/**
 * Asks the user to confirm blocking a profile. Tapping Block invokes only onBlock and never
 * onDismiss, so the caller decides when the dialog goes away; tapping outside, pressing back or
 * tapping Cancel all invoke onDismiss.
 */
@Composable
fun ChatBlockProfileDialog(
    onBlock: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read once here so that both buttons use the same brand container color.
    val colors = RandoChatTheme.colors
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onBlock,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.block))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.block_title)) },
        text = { Text(text = stringResource(R.string.block_confirm_message)) },
    )
}

/**
 * One tappable entry in the background sheet. The clip comes before clickable, so the press ripple
 * stays inside the rounded small shape. The transparent container lets the sheet's own surface
 * show through behind the item.
 */
@Composable
private fun ChatChangeBackgroundOption(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(text = label) },
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = onClick),
        leadingContent = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = RandoChatTheme.colors.brand,
            )
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/**
 * Bottom sheet with three wallpaper choices, each forwarding straight to its own callback. Picking
 * an option does not call onDismiss, so the caller must remove the sheet after handling the choice
 * if it should close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatChangeBackgroundSheet(
    onDismiss: () -> Unit,
    onPickDefault: () -> Unit,
    onPickGallery: () -> Unit,
    onSetNone: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full height instead of
    // stopping at a half-expanded state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("chat:change_background_sheet"),
        sheetState = sheetState,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.wallpaper_title_chat),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium,
            )
            // The options appear top to bottom as gallery, default, then none.
            ChatChangeBackgroundOption(
                icon = Icons.Outlined.Collections,
                label = stringResource(R.string.wallpaper_choose_gallery),
                onClick = onPickGallery,
            )
            ChatChangeBackgroundOption(
                icon = Icons.Outlined.Wallpaper,
                label = stringResource(R.string.wallpaper_default),
                onClick = onPickDefault,
            )
            ChatChangeBackgroundOption(
                icon = Icons.Outlined.HideImage,
                label = stringResource(R.string.wallpaper_none),
                onClick = onSetNone,
            )
            // Adds 4dp of bottom space below the last option, on top of the 12dp spacedBy gap
            // between the column's children.
            Spacer(Modifier.height(4.dp))
        }
    }
}

/**
 * Confirms clearing a chat's messages. onConfirm receives the current state of the delete-media
 * switch, which starts as true.
 */
@Composable
fun ChatCleanChatDialog(
    onConfirm: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no keys here, so the toggle survives recomposition. It resets to true only when
    // the dialog leaves composition and is shown again.
    val removeMedia = remember { mutableStateOf(true) }
    val colors = RandoChatTheme.colors
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(text = stringResource(R.string.clean_messages_confirm))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.clean_messages_delete_media),
                        modifier = Modifier.weight(1f),
                    )
                    Switch(
                        checked = removeMedia.value,
                        onCheckedChange = { removeMedia.value = it },
                        colors =
                            SwitchDefaults.colors(
                                checkedThumbColor = colors.brand,
                                checkedTrackColor = colors.brand.copy(alpha = 0.5f),
                            ),
                    )
                }
            }
        },
        confirmButton = {
            Button(
                onClick = { onConfirm(removeMedia.value) },
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.clean))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.clean_messages_title)) },
    )
}

/**
 * Confirms deleting a chat, with two independent switches: delete media (default true) and also
 * block (default false). Both values are passed to onConfirm together.
 */
@Composable
fun ChatDeleteChatDialog(
    onConfirm: (Boolean, Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    val removeMedia = remember { mutableStateOf(true) }
    // Backs the switch labelled by also_block_title. It starts false, so blocking only happens if
    // the user turns it on.
    val notNow = remember { mutableStateOf(false) }
    val colors = RandoChatTheme.colors
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(text = stringResource(R.string.delete_chat_message))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.clean_messages_delete_media),
                        modifier = Modifier.weight(1f),
                    )
                    Switch(
                        checked = removeMedia.value,
                        onCheckedChange = { removeMedia.value = it },
                        colors =
                            SwitchDefaults.colors(
                                checkedThumbColor = colors.brand,
                                checkedTrackColor = colors.brand.copy(alpha = 0.5f),
                            ),
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.also_block_title),
                        modifier = Modifier.weight(1f),
                    )
                    Switch(
                        checked = notNow.value,
                        onCheckedChange = { notNow.value = it },
                        colors =
                            SwitchDefaults.colors(
                                checkedThumbColor = colors.brand,
                                checkedTrackColor = colors.brand.copy(alpha = 0.5f),
                            ),
                    )
                }
            }
        },
        confirmButton = {
            Button(
                // First argument: also block, second: delete media
                onClick = { onConfirm(notNow.value, removeMedia.value) },
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.delete))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.delete_chat_title)) },
    )
}

/**
 * Shows a summary line and three selectable ID rows for a talk. idProfile is compared against the
 * chat's two profile IDs to pick which one to display.
 */
@Composable
fun ChatTalkDetailsDialog(
    chat: TalkChat,
    idProfile: String,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val man = stringResource(R.string.man)
    val woman = stringResource(R.string.woman)
    val idTalk = stringResource(R.string.id_talk_label)
    val idProfileLabel = stringResource(R.string.id_profile_label)
    val idProfile2 = stringResource(R.string.id_profile2_label)

    // Any gender string containing "H" shows the man label; every other value, including an empty
    // string, shows the woman label.
    val gender = if (chat.gender.contains("H")) man else woman
    // Keyed on the nick and the context, so displayNick runs again only when one of them changes.
    val nick = remember(chat.nick, context) { displayNick(context, chat.nick) }
    // For example, nick "Sam", the woman label and age 30 produce "Sam, <woman label>, 30".
    val summary = remember(nick, gender, chat.age) { "$nick, $gender, ${chat.age}" }
    val idProfileToShow =
        remember(chat, idProfile) {
            // Picks the chat's other profile ID. If AppUtils.equalsStr treats idProfile as equal
            // to chat.idProfile, idProfileFrom is shown; otherwise chat.idProfile is shown. For
            // example, idProfile "A" with chat.idProfile "A" and idProfileFrom "B" shows "B".
            if (AppUtils.equalsStr(idProfile, chat.idProfile)) chat.idProfileFrom else chat.idProfile
        }
    // The keys include the resolved labels, so a change of language rebuilds the list. The rows
    // appear in a fixed order: the chat's idServer, the passed idProfile, then idProfileToShow.
    val items =
        remember(idTalk, chat.idServer, idProfileLabel, idProfileToShow, idProfile2, idProfile) {
            listOf(
                TalkDetailItem(idTalk, chat.idServer),
                TalkDetailItem(idProfile2, idProfile),
                TalkDetailItem(idProfileLabel, idProfileToShow),
            )
        }
    // The asset font is loaded once per context. runCatching turns any exception, such as a
    // missing asset file, into a fallback to the platform FontFamily.Monospace, so the dialog
    // still renders.
    val monoFont = remember(context) {
        runCatching {
            val typeface = Typeface.createFromAsset(context.assets, "RobotoMono-Regular.ttf")
            FontFamily(typeface = typeface)
        }.getOrElse { FontFamily.Monospace }
    }
    val colors = RandoChatTheme.colors

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.close))
            }
        },
        title = { Text(text = stringResource(R.string.talk_details_title)) },
        text = {
            SelectionContainer {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(max = 420.dp)
                            .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    TalkDetailHeader(summary)
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (item in items) {
                            TalkDetailRow(item.label, item.value, monoFont)
                        }
                    }
                }
            }
        },
    )
}

/**
 * Mirrors the block dialog: Unblock invokes only onUnblock, while Cancel, tapping outside and back
 * all invoke onDismiss.
 */
@Composable
fun ChatUnblockProfileDialog(
    onUnblock: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = RandoChatTheme.colors
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onUnblock,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.unblock))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.unblock_title)) },
        text = { Text(text = stringResource(R.string.unblock_confirm_message)) },
    )
}

/**
 * Tells the user that uploads are blocked and shows the moment the block ends. OK and any outside
 * tap both call onDismiss.
 */
@Composable
fun ChatUploadBlockedDialog(
    userBlockedUntil: Date,
    onDismiss: () -> Unit,
) {
    val colors = RandoChatTheme.colors
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.ok))
            }
        },
        title = { Text(text = stringResource(R.string.upload_blocked_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = stringResource(R.string.upload_blocked_until))
                val formatted =
                    remember(userBlockedUntil) {
                        // DateFormat.getDateTimeInstance() uses the device's default locale and
                        // default date and time styles. The result is remembered per date, so
                        // formatting runs again only when userBlockedUntil changes.
                        DateFormat.getDateTimeInstance().format(userBlockedUntil)
                    }
                Text(text = formatted, fontWeight = FontWeight.Bold)
            }
        },
    )
}

/**
 * Asks whether to delete the selected messages for everyone or only on this device. There is no
 * separate cancel button.
 */
@Composable
fun DeleteMessagesDialog(
    onDeleteForEveryone: () -> Unit,
    onDeleteLocally: () -> Unit,
) {
    val colors = RandoChatTheme.colors
    AlertDialog(
        onDismissRequest = onDeleteLocally,
        modifier = Modifier.testTag("chat:delete_messages_dialog"),
        confirmButton = {
            Button(
                onClick = onDeleteForEveryone,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.delete_for_everyone))
            }
        },
        dismissButton = {
            Button(
                onClick = onDeleteLocally,
                colors = ButtonDefaults.buttonColors(containerColor = colors.brand),
            ) {
                Text(text = stringResource(R.string.delete_for_me))
            }
        },
        text = { Text(text = stringResource(R.string.delete_messages_message)) },
    )
}

/**
 * A bold title card that shows the summary line in the details dialog.
 */
@Composable
private fun TalkDetailHeader(label: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.58f),
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * A card with a small bold label above its value. The value uses the supplied monospace font at
 * 12sp with an 18sp line height, so IDs line up character by character.
 */
@Composable
private fun TalkDetailRow(
    label: String,
    value: String,
    monoFont: FontFamily,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.58f),
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The label uses onSurfaceVariant so it reads as secondary, while the value below uses
            // onSurface for emphasis.
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        fontFamily = monoFont,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                    ),
            )
        }
    }
}
