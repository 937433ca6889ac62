package com.mivavan.chat.app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Draws nothing; the RowScope parameter lets it fill a RowScope slot.
 */
@Composable
fun topAppBarLeadingEmpty(scope: RowScope) {}

@Composable
fun topAppBarTrailingEmpty(scope: RowScope) {}
