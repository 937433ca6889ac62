package com.mivavan.chat.app.ui.media

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.chat.ChatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives an image, GIF or WebP shared from another app (Intent.EXTRA_STREAM). A GIF or sticker
 * goes straight into the open chat when one is listening, and the screen closes; otherwise the
 * user picks the talk to send it to, with search, and that chat opens with the file.
 */
@AndroidEntryPoint
class FileShareActivity : Hilt_FileShareActivity() {

    private val viewModel: FileShareViewModel by viewModels()
    private var sharedUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        // Without a file there is nothing to share.
        if (uri == null) {
            finish()
            return
        }
        sharedUri = uri
        viewModel.finish.observe(this) { handedOver -> if (handedOver == true) finish() }
        if (savedInstanceState == null) {
            viewModel.initialize(uri)
            viewModel.loadMoreTalks(0)
        }
        setContent {
            FileShareRoute(
                model = viewModel,
                onBack = ::finish,
                onTalkClick = ::onTalkChatSelected,
                onIndexChange = { lastCount -> viewModel.loadMoreTalks(lastCount) },
            )
        }
    }

    /**
     * Opens the chosen talk with the file and its MIME type ("" when unknown), passing the read
     * grant on so the chat can open the file, and closes this screen.
     */
    private fun onTalkChatSelected(talk: TalkChat) {
        val uri = sharedUri ?: return
        val chat = Intent(this, ChatActivity::class.java)
            .putExtra(ChatActivity.EXTRA_TALK, talk.copy())
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(ChatActivity.EXTRA_MIME_TYPE, viewModel.mimeType.orEmpty())
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        chat.clipData = ClipData.newRawUri("", uri)
        startActivity(chat)
        finish()
    }
}
