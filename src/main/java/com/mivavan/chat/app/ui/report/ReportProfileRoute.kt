/*
 * A composable route for reporting a user profile. It keeps the chosen reason code, the details
 * text, the agreement flag and a submitting flag in separate saveable states. On each
 * recomposition it rebuilds a ReportProfileUiState from them and passes it to ReportProfileScreen
 * together with the update callbacks. Submitting checks the fields locally, sets the submitting
 * flag and calls viewModel.report. Its callback then clears the flag, shows a message and goes
 * back only on success.
 */
package com.mivavan.chat.app.ui.report

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance

import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.ReportReasonOption
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant
import com.mivavan.chat.app.ui.common.SystemBarAppearance
import com.mivavan.chat.app.ui.common.UiNotificationHost
import com.mivavan.chat.app.ui.common.UiNotifier

@Composable
fun ReportProfileRoute(
    viewModel: ReportProfileViewModel,
    chat: TalkChat,
    userId: String,
    onClose: () -> Unit,
    onBack: () -> Unit,
) {
    ReportProfileTheme {
        val toolbarContainer = RandoChatTheme.colors.toolbar
        // The second argument is true when the toolbar colour is light, meaning luminance above
        // 0.5.
        SystemBarAppearance(
            toolbarContainer,
            toolbarContainer.luminance() > 0.5f,
        )
        val reasons = viewModel.reportReasons.collectAsState()
        // The reason starts as null, which counts as no reason picked. rememberSaveable lets these
        // plain values outlive configuration changes.
        val selectedReason = rememberSaveable { createReasonCodeState() }
        val additionAlert = rememberSaveable { createDetailTextState() }
        val agreed = rememberSaveable { createAgreedState() }
        val processing = rememberSaveable { createSubmittingState() }
        Box(Modifier.fillMaxSize()) {
            // The state is rebuilt from the current values on every recomposition rather than
            // being stored.
            val uiState = ReportProfileUiState(
                reasons.value,
                selectedReason.value,
                additionAlert.value,
                agreed.value,
                processing.value,
            )
            // Each lambda is remembered against the states and inputs it captures, so it is
            // recreated only when one of them changes, for example a new chat or userId.
            ReportProfileScreen(
                uiState,
                remember(selectedReason) { { newValue: Int -> updateReasonCode(selectedReason, newValue) } },
                remember(additionAlert) { { newValue: String -> updateDetailText(additionAlert, newValue) } },
                remember(agreed) { { newValue: Boolean -> setBooleanState(agreed, newValue) } },
                remember(processing, additionAlert, reasons, selectedReason, agreed, viewModel, userId, chat, onBack) {
                    {
                        submitReport(
                            viewModel = viewModel,
                            userId = userId,
                            chat = chat,
                            processing = processing,
                            detailText = additionAlert,
                            reasons = reasons,
                            reasonCode = selectedReason,
                            agreed = agreed,
                            onBack = onBack
                        )
                    }
                },
                onClose,
            )
            // The host comes after the screen inside the Box, so notifications are drawn over it.
            UiNotificationHost(Modifier, true)
        }
    }
}

@Composable
fun ReportProfileTheme(
    content: @Composable () -> Unit,
) {
    // Every screen on this route uses the Default theme variant.
    RandoChatTheme(
        RandoChatThemeVariant.Default,
        content,
    )
}

private fun createReasonCodeState(): MutableState<Int?> = mutableStateOf(null)

private fun createDetailTextState(): MutableState<String> = mutableStateOf("")

private fun createAgreedState(): MutableState<Boolean> = mutableStateOf(false)

private fun createSubmittingState(): MutableState<Boolean> = mutableStateOf(false)

private fun updateReasonCode(state: MutableState<Int?>, value: Int?) {
    state.value = value
}

// Details are capped at 500 characters.
private fun updateDetailText(state: MutableState<String>, value: String) {
    // take cuts longer input down to the cap, while shorter input is stored unchanged.
    state.value = if (value.length > MAX_DESCRIPTION_CHARS) value.take(MAX_DESCRIPTION_CHARS) else value
}

private fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun submitReport(
    viewModel: ReportProfileViewModel,
    userId: String,
    chat: TalkChat,
    processing: MutableState<Boolean>,
    detailText: MutableState<String>,
    reasons: State<List<ReportReasonOption>>,
    reasonCode: MutableState<Int?>,
    agreed: MutableState<Boolean>,
    onBack: () -> Unit
) {
    // Ignores repeated taps while a report is still in flight.
    if (processing.value) return
    val trimmedDetails = detailText.value.trim()

    // The selected code is looked up in the loaded list. If the list is still empty or no longer
    // holds that code, the result is null and validation fails.
    val selectedReason = reasons.value.firstOrNull { it.code == reasonCode.value }
    // The trimmed details must be longer than 3 characters. For example, "  abc " trims to "abc"
    // (length 3) and is rejected, while "abcd" passes.
    if (selectedReason == null || trimmedDetails.length <= 3 || !agreed.value) {
        UiNotifier.show(R.string.profile_required_fields)
        return
    }
    // The flag is set before the call, so the guard above blocks resubmission until onReportResult
    // clears it.
    processing.value = true
    viewModel.report(selectedReason.code, trimmedDetails, userId, chat) { code ->
        onReportResult(processing, onBack, code)
    }
}

// Result codes: 0 reported, 2 no messages, 3 no profile image, anything else is an error.
private fun onReportResult(
    processing: MutableState<Boolean>,
    onBack: () -> Unit,
    res: Int
) {
    // The flag is cleared for every result, so the user can retry after any error.
    processing.value = false
    when (res) {
        ReportProfileViewModel.RESPONSE_SUCCESS -> {
            UiNotifier.show(R.string.profile_reported)
            // Only a successful report closes the screen; every other result leaves the form open.
            onBack()
        }
        ReportProfileViewModel.RESPONSE_NO_MESSAGES -> {
            UiNotifier.show(R.string.report_error_no_messages)
        }
        ReportProfileViewModel.RESPONSE_NO_IMAGE_PROFILE -> {
            UiNotifier.show(R.string.report_error_no_image_profile)
        }
        else -> {
            UiNotifier.show(R.string.error)
        }
    }
}
