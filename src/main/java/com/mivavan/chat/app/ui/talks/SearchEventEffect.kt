/*
 * Turns one pending search event from the view model into UI state: a progress flag, the discovery
 * dialog, a blocked date, the no-result dialog or a chat intent to open. After any non-null event
 * is handled, the view model is told to clear it.
 */
package com.mivavan.chat.app.ui.talks

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.Date

internal fun searchEventEffect(
    talkListViewModel: TalkListViewModel,
    searchEvent: State<TalkListViewModel.SearchEvent?>,
    searchInProgress: MutableState<Boolean>,
    showDiscoveryDialog: MutableState<Boolean>,
    searchBlockedDate: MutableState<Date?>,
    pendingSearchIntent: MutableState<Intent?>,
    showNoResultDialog: MutableState<Boolean>
) {
    val event = searchEvent.value ?: return
    // Branches are checked in order, so an event with searching true only sets progress, whatever
    // else it carries; every other branch ends progress.
    when {
        event.searching -> searchInProgress.value = true
        event.needEnableDiscovery -> {
            searchInProgress.value = false
            showDiscoveryDialog.value = true
        }
        event.searchBlocked -> {
            searchInProgress.value = false
            searchBlockedDate.value = event.blockedDate
        }
        event.resultSearch != null -> {
            searchInProgress.value = false
            val result = event.resultSearch
            val user = result?.search
            // A result with resultFound false or a null user shows the no-result dialog instead of
            // queuing a chat intent.
            if (!event.resultFound || user == null) {
                showNoResultDialog.value = true
            } else {
                pendingSearchIntent.value = talkListViewModel.getChatIntent(user)
            }
        }
        else -> searchInProgress.value = false
    }
    talkListViewModel.clearSearchEvent()
}
