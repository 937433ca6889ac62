/*
 * Shows a GIF passed in by the launching screen and reports back whether the user chose to send
 * it. onCreate first registers a back handler, then reads a Uri from the "image_url" extra. If
 * that extra is missing, it finishes as canceled before any UI is set. Otherwise the Uri goes into
 * Compose state, which composeScreen turns into a SendGifUiState for SendGifRoute. Sending returns
 * RESULT_OK with the Uri under "url_upload". Back, cancel or a missing extra all return
 * RESULT_CANCELED.
 */
package com.mivavan.chat.app.ui.media

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.BundleCompat
import com.mivavan.chat.app.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendGifActivity : Hilt_SendGifActivity() {

    /**
     * This is Compose state, so composeScreen reads it during composition; it stays null until
     * onCreate assigns it.
     */
    private var gifUri by mutableStateOf<Uri?>(null)
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is created enabled, so system back always goes through cancelAndFinish and
        // sets a canceled result.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelAndFinish()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val parcel = intent.extras?.let {
            BundleCompat.getParcelable(it, "image_url", Uri::class.java)
        }

        // Returning here skips setContent, so no screen is composed when the extra is absent.
        if (parcel == null) {
            cancelAndFinish()
            return
        }

        gifUri = parcel

        setContent {
            composeScreen()
        }
    }

    @Composable
    private fun composeScreen() {
        SendGifRoute(
            uiState = SendGifUiState(gifUri = gifUri),
            onCancel = ::onCancelClicked,
            onSend = ::onSendClicked
        )
    }

    private fun onCancelClicked() {
        cancelAndFinish()
    }

    private fun onSendClicked() {
        sendGif()
    }

    private fun sendGif() {
        // A null Uri makes send do nothing.
        val uri = gifUri ?: return
        try {
            // The launching intent is reused as the result, so its existing extras travel back
            // along with "url_upload".
            val data = intent
            data.putExtra("url_upload", uri)
            setResult(Activity.RESULT_OK, data)
            finishAfterTransition()
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finishAfterTransition()
    }
}
