package com.mivavan.chat.app.ui.common

/**
 * Test tags for the UI notification host.
 */
object UiNotificationTestTags {
    /**
     * Tests that match these literal strings instead of the constants break if they change.
     */
    const val BANNER = "ui_notification:banner"
    const val DISMISS_BUTTON = "ui_notification:dismiss_button"
}
