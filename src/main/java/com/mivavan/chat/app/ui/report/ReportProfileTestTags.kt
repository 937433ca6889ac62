/*
 * Fixed string identifiers applied with Modifier.testTag, so UI tests can find the screen, its
 * form controls and the submitting overlay. Renaming a value breaks every test that looks it up.
 */
package com.mivavan.chat.app.ui.report

object ReportProfileTestTags {
    const val CONSENT_CHECKBOX = "report_profile_consent_checkbox"
    const val CONTENT = "report_profile_content"
    const val DESCRIPTION_FIELD = "report_profile_description_field"
    const val REASON_ITEM = "report_profile_reason_item"
    const val REASON_LIST = "report_profile_reason_list"
    const val SCREEN = "report_profile_screen"
    const val SUBMIT_BUTTON = "report_profile_submit_button"
    const val SUBMITTING_OVERLAY = "report_profile_submitting_overlay"
    const val SUBMITTING_PROGRESS = "report_profile_submitting_progress"
}
