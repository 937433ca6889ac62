package com.mivavan.chat.app.ui.blocked

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant
import com.mivavan.chat.app.ui.common.SystemBarAppearance
import com.mivavan.chat.app.ui.common.UiNotificationHost

/**
 * Observes the view model's state and shows [BlockedListScreen] in the default theme, with the
 * notification host drawn over it. [onUnblock] gets the profile once the user has confirmed.
 */
@Composable
fun BlockedListRoute(
    viewModel: BlockedListViewModel,
    onBack: () -> Unit,
    onUnblock: (TalkChat) -> Unit,
) {
    val state by viewModel.uiState.observeAsState(
        BlockedListUiState(isLoading = true, items = emptyList(), showEmptyState = false)
    )
    RandoChatTheme(RandoChatThemeVariant.Default) {
        val toolbar = RandoChatTheme.colors.toolbar
        SystemBarAppearance(toolbar, toolbar.luminance() > 0.5f)
        Box(Modifier.fillMaxSize()) {
            BlockedListScreen(state, onBack, onUnblock)
            UiNotificationHost(Modifier, true)
        }
    }
}
