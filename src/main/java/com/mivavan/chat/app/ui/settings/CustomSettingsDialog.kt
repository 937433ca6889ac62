/*
 * Names each dialog the settings screen can open; most variants carry the current value to
 * preselect, while Logout and DeleteAccount carry none.
 */
package com.mivavan.chat.app.ui.settings

sealed interface CustomSettingsDialog {
    data class Theme(val currentMode: Int?) : CustomSettingsDialog
    data class Language(val currentLanguageTag: String?, val systemDefaultLabel: String) : CustomSettingsDialog
    data class TalkClean(val currentSelection: String?) : CustomSettingsDialog
    data object Logout : CustomSettingsDialog
    data object DeleteAccount : CustomSettingsDialog
}
