/*
 * Shows the chosen image filling its container, decoded by Coil to fit within an IMAGE_SIZE
 * square. Hardware bitmaps and both caches are turned off, so a new crop written to the same file
 * is decoded again and not served from a cache.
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
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import com.mivavan.chat.app.util.AppConstants

@Composable
fun SendImagePreview(uri: Uri) {
  val context = LocalContext.current
  // The request is rebuilt only when the URI changes.
  val request = remember(uri) {
    ImageRequest.Builder(context)
      .data(uri)
      .size(Size(Dimension.Pixels(AppConstants.IMAGE_SIZE), Dimension.Pixels(AppConstants.IMAGE_SIZE)))
      .allowHardware(false)
      .scale(Scale.FIT)
      .memoryCachePolicy(CachePolicy.DISABLED)
      .diskCachePolicy(CachePolicy.DISABLED)
      .build()
  }
  AsyncImage(
    model = request,
    contentDescription = null,
    modifier = Modifier.fillMaxSize().testTag("send_image:preview")
  )
}
