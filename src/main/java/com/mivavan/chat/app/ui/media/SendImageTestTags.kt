/*
 * Holds the test tag strings attached to the send-image screen, its buttons and its preview areas.
 */
package com.mivavan.chat.app.ui.media

object SendImageTestTags {
    const val SCREEN = "send_image:screen"
    const val PREVIEW = "send_image:preview"
    const val CROP_BUTTON = "send_image:crop_button"
    const val SEND_BUTTON = "send_image:send_button"
    const val EMPTY_PREVIEW = "send_image:empty_preview"
}
