package com.mivavan.chat.app.ui.media

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.mivavan.chat.app.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Shows one image full screen with zoom and pan. The image comes under "file": a local path,
 * a content uri, or a url (a value containing "http"). Only images on the device can be shared.
 */
@AndroidEntryPoint
class SingleTouchImageViewActivity : Hilt_SingleTouchImageViewActivity() {

    private var clicked: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = intent.getStringExtra(EXTRA_FILE)
        if (file.isNullOrEmpty()) {
            finish()
            return
        }
        clicked = file
        val canShare = !file.contains("http")
        val imageSource = if (canShare) localUri(file)?.toString() ?: file else file
        setContent {
            SingleTouchImageRoute(
                imageSource = imageSource,
                canShare = canShare,
                onBack = ::finish,
                onShare = ::shareImage,
            )
        }
    }

    /** A content uri stays as it is; a path is served through the app's file provider. */
    private fun localUri(location: String): Uri? = try {
        if (location.startsWith("content:")) {
            location.toUri()
        } else {
            FileProvider.getUriForFile(applicationContext, "$packageName.fileprovider", File(location))
        }
    } catch (e: Exception) {
        null
    }

    /** Offers the image to other apps as a JPEG. */
    private fun shareImage() {
        val uri = localUri(clicked) ?: return
        try {
            val share = Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, getString(R.string.app_name)))
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    companion object {
        private const val TAG = "SingleTouchImage"
        private const val EXTRA_FILE = "file"
    }
}
