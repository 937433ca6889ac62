package com.mivavan.chat.app.ui.blocked

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.UiNotifier
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the blocked profiles. A confirmed unblock removes the profile from the local block list
 * at once and tells the user.
 */
@AndroidEntryPoint
class BlockedListActivity : Hilt_BlockedListActivity() {

    private val viewModel: BlockedListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BlockedListRoute(
                viewModel = viewModel,
                onBack = ::finish,
                onUnblock = ::onTalkChatClick,
            )
        }
    }

    private fun onTalkChatClick(talk: TalkChat) {
        viewModel.unblock(talk) { removed ->
            UiNotifier.show(if (removed) R.string.unblocked_message else R.string.error)
        }
    }
}
