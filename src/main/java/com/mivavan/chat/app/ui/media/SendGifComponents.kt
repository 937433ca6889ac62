/*
 * Renders the GIF at the given Uri full-size through Coil's AsyncImage and tags it as the preview.
 * The request is remembered with uri as its key, so it is rebuilt only when the Uri changes.
 */
package com.mivavan.chat.app.ui.media

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware

@Composable
fun SendGifPreview(uri: Uri) {
    val context = LocalContext.current
    val request = remember(uri) {
        ImageRequest.Builder(context)
            .data(uri)
            .allowHardware(false)
            .build()
    }

    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .testTag(SendGifTestTags.PREVIEW)
    )
}
