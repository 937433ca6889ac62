/*
 * Binds one talk to the talk click callback; invoking it passes that talk on.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

internal class TalkClickAction(
    private val onTalkClick: (TalkChat) -> Unit,
    private val talk: TalkChat
) : () -> Unit {
    override fun invoke() {
        onTalkClick(talk)
    }
}
