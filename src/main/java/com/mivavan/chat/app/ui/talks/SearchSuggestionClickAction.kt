/*
 * Binds one talk to the suggestion click callback; invoking it passes that talk on.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

internal class SearchSuggestionClickAction(
    private val onSuggestionClick: (TalkChat) -> Unit,
    private val talk: TalkChat
) : () -> Unit {
    override fun invoke() {
        onSuggestionClick(talk)
    }
}
