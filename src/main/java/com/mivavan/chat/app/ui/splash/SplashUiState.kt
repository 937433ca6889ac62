package com.mivavan.chat.app.ui.splash

import androidx.annotation.StringRes
import com.mivavan.chat.app.R

/**
 * What the splash shows: the loading indicator with its status text while the start-up work runs.
 */
data class SplashUiState(
    val isLoading: Boolean = true,
    @StringRes val statusTextRes: Int = R.string.loading,
)
