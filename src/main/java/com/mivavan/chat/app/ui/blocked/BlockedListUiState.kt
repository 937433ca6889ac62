/*
 * Snapshot the blocked-list screen renders; isLoading outranks showEmptyState when both are set.
 */
package com.mivavan.chat.app.ui.blocked

import com.mivavan.chat.app.data.entity.TalkChat

data class BlockedListUiState(
    val isLoading: Boolean,
    val items: List<TalkChat>,
    val showEmptyState: Boolean
)
