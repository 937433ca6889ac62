/*
 * Gives every suggestion row a null content type; the list lookup throws for an out-of-range
 * index.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

internal class SearchSuggestionContentTypeLambda(
    private val items: List<TalkChat>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
