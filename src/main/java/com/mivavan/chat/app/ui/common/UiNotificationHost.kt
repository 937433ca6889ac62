package com.mivavan.chat.app.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun closeIconButton() {
    // The platform cancel string doubles as the close icon's accessibility label; 18 dp keeps it
    // below Material's 24 dp default.
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = stringResource(android.R.string.cancel),
        modifier = Modifier.size(18.dp)
    )
}
