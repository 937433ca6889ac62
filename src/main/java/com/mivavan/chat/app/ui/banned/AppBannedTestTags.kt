/*
 * Holds the test-tag strings that the banned screen and its dialogs attach through
 * Modifier.testTag, so UI tests can find the screen, its actions and each confirmation dialog.
 * Every value shares the "app_banned:" prefix, and each must stay distinct so a tag matches one
 * node.
 */
package com.mivavan.chat.app.ui.banned

object AppBannedTestTags {
    const val SCREEN: String = "app_banned:screen"

    const val PROGRESS: String = "app_banned:progress"

    const val SUPPORT_PANEL: String = "app_banned:support_panel"

    const val BANNED_MESSAGE: String = "app_banned:banned_message"

    const val COPY_ACTION: String = "app_banned:copy_action"

    const val LOGOUT_ACTION: String = "app_banned:logout_action"

    const val DELETE_ACTION: String = "app_banned:delete_action"

    const val LOGOUT_DIALOG: String = "app_banned:logout_dialog"

    const val DELETE_DIALOG: String = "app_banned:delete_dialog"

    const val LOGOUT_CONFIRM: String = "app_banned:logout_confirm"

    const val DELETE_CONFIRM: String = "app_banned:delete_confirm"

    const val SERVER_ALERT_DIALOG: String = "app_banned:server_alert_dialog"
}
