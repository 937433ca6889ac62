package com.mivavan.chat.app.ui.talks

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.mivavan.chat.app.ui.chat.ChatActivity

/**
 * Shown before the first talk: the user ticks the three pledges and starts. Start opens the chat
 * with the extras this screen was opened with and closes this screen. Back does nothing, so start
 * is the only way on.
 */
class BeforeTalkActivity : Hilt_BeforeTalkActivity() {
    private val viewModel: BeforeTalkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { }
        setContent {
            BeforeTalkTheme {
                BeforeTalkRoute(viewModel = viewModel, onStart = ::openChat)
            }
        }
    }

    private fun openChat() {
        val chatIntent = Intent(this, ChatActivity::class.java)
        intent.extras?.let { chatIntent.putExtras(it) }
        startActivity(chatIntent)
        finish()
    }
}
