/*
 * Compose dialogs for the edit-profile screen. Each dialog copies the starting value from its
 * state object into local state, changes only that copy while the user picks, and passes the
 * result out through onSelect or onConfirm. A dismiss or cancel leaves the profile as it was.
 * Radio-style lists share ChoiceRow, multi-pick dialogs share LimitedChoiceChip with a cap, and
 * the nickname and gender locks share lockMessage. The gender codes declared here are also used by
 * the activity to build row state.
 */
package com.mivavan.chat.app.ui.profile

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.UserInterestsCatalog
import com.mivavan.chat.app.data.entity.UserOrientationCatalog
import com.mivavan.chat.app.ui.common.WheelNumberPicker
import com.mivavan.chat.app.util.AppUtils
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Gender codes as the server stores them. */
internal const val GENDER_MALE = "H"
/**
 * The same code stands for "woman" both in the user's own gender and in the gender search.
 */
internal const val GENDER_FEMALE = "M"
/**
 * Written by the search dialog's "anyone" row. The dialog also treats any value other than the
 * male and female codes as "anyone".
 */
internal const val GENDER_ANY = "O"

/**
 * An inclusive range of 18 to 100 used by both age dialogs. Starting values are clamped into it,
 * so a stored 0 opens at 18 and 120 opens at 100.
 */
private val AGE_RANGE = 18..100

/**
 * A list of options with one chosen, applied with the confirm button. With [clearable], a clear
 * button applies [clearCode], meaning no answer.
 */
@Composable
internal fun ProfileChoiceDialog(
    title: @Composable () -> Unit,
    options: List<Pair<Int, Int>>,
    selected: Int,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    clearable: Boolean = true,
    clearCode: Int = 0,
) {
    // rememberSaveable keeps the pick through recreation, and selected is read only on first
    // composition. A selected code that is not among the options checks no row, and confirming
    // then sends it back unchanged.
    var current by rememberSaveable { mutableIntStateOf(selected) }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = title,
        text = {
            LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                // The index is not needed; each option pair is split into its code and label
                // resource.
                itemsIndexed(options) { _, (code, labelRes) ->
                    ChoiceRow(
                        label = stringResource(labelRes),
                        selected = current == code,
                        onClick = { current = code },
                    )
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onSelect(current) }, content = rowConfirmButton())
        },
        dismissButton = {
            Row {
                // Clear applies clearCode at once, without the confirm step. The
                // relationship-intent dialog turns it off, so that field cannot be emptied here.
                if (clearable) {
                    TextButton(onClick = { onSelect(clearCode) }, content = rowClearButton())
                }
                // Cancel only dismisses and leaves the stored value unchanged.
                TextButton(onClick = onDismiss, content = rowCancelButton())
            }
        },
    )
}

@Composable
private fun ChoiceRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // The whole row is clickable and runs the same onClick as the radio button, so tapping the
    // label also selects the option.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label, modifier = Modifier.padding(start = 8.dp))
    }
}

/**
 * Picks up to [ORIENTATION_MAX_SELECTION] orientations; further picks are ignored until one is
 * cleared.
 */
@Composable
internal fun OrientationDialog(
    state: OrientationDialogState,
    onDismiss: () -> Unit,
    onSelect: (List<Int>) -> Unit,
) {
    // Plain remember, unlike rememberSaveable in the single-choice dialogs, so the picks are lost
    // if the activity is recreated while the dialog is open.
    var current by remember { mutableStateOf(state.selected) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = orientationDialogTitle(),
        text = {
            Column {
                // The counter shows how many orientations are picked.
                Text(
                    text = stringResource(R.string.orientation_selected_count, current.size),
                    style = MaterialTheme.typography.bodySmall,
                )
                FlowRow(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // All options come from one catalog list in a single wrapping row of chips.
                    UserOrientationCatalog.options.forEach { option ->
                        LimitedChoiceChip(option.code, option.labelRes, current, ORIENTATION_MAX_SELECTION) { current = it }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onSelect(current) }, content = rowConfirmButtonAlt())
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = rowCancelButtonAlt())
        },
    )
}

/** A chip that takes [code] out of [current], or adds it while fewer than [max] are picked. */
@Composable
private fun LimitedChoiceChip(code: Int, labelRes: Int, current: List<Int>, max: Int, onChange: (List<Int>) -> Unit) {
    // Membership in current decides both the chip's checked look and whether a tap removes the
    // code or adds it.
    val checked = code in current
    FilterChip(
        selected = checked,
        onClick = {
            onChange(
                when {
                    // Removes the first occurrence of the code. For example, with a cap of 3,
                    // tapping 4 in [1, 4, 7] gives [1, 7].
                    checked -> current - code
                    // Adding appends the code, so the list keeps the order of picking. When the
                    // list is full, such as [1, 4, 7] with a cap of 3, tapping 9 returns the list
                    // unchanged.
                    current.size < max -> current + code
                    else -> current
                }
            )
        },
        label = { Text(stringResource(labelRes)) },
    )
}

/**
 * Picks up to [UserInterestsCatalog.MAX_SELECTION] interests, grouped by category.
 */
@Composable
internal fun InterestsDialog(
    state: InterestsDialogState,
    onDismiss: () -> Unit,
    onSelect: (List<Int>) -> Unit,
) {
    // Kept with remember only, so the picks last as long as the dialog stays in composition.
    var current by remember { mutableStateOf(state.selected) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = stringResource(R.string.profile_interests) + "  " +
                    stringResource(
                        R.string.interests_dialog_counter,
                        current.size,
                        UserInterestsCatalog.MAX_SELECTION,
                    ),
                style = MaterialTheme.typography.titleMedium,
            )
        },
        text = {
            Column(modifier = Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
                // interestsEmptyText returns a composable lambda, which is invoked here only while
                // nothing is picked.
                if (current.isEmpty()) {
                    interestsEmptyText()()
                }
                // Each category draws a bold title followed by its own chip row. All rows share
                // current, so the cap counts across every category.
                UserInterestsCatalog.categories.forEach { category ->
                    Text(
                        text = stringResource(category.titleRes),
                        modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
                        fontWeight = FontWeight.Bold,
                    )
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        category.options.forEach { option ->
                            LimitedChoiceChip(option.code, option.labelRes, current, UserInterestsCatalog.MAX_SELECTION) {
                                current = it
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onSelect(current) }, content = rowConfirmButtonSecond())
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = rowCancelButtonOther())
        },
    )
}

/**
 * Edits the nickname. The new nickname must be checked before it can be applied; while the
 * nickname is locked the field is read-only and the lock's end is shown.
 */
@Composable
internal fun NicknameDialog(
    data: NicknameDialogData,
    checkState: NicknameCheckState,
    onNicknameChange: () -> Unit,
    onCheck: (String) -> Unit,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The typed text survives recreation. It starts from the current nickname and not from the
    // view model's copy, which can change while the dialog is open.
    var text by rememberSaveable { mutableStateOf(data.currentNickname) }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag(EditProfileTestTags.NICKNAME_DIALOG),
        title = nickTitle(),
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Any edit resets the check result, so an Approved result never applies to text
                // other than the one that was checked. The field is read-only while the nickname
                // is locked.
                OutlinedTextField(
                    value = text,
                    onValueChange = {
                        text = it
                        onNicknameChange()
                    },
                    enabled = !data.nickLocked,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Shows a spinner, a rejection, or the server's lock reply. Idle and Approved add
                // nothing below the field.
                when (checkState) {
                    NicknameCheckState.Loading -> CircularProgressIndicator()
                    NicknameCheckState.Rejected -> Text(
                        text = stringResource(R.string.nickname_not_allowed),
                        color = MaterialTheme.colorScheme.error,
                    )
                    NicknameCheckState.Locked -> Text(
                        text = lockMessage(
                            data.lockTime,
                            R.string.nick_locked_until,
                            R.string.nick_locked_until_days,
                            R.string.nick_locked_until_less_than_hour,
                        ),
                        color = MaterialTheme.colorScheme.error,
                    )
                    NicknameCheckState.Idle, NicknameCheckState.Approved -> Unit
                }
                // Shows the lock message from the dialog data unless the server's Locked reply
                // above already shows it, so the message appears only once.
                if (data.nickLocked && checkState != NicknameCheckState.Locked) {
                    Text(
                        text = lockMessage(
                            data.lockTime,
                            R.string.nick_locked_until,
                            R.string.nick_locked_until_days,
                            R.string.nick_locked_until_less_than_hour,
                        ),
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
        },
        confirmButton = {
            if (checkState == NicknameCheckState.Approved) {
                // Offered only after approval. It applies the trimmed text, whereas onCheck below
                // receives the text exactly as typed.
                TextButton(onClick = { onConfirm(text.trim()) }, content = rowOkButton())
            } else {
                // The check button is disabled while the nickname is locked or a check is running,
                // so two checks cannot overlap.
                TextButton(
                    onClick = { onCheck(text) },
                    enabled = !data.nickLocked && checkState != NicknameCheckState.Loading,
                    content = rowConfirmButtonThird(),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = rowCancelButtonThird())
        },
    )
}

/**
 * Chooses the user's own gender; while it is locked only the lock's end is shown.
 */
@Composable
internal fun GenderDialog(
    state: GenderDialogState,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Starts from the stored code. A code that matches neither GENDER_MALE nor GENDER_FEMALE
    // leaves both rows unchecked until one is tapped.
    var current by rememberSaveable { mutableStateOf(state.gender) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = imATitle(),
        text = {
            if (state.genderLocked) {
                // A locked gender shows only the time the lock ends, with no choices to pick from.
                Text(
                    lockMessage(
                        state.lockTime,
                        R.string.gender_locked_until,
                        R.string.gender_locked_until_days,
                        R.string.gender_locked_until_less_than_hour,
                    )
                )
            } else {
                // Only man and woman are offered for the user's own gender, with no "any" option.
                Column {
                    ChoiceRow(stringResource(R.string.man), current == GENDER_MALE) { current = GENDER_MALE }
                    ChoiceRow(stringResource(R.string.woman), current == GENDER_FEMALE) { current = GENDER_FEMALE }
                }
            }
        },
        confirmButton = {
            if (state.genderLocked) {
                // When locked, OK only closes the dialog and never calls onSelect.
                TextButton(onClick = onDismiss, content = rowOkButtonAlt())
            } else {
                TextButton(onClick = { onSelect(current) }, content = rowOkButtonOther())
            }
        },
        dismissButton = {
            if (!state.genderLocked) {
                // No cancel button is shown while locked, because OK already only closes the
                // dialog.
                TextButton(onClick = onDismiss, content = rowCancelButtonFourth())
            }
        },
    )
}

/** Chooses whom to search for: men, women or anyone. */
@Composable
internal fun GenderSearchDialog(
    state: GenderSearchDialogState,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    var current by rememberSaveable { mutableStateOf(state.selection) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = searchingTitle(),
        text = {
            Column {
                // The male and female rows are checked only on an exact code match.
                ChoiceRow(stringResource(R.string.man), current == GENDER_MALE) { current = GENDER_MALE }
                ChoiceRow(stringResource(R.string.woman), current == GENDER_FEMALE) { current = GENDER_FEMALE }
                // The "anyone" row is checked for every other value, such as "O" or an empty
                // string, and tapping it writes GENDER_ANY.
                ChoiceRow(
                    stringResource(R.string.gender_any),
                    current != GENDER_MALE && current != GENDER_FEMALE,
                ) { current = GENDER_ANY }
            }
        },
        confirmButton = {
            TextButton(onClick = { onSelect(current) }, content = rowOkButtonFourth())
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = rowCancelButtonFifth())
        },
    )
}

/**
 * Picks the user's own age on a wheel limited to AGE_RANGE; a stored age of 15 opens at 18.
 */
@Composable
internal fun MyAgeDialog(
    state: MyAgeDialogState,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    // Clamping keeps the wheel's starting value inside its range.
    var current by rememberSaveable { mutableIntStateOf(state.age.coerceIn(AGE_RANGE)) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = myAgeTitle(),
        text = {
            WheelNumberPicker(range = AGE_RANGE, value = current, onValueChange = { current = it })
        },
        confirmButton = {
            TextButton(onClick = { onSelect(current) }, content = rowOkButtonFifth())
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = rowCancelButtonSixth())
        },
    )
}

/** Picks the youngest and oldest age to search for; the two are ordered when applied. */
@Composable
internal fun AgeRangeDialog(
    state: AgeRangeDialogState,
    onDismiss: () -> Unit,
    onSelect: (Int, Int) -> Unit,
) {
    // The two ends are clamped separately and never compared, so 50 and 30 can both stay on the
    // wheels and are passed on in that order.
    var from by rememberSaveable { mutableIntStateOf(state.from.coerceIn(AGE_RANGE)) }
    var to by rememberSaveable { mutableIntStateOf(state.to.coerceIn(AGE_RANGE)) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ageRangeTitle(),
        text = {
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
                // The two wheels take equal width on either side of the dash.
                WheelNumberPicker(
                    range = AGE_RANGE,
                    value = from,
                    onValueChange = { from = it },
                    modifier = Modifier.weight(1f),
                )
                Text("-")
                WheelNumberPicker(
                    range = AGE_RANGE,
                    value = to,
                    onValueChange = { to = it },
                    modifier = Modifier.weight(1f),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onSelect(from, to) }, content = rowOkButtonSixth())
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = rowCancelButtonSeventh())
        },
    )
}

/** Picks the height in centimetres; clear removes it. */
@Composable
internal fun HeightDialog(
    state: HeightDialogState,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    // Any stored height outside the range, including 0 for no height, opens the wheel at
    // DEFAULT_HEIGHT_CM.
    val start = if (state.height in MIN_HEIGHT_CM..MAX_HEIGHT_CM) state.height else DEFAULT_HEIGHT_CM
    var current by rememberSaveable { mutableIntStateOf(start) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = profileHeightTitle(),
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The wheel covers MIN_HEIGHT_CM to MAX_HEIGHT_CM, so confirming always sends a
                // height from that range.
                WheelNumberPicker(
                    range = MIN_HEIGHT_CM..MAX_HEIGHT_CM,
                    value = current,
                    onValueChange = { current = it },
                )
                Text(
                    text = stringResource(R.string.profile_height_optional_helper),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onSelect(current) }, content = rowOkButtonSeventh())
        },
        dismissButton = {
            Row {
                // Clear sends 0 at once, without the confirm step.
                TextButton(onClick = { onSelect(0) }, content = rowClearButton())
                TextButton(onClick = onDismiss, content = rowCancelButtonEighth())
            }
        },
    )
}

/** Picks the language the user speaks from [LanguageDialogState.locales]. */
@Composable
internal fun LanguageDialog(
    state: LanguageDialogState,
    onDismiss: () -> Unit,
    onSelect: (Locale) -> Unit,
) {
    // The index may be -1 when no listed locale matched. Then no row is checked, and until one is
    // tapped, getOrNull gives null and OK only dismisses the dialog.
    var current by rememberSaveable { mutableIntStateOf(state.selectedIndex) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = languageDialogTitle(),
        text = {
            LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                // Each locale's name is shown in its own language, with the first letter
                // capitalized.
                itemsIndexed(state.locales) { index, locale ->
                    ChoiceRow(
                        label = AppUtils.capitalize(locale.getDisplayLanguage(locale)),
                        selected = index == current,
                        onClick = { current = index },
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { state.locales.getOrNull(current)?.let(onSelect) ?: onDismiss() },
                content = rowOkButtonEighth(),
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = rowCancelButtonNinth())
        },
    )
}

/** Asks before leaving with unsaved changes. */
@Composable
internal fun DiscardChangesDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Yes runs onConfirm, which in the activity closes the screen. No and tapping outside only
    // close this dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = discardChangesTitle(),
        text = discardChangesContentText(),
        confirmButton = { TextButton(onClick = onConfirm, content = rowYesButton()) },
        dismissButton = { TextButton(onClick = onDismiss, content = rowNoButton()) },
    )
}

/** The community rules for profile photos and nicknames, shown from the toolbar. */
@Composable
internal fun ProfileRulesDialog(onDismiss: () -> Unit) {
    // The only button is OK, which dismisses the dialog, the same as tapping outside it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.action_rules), style = MaterialTheme.typography.titleMedium) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.before_talk_person_other_site))
                Text(stringResource(R.string.before_talk_behave_well))
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = rowOkButton()) },
    )
}

/** Blocks the screen while the profile is being saved. */
@Composable
internal fun EditProfileProgressDialog() {
    // Back and outside taps are disabled and the dismiss request is ignored, so the dialog
    // disappears only when the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = progressDialogSurface(),
    )
}

/**
 * Says when a lock ends: in less than an hour, in whole days when a day or more is left, or
 * else at the lock's date and time.
 */
@Composable
private fun lockMessage(lockTime: Date?, untilRes: Int, daysRes: Int, lessThanHourRes: Int): String {
    // The context gives android.text.format.DateFormat, whose formats follow the device's date and
    // 12/24-hour settings.
    val context = LocalContext.current
    // A lock with no end time is reported as ending in less than an hour.
    val end = lockTime ?: return stringResource(lessThanHourRes)
    // The time left can be negative for a lock that has already passed; that case falls into the
    // first branch below.
    val left = end.time - System.currentTimeMillis()
    return when {
        // For example, 30 minutes left, or an end already past, gives the less-than-an-hour text.
        left < TimeUnit.HOURS.toMillis(1) -> stringResource(lessThanHourRes)
        // Whole days are truncated, so 50 hours left shows 2 days. Anything from one hour up to
        // just under a day, such as 5 hours, falls to the date-and-time branch.
        left >= TimeUnit.DAYS.toMillis(1) -> stringResource(daysRes, TimeUnit.MILLISECONDS.toDays(left).toInt())
        else -> stringResource(
            untilRes,
            DateFormat.getDateFormat(context).format(end) + " " + DateFormat.getTimeFormat(context).format(end),
        )
    }
}
