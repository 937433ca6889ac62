/*
 * Builds the modal dialogs used on the registration screen: an account-deletion warning, a server
 * notice, a forced-update gate, a progress popup and an email login form. Each public dialog is a
 * thin shell over AlertDialog or Dialog that hands its body and buttons to small private
 * composables, passing the theme's brand color down to every button. The deletion, notice, update
 * and progress dialogs ignore back press and outside taps, so they leave the screen only when the
 * caller stops composing them; the progress popup has no button at all. The email form keeps its
 * own editable email, password and error states, seeded from EmailDialogState and overwritten
 * whenever the matching field of that state changes.
 */
package com.mivavan.chat.app.ui.register

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.ui.common.HtmlText
import com.mivavan.chat.app.ui.common.RandoChatTheme
import java.util.Date

/**
 * Register-flow modal dialogs:
 *  - [ServerAlertDialog]
 *  - [ForceUpdateDialog]
 *  - [RegisterProgressDialog] — non-dismissable progress popup built on the
 *    plain `Dialog` composable.
 *  - [EmailLoginDialog] — email/password form.
 *  - [AccountDeletionConfirmationDialog]
 */

/**
 * Non-dismissable warning showing the date on which the account will be
 * deleted. Back press and outside clicks do not close it; only the two
 * buttons do.
 */
@Composable
fun AccountDeletionConfirmationDialog(
    deletedAt: Date?,
    onCancel: () -> Unit,
    onContinue: () -> Unit,
) {
    val colors = RandoChatTheme.colors
    val context = LocalContext.current
    // Formatting is cached and redone only when deletedAt changes; it uses the device's short date
    // format for the current context, and a null deletedAt yields an empty string rather than
    // skipping the message.
    val formattedDate = remember(deletedAt) {
        deletedAt?.let { DateFormat.getDateFormat(context).format(it) }.orEmpty()
    }
    // The no-op onDismissRequest together with both DialogProperties flags set to false means only
    // onCancel or onContinue can end this dialog, and only if the caller then removes it from
    // composition.
    AlertDialog(
        onDismissRequest = emptyAccountDeletionAction,
        modifier = Modifier.testTag("register:account_deletion_dialog"),
        title = { Text("Account Deletion") },
        icon = null,
        text = { AccountDeletionMessage(formattedDate) },
        confirmButton = { AccountDeletionKeepButton(colors.brand, onCancel) },
        dismissButton = { AccountDeletionContinueButton(colors.brand, onContinue) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}

/**
 * A single top-level lambda is reused, so every recomposition passes the same instance instead of
 * allocating a new empty lambda.
 */
private val emptyAccountDeletionAction: () -> Unit = {}

/**
 * "Keep Account" sits in the confirm slot and fires the cancel branch; the
 * continue branch holds the dismiss slot.
 */
@Composable
private fun AccountDeletionKeepButton(brandColor: Color, onCancel: () -> Unit) {
    // Uses labelLarge, while the other dialogs' buttons use labelSmall.
    Button(
        onClick = onCancel,
        modifier = Modifier.testTag("register:account_deletion_keep"),
        colors = ButtonDefaults.buttonColors(containerColor = brandColor),
    ) { Text("Keep Account", style = MaterialTheme.typography.labelLarge) }
}

@Composable
private fun AccountDeletionContinueButton(brandColor: Color, onContinue: () -> Unit) {
    Button(
        onClick = onContinue,
        modifier = Modifier.testTag("register:account_deletion_continue"),
        colors = ButtonDefaults.buttonColors(containerColor = brandColor),
    ) { Text("Continue", style = MaterialTheme.typography.labelLarge) }
}

@Composable
private fun AccountDeletionMessage(formattedDate: String) {
    // The formatted date is substituted into the string resource's format argument; when deletedAt
    // was null the message is shown with an empty date.
    Text(
        text = stringResource(R.string.register_account_deletion_message, formattedDate),
        color = MaterialTheme.colorScheme.onSurface,
    )
}

/**
 * Non-dismissable popup showing the HTML text of a [ServerAlert]. One button;
 * the caller's `onDismiss` fires on tap.
 */
@Composable
fun ServerAlertDialog(alert: ServerAlert, onDismiss: () -> Unit) {
    // Only the brand color is read from the theme, and it is passed down to the single button.
    val colors = RandoChatTheme.colors
    AlertDialog(
        onDismissRequest = emptyServerAlertAction,
        modifier = Modifier.testTag("register:server_alert_dialog"),
        title = { Text("Notice") },
        icon = null,
        text = { ServerAlertBody(alert) },
        confirmButton = { ServerAlertConfirmButton(colors.brand, onDismiss) },
        dismissButton = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}

/**
 * Shared no-op dismiss handler; with back press and outside taps disabled, the OK button is the
 * only way out.
 */
private val emptyServerAlertAction: () -> Unit = {}

@Composable
private fun ServerAlertConfirmButton(brandColor: Color, onDismiss: () -> Unit) {
    Button(
        onClick = onDismiss,
        modifier = Modifier.testTag("register:server_alert_confirm"),
        colors = ButtonDefaults.buttonColors(containerColor = brandColor),
    ) { Text("OK", style = MaterialTheme.typography.labelSmall) }
}

@Composable
private fun ServerAlertBody(alert: ServerAlert) {
    // The alert's value is handed to HtmlText unchanged, tinted with the onSurface color so it
    // reads correctly on the dialog background.
    HtmlText(alert.value, color = MaterialTheme.colorScheme.onSurface)
}

/**
 * Non-dismissable force-update gate with a single "Update Now" button that
 * fires [onOpenPlayStore].
 */
@Composable
fun ForceUpdateDialog(onOpenPlayStore: () -> Unit) {
    // The dialog has no close path other than the button, so the app stays behind it until the
    // caller stops composing it.
    val colors = RandoChatTheme.colors
    AlertDialog(
        onDismissRequest = emptyForceUpdateAction,
        modifier = Modifier.testTag("register:force_update_dialog"),
        title = { Text("Update Required") },
        icon = null,
        text = { Text("A new version is available. Please update to continue.") },
        confirmButton = { ForceUpdateConfirmButton(colors.brand, onOpenPlayStore) },
        dismissButton = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}

private val emptyForceUpdateAction: () -> Unit = {}

@Composable
private fun ForceUpdateConfirmButton(brandColor: Color, onOpenPlayStore: () -> Unit) {
    Button(
        onClick = onOpenPlayStore,
        modifier = Modifier.testTag("register:force_update_confirm"),
        colors = ButtonDefaults.buttonColors(containerColor = brandColor),
    ) { Text("Update Now", style = MaterialTheme.typography.labelSmall) }
}

/**
 * Non-dismissable progress popup showing [message]. The plain `Dialog`
 * composable is used with back press and outside clicks disabled.
 */
@Composable
fun RegisterProgressDialog(message: String) {
    // Unlike the other dialogs this one has no title or buttons; the caller controls its lifetime
    // entirely, typically by composing it only while work is running.
    Dialog(
        onDismissRequest = emptyRegisterProgressAction,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        ProgressDialogSurface(message)
    }
}

private val emptyRegisterProgressAction: () -> Unit = {}

@Composable
private fun ProgressDialogSurface(message: String) {
    // The surface is drawn at 95% opacity with tonal elevation 6.dp, and the test tag sits here
    // rather than on the Dialog window.
    Surface(
        modifier = Modifier.testTag("register:progress_dialog"),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.95f),
        tonalElevation = 6.dp,
    ) {
        ProgressDialogRow(message)
    }
}

@Composable
private fun ProgressDialogRow(message: String) {
    // The spinner and message sit side by side with 16.dp between them, vertically centered,
    // inside 24.dp horizontal and 20.dp vertical padding.
    Row(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.testTag("register:progress_indicator"),
        )
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Email-login dialog. Form state (email, password and error message) is
 * seeded from [state] and kept in sync with it; confirm fires [onConfirm]
 * with the current values.
 */
@Composable
fun EmailLoginDialog(
    state: EmailDialogState,
    onCancel: () -> Unit,
    onConfirm: (email: String, password: String) -> Unit,
) {
    val colors = RandoChatTheme.colors
    // Each of the three states survives recomposition and saved-state restoration through
    // rememberSaveable, and is reset from state by its own LaunchedEffect when the corresponding
    // field changes.
    val email = rememberInitialEmailState(state)
    val password = rememberInitialPasswordState(state)
    val errorMessage = rememberErrorMessageState(state)
    // Unlike the other dialogs, back press and outside taps are allowed here and route to
    // onCancel, the same callback as the Cancel button.
    AlertDialog(
        onDismissRequest = onCancel,
        modifier = Modifier.testTag("register:email_dialog"),
        title = { Text("Email") },
        icon = null,
        text = { EmailLoginDialogContent(email, password, errorMessage) },
        confirmButton = { EmailConfirmButton(colors.brand, onConfirm, email, password) },
        dismissButton = { EmailCancelButton(colors.brand, onCancel) },
    )
}

@Composable
private fun rememberInitialEmailState(state: EmailDialogState): MutableState<String> {
    // Keyed by initialEmail, so a new initialEmail creates a fresh state seeded with it; the
    // effect also runs when the dialog first enters composition, so the field then holds
    // initialEmail.
    val email = rememberSaveable(state.initialEmail) { mutableStateOf(state.initialEmail) }
    LaunchedEffect(state.initialEmail) { email.value = state.initialEmail }
    return email
}

@Composable
private fun rememberInitialPasswordState(state: EmailDialogState): MutableState<String> {
    // Saved under a key derived from the email, so the password resets when the seeded email changes.
    val password = rememberSaveable(state.initialEmail + "_pwd") { mutableStateOf(state.initialPassword) }
    // This effect is keyed by initialPassword alone, so a changed initialPassword with the same
    // email overwrites the current text in the existing state instead of creating a new one.
    LaunchedEffect(state.initialPassword) { password.value = state.initialPassword }
    return password
}

/**
 * Single read point for the email state, shared by the text field and the confirm button.
 */
private fun readEmailValue(email: MutableState<String>): String = email.value

private fun readPasswordValue(password: MutableState<String>): String = password.value

@Composable
private fun EmailLoginDialogContent(
    email: MutableState<String>,
    password: MutableState<String>,
    errorMessage: MutableState<String?>,
) {
    // Order is fixed: email field, password field, optional error line, then the explanatory text,
    // with 12.dp between each.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        EmailLoginEmailField(email)
        EmailLoginPasswordField(password)
        EmailLoginErrorText(errorMessage)
        Text(
            text = stringResource(R.string.register_email_desc),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun EmailConfirmButton(
    brandColor: Color,
    onConfirm: (String, String) -> Unit,
    email: MutableState<String>,
    password: MutableState<String>,
) {
    Button(
        onClick = { onConfirm(readEmailValue(email), readPasswordValue(password)) },
        modifier = Modifier.testTag("register:email_confirm_button"),
        colors = ButtonDefaults.buttonColors(containerColor = brandColor),
    ) { Text("LogIn / SignUp", style = MaterialTheme.typography.labelSmall) }
}

@Composable
private fun EmailCancelButton(brandColor: Color, onCancel: () -> Unit) {
    Button(
        onClick = onCancel,
        modifier = Modifier.testTag("register:email_cancel_button"),
        colors = ButtonDefaults.buttonColors(containerColor = brandColor),
    ) { Text("Cancel", style = MaterialTheme.typography.labelSmall) }
}

@Composable
private fun EmailLoginPasswordField(password: MutableState<String>) {
    // PasswordVisualTransformation only masks what is drawn; the state and the value given to
    // onConfirm hold the plain text.
    OutlinedTextField(
        value = readPasswordValue(password),
        onValueChange = { password.value = it },
        modifier = Modifier.testTag("register:password_field"),
        singleLine = true,
        label = { Text("Password") },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
    )
}

@Composable
private fun EmailLoginEmailField(email: MutableState<String>) {
    // ImeAction.Next shows a next key on the keyboard; no keyboard actions are set, so focus
    // movement is left to the default behavior.
    OutlinedTextField(
        value = readEmailValue(email),
        onValueChange = { email.value = it },
        modifier = Modifier.testTag("register:email_field"),
        singleLine = true,
        label = { Text("Email") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
    )
}

@Composable
private fun EmailLoginErrorText(errorMessage: MutableState<String?>) {
    val message = readErrorMessage(errorMessage)
    // A null, empty or whitespace-only message emits nothing, so no space is reserved between the
    // password field and the description.
    if (message.isNullOrBlank()) return
    Text(
        text = message,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.error,
    )
}

@Composable
private fun rememberErrorMessageState(state: EmailDialogState): MutableState<String?> {
    // A null errorMessage is keyed as an empty string, so null and "" share one saved state; for
    // example, going from null to "Wrong password" changes the key from "" to "Wrong password" and
    // seeds a new state with that text.
    val errorMessage = rememberSaveable(state.errorMessage ?: "") { mutableStateOf(state.errorMessage) }
    LaunchedEffect(state.errorMessage) { errorMessage.value = state.errorMessage }
    return errorMessage
}

/**
 * Single read point for the error state, used only by EmailLoginErrorText.
 */
private fun readErrorMessage(errorMessage: MutableState<String?>): String? = errorMessage.value
