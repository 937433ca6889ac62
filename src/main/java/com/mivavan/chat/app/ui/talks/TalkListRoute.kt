package com.mivavan.chat.app.ui.talks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

@Composable
private fun searchIconButton() {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = stringResource(R.string.search))
}

/**
 * Emits nothing, so it can fill a required composable slot when no content should show.
 */
@Composable
private fun emptyRouteContent() {
}
