/*
 * Carries a user-facing message either as a string resource ID or as ready-made text.
 */
package com.mivavan.chat.app.ui.settings

import androidx.annotation.StringRes

internal sealed interface SettingsMessage {
    class Resource(@StringRes val resId: Int) : SettingsMessage
    class Text(val value: String) : SettingsMessage
}
