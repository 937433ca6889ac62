/*
 * Opens the rate prompt only when the flag is exactly true, then clears it in the view model so
 * the prompt runs once.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.runtime.State

internal fun appRateEffect(
    talkListViewModel: TalkListViewModel,
    onOpenRateIfNeeded: () -> Unit,
    showAppRate: State<Boolean?>
) {
    if (showAppRate.value != true) return
    onOpenRateIfNeeded()
    talkListViewModel.clearShowAppRate()
}
