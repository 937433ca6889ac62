/*
 * Copied talks of one category plus an initial-loading indicator flag.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

data class TalkListLoadResult(
    val category: TalkListCategory,
    val snapshot: List<TalkChat>,
    val shouldShowInitialLoading: Boolean
)
