/*
 * Immutable snapshot of a talk list plus search state (panel open, query, results, in-progress
 * flag), defaulting to empty and closed.
 */
package com.mivavan.chat.app.ui.media

import com.mivavan.chat.app.data.entity.TalkChat

data class FileShareUiState(
    val talks: List<TalkChat> = emptyList(),
    val searchOpen: Boolean = false,
    val searchQuery: String = "",
    val searchResults: List<TalkChat> = emptyList(),
    val isSearching: Boolean = false,
)
