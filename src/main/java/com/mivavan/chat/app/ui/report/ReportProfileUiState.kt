/*
 * Immutable snapshot of everything the report screen renders, plus a package-level length
 * constant.
 */
package com.mivavan.chat.app.ui.report

import com.mivavan.chat.app.data.entity.ReportReasonOption

data class ReportProfileUiState(
    val reasons: List<ReportReasonOption>,
    val selectedReasonCode: Int?,
    val description: String,
    val consentChecked: Boolean,
    val isSubmitting: Boolean,
)

const val MAX_DESCRIPTION_CHARS = 500
