/*
 * Hosts the file share screen inside its theme. It colours the system bars from the toolbar,
 * observes the talk list, keeps search state that survives recreation, and packs everything into a
 * FileShareUiState for FileShareScreen. Search state changes only through the toggle and query
 * callbacks passed to the screen. The LaunchedEffect reacts to those changes and fills
 * searchResults from model.searchTalks.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance

@Composable
fun FileShareRoute(
    model        : FileShareViewModel,
    onBack       : () -> Unit,
    onTalkClick  : (TalkChat) -> Unit,
    onIndexChange: (Int) -> Unit,
) {
    FileShareTheme {
        val toolbar   = RandoChatTheme.colors.toolbar
        // Bars count as light when toolbar luminance exceeds 0.5; pure white (1.0) gives true,
        // pure black (0.0) false.
        val lightBars = toolbar.luminance() > 0.5f
        SystemBarAppearance(toolbar, lightBars)

        val talkList          by model.talkList.observeAsState(emptyList())
        val focusManager       = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // rememberSaveable keeps panel, query and results across configuration changes.
        var isSearchActive     by rememberSaveable { mutableStateOf(false) }
        var searchQuery        by rememberSaveable { mutableStateOf("") }
        var searchResults      by rememberSaveable { mutableStateOf(emptyList<TalkChat>()) }
        var isSearchInProgress by rememberSaveable { mutableStateOf(false) }

        // Re-run the search whenever the search panel opens/closes or the query changes
        LaunchedEffect(isSearchActive, searchQuery) {
            if (!isSearchActive) {
                searchResults      = emptyList()
                // Closing the panel also clears the query, so reopening starts from an empty
                // prompt.
                searchQuery        = ""
                isSearchInProgress = false
                return@LaunchedEffect
            }
            if (searchQuery.isBlank()) {
                searchResults      = emptyList()
                isSearchInProgress = false
                return@LaunchedEffect
            }
            // The flag brackets the call so the screen can show progress while searchTalks runs.
            isSearchInProgress = true
            searchResults      = model.searchTalks(searchQuery)
            isSearchInProgress = false
        }

        val uiState = FileShareUiState(
            talkList,
            isSearchActive,
            searchQuery,
            searchResults,
            isSearchInProgress,
        )

        FileShareScreen(
            uiState,
            onBack,
            onTalkClick,
            onIndexChange,
            {
                // Focus and keyboard are dropped only when the panel was open and is about to
                // close.
                if (isSearchActive) {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
                isSearchActive = !isSearchActive
                // Reset here too, so the closed state is clean immediately rather than after the
                // effect runs.
                if (!isSearchActive) {
                    searchQuery        = ""
                    searchResults      = emptyList()
                    isSearchInProgress = false
                }
            },
            { searchQuery = it },
        )
    }
}
