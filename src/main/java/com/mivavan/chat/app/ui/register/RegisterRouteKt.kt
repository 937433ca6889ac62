/*
 * Builds the registration screen in Compose from RegisterViewModel's LiveData and local saveable
 * state. The three agreement checkboxes and the menu and error flags live in rememberSaveable
 * booleans. They are folded with the observed values into a RegisterUiState for RegisterScreen.
 * Overlay dialogs appear whenever their observed value is non-null or true. Checkbox toggles and
 * menu visibility are handled locally, while other actions go to the caller's callbacks. The
 * private helpers at the end create and flip the booleans and run the ordered steps for closing
 * the email dialog and answering a server alert.
 */
package com.mivavan.chat.app.ui.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.ui.common.AppMessageDialog
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance
import com.mivavan.chat.app.ui.common.UiNotificationHost

@Composable
fun RegisterRoute(
    model: RegisterViewModel,
    onContinueClick: (ContinueBtn, RegisterAgreements) -> Unit,
    onTermsLinkClick: () -> Unit,
    onEmailSignUp: () -> Unit,
    onRetry: () -> Unit,
    onAlertAck: (String) -> Unit,
    onServerAlertDismiss: () -> Unit,
    onEmailDialogDismissed: () -> Unit,
    onEmailLogin: (String, String) -> Unit,
    onDeleteAccountConfirm: () -> Unit,
    onDeleteAccountCancel: () -> Unit,
    messageRes: Int?,
    onMessageDialogDismiss: () -> Unit,
) {
    RegisterTheme {
        val bgColor = RandoChatTheme.colors.coloredBackground
        SystemBarAppearance(
            bgColor,
            bgColor.luminance() > 0.5f,
            bgColor,
        )

        // loading and showAnonymousOption fall back to false before the first emission, while the
        // other values start as null, so their dialogs stay hidden until the view model posts
        // something.
        val loading by model.loading.observeAsState(false)
        val needUpdateApp by model.needUpdateApp.observeAsState()
        val serverAlert by model.serverAlert.observeAsState()
        val emailDialogState by model.emailDialogState.observeAsState()
        val accountDeletionConfirmation by model.accountDeletionConfirmation.observeAsState()
        val showAnonymousOption by model.showAnonymousOption.observeAsState(false)

        // Each state starts false and survives configuration changes, so checked boxes and an open
        // menu are kept after rotation.
        val firstAgreementState = rememberSaveable { newFirstAgreementState() }
        val secondAgreementState = rememberSaveable { newSecondAgreementState() }
        val thirdAgreementState = rememberSaveable { newThirdAgreementState() }
        val isFirstQuestionError = rememberSaveable { newFlagState() }
        val menuExpanded = rememberSaveable { newFlagState() }

        val firstAgreement = firstAgreementState.value
        val secondAgreement = secondAgreementState.value
        val thirdAgreement = thirdAgreementState.value
        // The agreements are rebuilt on every recomposition from the current checkbox values, so
        // the continue lambda below always carries the latest choices.
        val agreements = RegisterAgreements(
            allowInappropriateContent = firstAgreement,
            isOfAge = secondAgreement,
            termsAccepted = thirdAgreement,
        )

        val uiState =
            RegisterUiState(
                agreements = agreements,
                isFirstQuestionError = isFirstQuestionError.value,
                isRegistering = false,
                menuExpanded = menuExpanded.value,
                showAnonymousOption = showAnonymousOption,
            )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = bgColor, shape = RectangleShape)
        ) {
            RegisterScreen(
                state = uiState,
                onInappropriateClick = { firstAgreementState.toggleFirstAgreement() },
                onAgeClick = { secondAgreementState.toggleSecondAgreement() },
                onTermsClick = { thirdAgreementState.toggleThirdAgreement() },
                onContinue = { btn -> onContinueClick(btn, agreements) },
                onTermsLinkClick = onTermsLinkClick,
                onEmailClick = onEmailSignUp,
                onMenuVisibilityChange = { expanded -> menuExpanded.setFlag(expanded) },
            )

            UiNotificationHost()

            // The comparison with true is needed because the observed value is a nullable Boolean.
            // Drawing the dialog inside the Box places it above RegisterScreen and the
            // notification host.
            if (loading == true) RegisterProgressDialog(
                message = stringResource(R.string.please_wait)
            )
        }

        if (needUpdateApp == true) ForceUpdateDialog(
            onOpenPlayStore = onRetry,
        )

        // Dismissing any server alert goes through onServerAlertConfirm, which decides whether a
        // retry is also needed.
        serverAlert?.let { alert ->
            ServerAlertDialog(
                alert = alert,
                onDismiss = {
                    onServerAlertConfirm(
                        alert = alert,
                        onRetry = onRetry,
                        onAlertAck = onAlertAck,
                        onServerAlertDismiss = onServerAlertDismiss,
                    )
                },
            )
        }

        emailDialogState?.let { state ->
            val focusManager = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current
            EmailLoginDialog(
                state = state,
                onCancel = { dismissEmailDialog(focusManager, keyboardController, onEmailDialogDismissed) },
                onConfirm = onEmailLogin,
            )
        }

        accountDeletionConfirmation?.let { confirmation ->
            AccountDeletionConfirmationDialog(
                deletedAt = confirmation.deleteAt,
                onContinue = onDeleteAccountConfirm,
                onCancel = onDeleteAccountCancel,
            )
        }

        // The dialog ignores back presses and outside taps, so its confirm action is the only path
        // that reaches onMessageDialogDismiss.
        if (messageRes != null) {
            AppMessageDialog(
                messageRes = messageRes,
                onConfirm = onMessageDialogDismiss,
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        }
    }
}

/**
 * The four factories below all produce a fresh state holding false.
 */
private fun newFirstAgreementState() = mutableStateOf(false)

private fun newSecondAgreementState() = mutableStateOf(false)

private fun newThirdAgreementState() = mutableStateOf(false)

private fun newFlagState() = mutableStateOf(false)

/**
 * Each toggle flips the stored value, so a false box becomes true and a second click makes it
 * false again.
 */
private fun MutableState<Boolean>.toggleFirstAgreement() {
    value = !value
}

private fun MutableState<Boolean>.toggleSecondAgreement() {
    value = !value
}

private fun MutableState<Boolean>.toggleThirdAgreement() {
    value = !value
}

private fun MutableState<Boolean>.setFlag(value: Boolean) {
    this.value = value
}

private fun dismissEmailDialog(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onDismissed: () -> Unit,
) {
    // Focus is cleared and the keyboard hidden before the caller is told, so the text field gives
    // up input before the dialog leaves composition. With force set to false, a focus target that
    // refuses to release keeps its focus.
    focusManager.clearFocus(force = false)
    keyboardController?.hide()
    onDismissed.invoke()
}

private fun onServerAlertConfirm(
    alert: ServerAlert,
    onRetry: () -> Unit,
    onAlertAck: (String) -> Unit,
    onServerAlertDismiss: () -> Unit,
) {
    // Only the alert named "age_signals_unknown" triggers onRetry first. Every alert, this one
    // included, is then acknowledged by name and dismissed in that order. For example, an alert
    // with any other name only calls onAlertAck and then onServerAlertDismiss.
    if (alert.name == "age_signals_unknown") {
        onRetry.invoke()
    }
    onAlertAck.invoke(alert.name)
    onServerAlertDismiss.invoke()
}
