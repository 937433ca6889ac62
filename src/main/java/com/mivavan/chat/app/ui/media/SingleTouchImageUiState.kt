/*
 * Carries the image source, whether sharing is offered, and the load state, which starts at
 * Loading.
 */
package com.mivavan.chat.app.ui.media

internal data class SingleTouchImageUiState(
    val imageSource: String,
    val canShare: Boolean,
    val loadState: SingleTouchImageLoadState = SingleTouchImageLoadState.Loading,
)
