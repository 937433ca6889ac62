/*
 * Small composable slot contents for media screens: a labelled close icon, an unlabelled search
 * icon and a search label, with text taken from string resources.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivavan.chat.app.R

@Composable
internal fun closeIconContent() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(id = R.string.btn_close)
    )
}

@Composable
internal fun searchIconContent() {
    // Null description keeps screen readers from announcing this icon separately.
    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
}

@Composable
internal fun searchTextContent() {
    Text(text = stringResource(id = R.string.search))
}
