/*
 * When a theme change is pending, it first triggers the caller's theme reload and then has the
 * view model reset the change; a null value does nothing.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.runtime.State

internal fun resetThemeChangeIfPresent(
    themeChange: State<String?>,
    onRequestThemeReload: () -> Unit,
    talkListViewModel: TalkListViewModel
) {
    if (themeChange.value != null) {
        onRequestThemeReload()
        talkListViewModel.resetThemeChange()
    }
}
