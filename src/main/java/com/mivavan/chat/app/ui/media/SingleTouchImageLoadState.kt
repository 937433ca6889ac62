/*
 * Describes an image load as Loading, Loaded, or Error carrying a message string.
 */
package com.mivavan.chat.app.ui.media

sealed interface SingleTouchImageLoadState {
    data object Loading : SingleTouchImageLoadState
    data object Loaded : SingleTouchImageLoadState
    data class Error(val message: String) : SingleTouchImageLoadState
}
