/*
 * Holds two private composables of the talk list screen: one that draws nothing, and a search icon
 * labelled with the search string.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

@Composable
private fun emptyScreenContent() {
}

@Composable
private fun searchScreenIcon() {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = stringResource(R.string.search))
}
