/*
 * Draws the report form from a ReportProfileUiState. A bold heading with a required badge sits
 * over a reason list, and a second heading sits over a description field with a character counter,
 * followed by a consent row and a submit button. The composables keep no state of their own, so
 * the form changes only when the caller passes a new state after a callback. The reason rows and
 * the consent row take the click themselves and give their radio button or checkbox a null
 * handler, so one tap toggles once and the row carries the role. Test tags from
 * ReportProfileTestTags mark the content, list, rows, field, checkbox and button for tests.
 */
package com.mivavan.chat.app.ui.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ReportReasonOption
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar

/**
 * Top bar with the report title; its navigation icon calls onBack.
 */
@Composable
fun ReportProfileTopAppBar(onBack: () -> Unit) {
    RandoChatTopAppBar(
        title = stringResource(R.string.report_title),
        onNavigate = onBack,
    )
}

/**
 * The report form: reason list, description and consent, then the submit button. It holds no
 * state; every change goes out through the callbacks, and the submit button is always enabled so
 * the caller can say which required field is missing.
 */
@Composable
fun ReportProfileContent(
    state: ReportProfileUiState,
    onReasonSelected: (Int) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onConsentChanged: (Boolean) -> Unit,
    onSubmit: () -> Unit,
) {
    val brand = RandoChatTheme.colors.brand
    // Scroll is applied before padding, so the 16 dp inset scrolls with the content instead of
    // framing a fixed viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .testTag(ReportProfileTestTags.CONTENT),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // weight(1f) gives the heading the width the badge leaves, so a long heading wraps instead
        // of pushing the badge off the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.report_line1),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colorScheme.onBackground,
            )
            RequiredBadge()
        }
        // One rounded card holds the reason rows, drawn in the order of state.reasons.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ReportProfileTestTags.REASON_LIST),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column {
                // A row is selected when its code equals selectedReasonCode. A code that matches
                // no option leaves every row unselected, and options sharing a code would all show
                // as selected.
                state.reasons.forEach { option ->
                    ReportReasonItem(
                        option = option,
                        selected = option.code == state.selectedReasonCode,
                        onClick = { onReasonSelected(option.code) },
                    )
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.report_reason_hint),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colorScheme.onBackground,
            )
            RequiredBadge()
        }
        // Each edit goes to onDescriptionChanged, and the field shows only what the state holds.
        // The counter is the character length; for example, a 12-character text reads "12 / "
        // followed by MAX_DESCRIPTION_CHARS. The placeholder reuses the heading's string.
        OutlinedTextField(
            value = state.description,
            onValueChange = onDescriptionChanged,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp)
                .testTag(ReportProfileTestTags.DESCRIPTION_FIELD),
            placeholder = { Text(stringResource(R.string.report_reason_hint)) },
            supportingText = { Text("${state.description.length} / $MAX_DESCRIPTION_CHARS") },
        )
        // Each tap passes the negated consentChecked to onConsentChanged. The box changes only
        // once the caller sends a state with the new value.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = state.consentChecked,
                    role = Role.Checkbox,
                    onValueChange = onConsentChanged,
                )
                .testTag(ReportProfileTestTags.CONSENT_CHECKBOX),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row handles the toggle, so the box itself takes no clicks.
            Checkbox(
                checked = state.consentChecked,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkedColor = brand),
            )
            Text(
                text = stringResource(R.string.report_consent),
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
            )
        }
        // While state.isSubmitting is true the button is disabled, so further taps during a
        // submission do nothing.
        Button(
            onClick = onSubmit,
            enabled = !state.isSubmitting,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ReportProfileTestTags.SUBMIT_BUTTON),
            colors = ButtonDefaults.buttonColors(
                containerColor = RandoChatTheme.colors.accent,
                contentColor = RandoChatTheme.colors.onAccent,
            ),
        ) {
            Text(stringResource(R.string.report_report))
        }
    }
}

/**
 * One reason with its icon; a tap anywhere on the row selects it.
 */
@Composable
private fun ReportReasonItem(
    option: ReportReasonOption,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val brand = RandoChatTheme.colors.brand
    // selectable comes before padding, so the touch target and ripple cover the padded area too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .testTag(ReportProfileTestTags.REASON_ITEM)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The label beside the icon names the reason, so the icon has no content description.
        Icon(
            painter = painterResource(option.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = RandoChatTheme.colors.profileRowIcon,
        )
        Text(
            text = stringResource(option.labelRes),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
        )
        // With a null onClick the button only shows the state, and the row's selectable handles
        // the tap.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = brand),
        )
    }
}

/**
 * Marks a heading as required, in the theme's error color.
 */
@Composable
private fun RequiredBadge(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.report_required),
        modifier = modifier,
        style = MaterialTheme.typography.labelSmall,
        color = RandoChatTheme.colors.error,
    )
}
