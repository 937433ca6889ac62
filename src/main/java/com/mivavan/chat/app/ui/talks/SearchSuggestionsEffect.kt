/*
 * Clears suggestions when search mode is off or the query is blank; otherwise it waits 250 ms and
 * stores the view model's matching talks.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.runtime.MutableState
import com.mivavan.chat.app.data.entity.TalkChat
import kotlinx.coroutines.delay

/**
 * Debounce input and load suggestions while in search mode.
 */
internal suspend fun searchSuggestionsEffect(
    talkListViewModel: TalkListViewModel,
    isSearchMode: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    searchSuggestions: MutableState<List<TalkChat>>
) {
    if (!isSearchMode.value || searchQuery.value.isBlank()) {
        searchSuggestions.value = emptyList()
        return
    }
    delay(250)
    // The query is read again after the delay, so the search uses its value at that moment.
    searchSuggestions.value = talkListViewModel.searchTalks(searchQuery.value)
}
