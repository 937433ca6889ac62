package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

/**
 * The RowScope receiver restricts this label to row content, and the receiver is not read.
 */
@Composable
private fun RowScope.searchRowText() {
    Text(text = stringResource(R.string.search))
}
