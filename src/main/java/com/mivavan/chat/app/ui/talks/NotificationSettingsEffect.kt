/*
 * Requests notification settings only when initialized is true; a false or null value does
 * nothing.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.runtime.State

internal fun notificationSettingsEffect(
    onRequestNotificationSettings: () -> Unit,
    initialized: State<Boolean?>
) {
    if (initialized.value == true) onRequestNotificationSettings()
}
