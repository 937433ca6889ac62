package com.mivavan.chat.app.ui.chat

/**
 * One reading of the message list that decides whether older messages should load: the first
 * visible item's index and offset, whether the list starts with the load-more item, and whether
 * the list is near its bottom. Being a data class, equal readings are dropped by
 * distinctUntilChanged.
 */
data class LoadMoreSignal(
    val firstVisibleIndex: Int,
    val firstVisibleOffset: Int,
    val hasLoadMoreItem: Boolean,
    val nearBottom: Boolean,
)
