/*
 * Supplies the edit-profile screen's dialog content as composable lambdas: headings, a progress
 * card, a discard-changes prompt and button labels. Each factory returns a lambda instead of
 * drawing directly, so a caller can pass it to a dialog or button slot, and the string lookup runs
 * only when that lambda is later composed. Headings share titleMedium typography. Button labels
 * set no style of their own and take whatever text style the hosting button provides. The
 * functions hold no state and need no call order.
 */
package com.mivavan.chat.app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R

/**
 * Because stringResource sits inside the returned lambda, the text follows the locale and
 * configuration in effect each time the title is composed, not when nickTitle itself is called.
 */
@Composable
internal fun nickTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.nick), style = MaterialTheme.typography.titleMedium) }

/**
 * Same pattern as nickTitle: one Text in titleMedium with no modifier, so padding and placement
 * come entirely from the dialog slot it is passed to.
 */
@Composable
internal fun myAgeTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.my_age), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun ageRangeTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.age_range), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun languageDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.language), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun profileHeightTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.profile_height), style = MaterialTheme.typography.titleMedium) }

/**
 * Each title factory is independent, so a change to one string key or style affects only that
 * dialog; shared styling has to be edited in every function separately.
 */
@Composable
internal fun zodiacDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.zodiac_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun educationDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.education_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun searchingTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.searching_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun smokeDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.smoke_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun personalityDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.personality_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun workoutDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.workout_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun familyDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.family_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun petsDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.pets_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun drinkDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.drink_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun orientationDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.orientation_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun foodDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.food_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun loveLanguageDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.love_language_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun relationshipIntentDialogTitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.relationship_intent_dialog_title), style = MaterialTheme.typography.titleMedium) }

@Composable
internal fun imATitle(): @Composable () -> Unit = { Text(text = stringResource(R.string.im_a), style = MaterialTheme.typography.titleMedium) }

/**
 * Although this is a message rather than a heading, it uses the same titleMedium style as the
 * dialog titles above, so it reads at heading size wherever it is placed.
 */
@Composable
internal fun interestsEmptyText(): @Composable () -> Unit = { Text(text = stringResource(R.string.profile_interests_empty), style = MaterialTheme.typography.titleMedium) }

// Progress dialog components
@Composable
internal fun progressIndicatorContent(): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // No progress value is passed, so the indicator is indeterminate and keeps spinning until
        // the Row leaves composition; the 16.dp spacedBy gap separates it from the text.
        CircularProgressIndicator()
        // It has no style, so it takes the LocalTextStyle in effect inside the Surface. It has no
        // test tag of its own either, so tests reach it through the surface's tag.
        Text(stringResource(R.string.please_wait))
    }
}

/**
 * Wraps progressIndicatorContent in a rounded card. With shadowElevation at 0.dp, the 6.dp tonal
 * elevation only tints the surface color and casts no shadow. The test tag string must stay in
 * step with any UI test that looks the card up by it.
 */
@Composable
internal fun progressDialogSurface(): @Composable () -> Unit = {
    Surface(
        shape = RoundedCornerShape(16.dp),
        tonalElevation = 6.dp,
        shadowElevation = 0.dp,
        modifier = Modifier.testTag("edit_profile:progress_dialog"),
        content = progressIndicatorContent()
    )
}

// Dialog slot content
@Composable
internal fun discardChangesTitle(): @Composable () -> Unit = { Text(stringResource(R.string.discard_changes_dialog_title), style = MaterialTheme.typography.titleMedium) }

/**
 * Body of the discard prompt. It is left unstyled so it inherits the dialog's text style, unlike
 * discardChangesTitle, which sets titleMedium.
 */
@Composable
internal fun discardChangesContentText(): @Composable () -> Unit = { Text(stringResource(R.string.discard_changes_dialog_content)) }

/**
 * The RowScope receiver matches the content slot type of Material 3 buttons, so these lambdas can
 * be passed straight in as button content. Each one holds a single unstyled Text.
 */
@Composable
internal fun rowYesButton(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.yes)) }

@Composable
internal fun rowNoButton(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.no)) }

@Composable
internal fun rowConfirmButton(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

/**
 * Renders exactly what rowConfirmButton renders. The suffixed and numbered variants that follow
 * repeat the same labels under distinct names.
 */
@Composable
internal fun rowConfirmButtonAlt(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButton(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowCancelButtonAlt(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowConfirmButtonSecond(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowConfirmButtonThird(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowOkButton(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_ok)) }

@Composable
internal fun rowOkButtonAlt(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_ok)) }

@Composable
internal fun rowOkButtonOther(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_ok)) }

@Composable
internal fun rowCancelButtonOther(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowCancelButtonThird(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowConfirmButtonFourth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButtonFourth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

/**
 * This is the only button label in the file taken from action_clear; every other row factory uses
 * the confirm, cancel, ok, yes or no strings.
 */
@Composable
internal fun rowClearButton(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_clear)) }

@Composable
internal fun rowCancelButtonFifth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowOkButtonFourth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_ok)) }

@Composable
internal fun rowCancelButtonSixth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowConfirmButtonFifth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButtonSeventh(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

/**
 * Identical in output to every other cancel variant, so changing which one a dialog uses has no
 * visible effect.
 */
@Composable
internal fun rowCancelButtonEighth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowCancelButtonNinth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowOkButtonFifth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_ok)) }

@Composable
internal fun rowConfirmButtonSixth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButtonTenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowOkButtonSixth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_ok)) }

@Composable
internal fun rowConfirmButtonSeventh(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButtonEleventh(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

/**
 * The ok variants differ only in name. Each shows btn_ok in the style inherited from the button.
 */
@Composable
internal fun rowOkButtonSeventh(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_ok)) }

@Composable
internal fun rowConfirmButtonEighth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButtonTwelfth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowOkButtonEighth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_ok)) }

@Composable
internal fun rowConfirmButtonNinth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButtonThirteenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowCancelButtonFourteenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowConfirmButtonTenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButtonFifteenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowConfirmButtonEleventh(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

@Composable
internal fun rowCancelButtonSixteenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowCancelButtonSeventeenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

@Composable
internal fun rowConfirmButtonTwelfth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_confirm)) }

/**
 * The ordinal names imply no ordering. This function and the next show the same cancel label and
 * could be swapped without any change in output.
 */
@Composable
internal fun rowCancelButtonNineteenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }

/**
 * Like every row cancel variant, it resolves btn_cancel at composition time, so a wording change
 * belongs in the string resource rather than in these functions.
 */
@Composable
internal fun rowCancelButtonEighteenth(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_cancel)) }
