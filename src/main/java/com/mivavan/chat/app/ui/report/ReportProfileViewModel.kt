/*
 * Supplies the report flow with its reason list and submits reports. Reasons are read from the
 * dependencies once at construction and again on every refreshReportReasons call, then exposed as
 * a StateFlow. report validates the chat and reason on the IO dispatcher and fetches the chat's
 * messages. It sends at most ten of them with the report, then passes a RESPONSE_ code to the
 * callback on the main dispatcher.
 */
package com.mivavan.chat.app.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.chat.app.data.entity.ReportReasonOption
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.util.dispatcher.AndroidAppDispatchers
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportProfileViewModel @Inject constructor(
    private val dependencies: ReportProfileDependencies,
    private val dispatchers: AppDispatchers = AndroidAppDispatchers,
) : ViewModel() {
    private val _reportReasons = MutableStateFlow<List<ReportReasonOption>>(emptyList())
    val reportReasons: StateFlow<List<ReportReasonOption>> = _reportReasons

    init {
        refreshReportReasons()
    }

    fun canReportThisProfile(talkChat: TalkChat): Boolean = dependencies.canReport(talkChat.idProfile)

    fun refreshReportReasons() {
        _reportReasons.value = dependencies.reportReasonOptions()
    }

    fun report(
        reason: Int,
        description: String,
        origin: String,
        talkChat: TalkChat?,
        onSuccess: (Int) -> Unit,
    ) {
        // onSuccess runs for every outcome, not only success, so callers must branch on the code.
        viewModelScope.launch(dispatchers.io) {
            val response =
                if (talkChat == null) {
                    // A null chat ends the request before any dependency call.
                    RESPONSE_ERROR
                } else if (reason == 102 && talkChat.images.isEmpty()) {
                    // Reason 102 is refused when the chat has no images, and this check runs
                    // before any messages are fetched.
                    RESPONSE_NO_IMAGE_PROFILE
                } else {
                    val list = dependencies.listMessages(talkChat.idServer)
                    // For example, reason 101 with an empty message list yields
                    // RESPONSE_NO_MESSAGES (2), and no report is added.
                    if (reason == 101 && list.isEmpty()) {
                        RESPONSE_NO_MESSAGES
                    } else {
                        // Only the first REPORT_MESSAGE_LIMIT messages are sent. A 25-message list
                        // sends 10; a 3-message list sends all 3.
                        dependencies.addReport(
                            reason,
                            description,
                            origin,
                            talkChat,
                            list.take(REPORT_MESSAGE_LIMIT),
                        )
                        // Success means addReport returned. If it throws instead, the callback is
                        // never called.
                        RESPONSE_SUCCESS
                    }
                }

            // The switch to the main dispatcher lets the callback update UI state directly.
            withContext(dispatchers.main) {
                onSuccess(response)
            }
        }
    }

    companion object {
        const val RESPONSE_SUCCESS = 0
        const val RESPONSE_ERROR = 1
        const val RESPONSE_NO_MESSAGES = 2
        const val RESPONSE_NO_IMAGE_PROFILE = 3
        private const val REPORT_MESSAGE_LIMIT = 10
    }
}
