/*
 * Holds the test tag strings set on the viewer's screen, share button, spinner and error nodes,
 * plus one for the image.
 */
package com.mivavan.chat.app.ui.media

internal object SingleTouchImageTestTags {
    /**
     * Each tag has the same prefix, so the viewer's nodes differ from tags used elsewhere.
     */
    const val SCREEN: String = "single_touch_image:screen"
    const val SHARE_BUTTON: String = "single_touch_image:share_button"
    const val LOADING: String = "single_touch_image:loading"
    const val ERROR: String = "single_touch_image:error"
    const val IMAGE: String = "single_touch_image:image"
}
