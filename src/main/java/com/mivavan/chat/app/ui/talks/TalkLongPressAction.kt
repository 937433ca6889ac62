/*
 * Binds one talk to the long-press callback; invoking it passes that talk on.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

internal class TalkLongPressAction(
    private val onLongPress: (TalkChat) -> Unit,
    private val talk: TalkChat
) : () -> Unit {
    override fun invoke() {
        onLongPress(talk)
    }
}
