/*
 * Builds a row key by passing the index and the suggestion at that index to the supplied key
 * function.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

internal class SearchSuggestionKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<TalkChat>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
