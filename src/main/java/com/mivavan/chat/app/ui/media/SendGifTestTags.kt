/*
 * Stable testTag strings for the screen, image preview, empty placeholder and send button.
 */
package com.mivavan.chat.app.ui.media

object SendGifTestTags {

    const val SCREEN = "send_gif:screen"

    const val PREVIEW = "send_gif:preview"

    const val EMPTY_PREVIEW = "send_gif:empty_preview"

    const val SEND_BUTTON = "send_gif:send_button"
}
