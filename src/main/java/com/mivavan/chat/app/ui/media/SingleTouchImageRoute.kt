/*
 * Shows one image full screen on a black background and tracks whether it is loading, loaded or
 * failed. The route keeps the load state itself and passes it down inside a fresh
 * SingleTouchImageUiState on each recomposition. The screen reports image progress back through
 * onImageLoad, which updates that state and so drives the spinner and the error text.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance

@Composable
internal fun SingleTouchImageRoute(
    imageSource: String,
    canShare: Boolean,
    onBack: () -> Unit,
    onShare: () -> Unit,
) {
    SingleTouchImageTheme {
        // Resolved here in composable scope because the onImageLoad lambda is not composable and
        // cannot call stringResource itself.
        val errorMessage = stringResource(id = R.string.error)
        // Keyed on imageSource, so a new source resets the state to Loading instead of keeping the
        // old Loaded or Error.
        var loadState by remember(imageSource) {
            mutableStateOf<SingleTouchImageLoadState>(SingleTouchImageLoadState.Loading)
        }
        val fullscreenBlack = RandoChatTheme.colors.fullscreenBlack

        // Sets the system bars to the same black with light icons, so they match the container
        // color given to the screen.
        SystemBarAppearance(
            colorValue = fullscreenBlack,
            isLight = false,
        )

        SingleTouchImageScreen(
            state =
                SingleTouchImageUiState(
                    imageSource = imageSource,
                    canShare = canShare,
                    loadState = loadState,
                ),
            onBack = onBack,
            onShare = onShare,
            onImageLoad = { loading: Boolean, error: Boolean ->
                loadState =
                    when {
                        // Loading is checked first, so a report of loading=true, error=true gives
                        // Loading, and Error appears only once loading is false.
                        loading -> SingleTouchImageLoadState.Loading
                        error -> SingleTouchImageLoadState.Error(errorMessage)
                        else -> SingleTouchImageLoadState.Loaded
                    }
            },
            containerColor = fullscreenBlack,
        )
    }
}
