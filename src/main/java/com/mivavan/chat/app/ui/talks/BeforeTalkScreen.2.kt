package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

/**
 * The RowScope receiver restricts calls to row content such as button labels.
 */
@Composable
private fun RowScope.talkButtonText() {
    Text(text = stringResource(R.string.btn_talk))
}
