/*
 * Binds one talk to the avatar click callback; invoking it passes that talk on.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

internal class TalkAvatarClickAction(
    private val onAvatarClick: (TalkChat) -> Unit,
    private val talk: TalkChat
) : () -> Unit {
    override fun invoke() {
        onAvatarClick(talk)
    }
}
