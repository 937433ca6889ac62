/*
 * Holds list copies from removeDeletedTalks, where null means that list was unchanged.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

data class TalkListSelectionResult(
    val talkListSnapshot: List<TalkChat>?,
    val favoriteListSnapshot: List<TalkChat>?,
    val favoritesChanged: Boolean
)
