/*
 * Renders the screen for picking a talk to share a file into, driven only by a FileShareUiState
 * and callbacks. FileShareScreen shows the paged talk list, or, when searchOpen is true, a search
 * bar above FileShareSearchContent. Both lists drop entries with a repeated identityKey, key rows
 * by stableLazyListKeys and draw them through FileShareTalkRow, which passes a tap to
 * onTalkSelected. While search is closed, a LaunchedEffect watches scrolling and calls
 * onRequestLoadMore so the caller can append more talks to state.talks.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.identityKey
import com.mivavan.chat.app.data.entity.stableLazyListKeys
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.talks.TalkListRow

import kotlinx.coroutines.flow.filter

/**
 * Stateless apart from the list scroll state: every change in what is shown must come back through
 * a new state from the caller.
 */
@Composable
internal fun FileShareScreen(
    state: FileShareUiState,
    onBack: () -> Unit,
    onTalkSelected: (TalkChat) -> Unit,
    onRequestLoadMore: (Int) -> Unit,
    onSearchToggle: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
) {
    // Held at screen level, not inside the list, so the LaunchedEffect can read its layout. Only
    // the non-search list uses it, so scroll position is kept while search is open and closed
    // again.
    val listState = rememberLazyListState()

    // Restarts whenever the talk list or search mode changes, so the collector below always reads
    // the current state.talks. With search open the effect does nothing, so no paging requests are
    // sent while searching.
    LaunchedEffect(listState, state.talks, state.searchOpen) {
        if (!state.searchOpen) {
            // Reading layoutInfo inside snapshotFlow makes it emit again as scrolling changes the
            // last visible item. An empty layout yields -1, which the filter drops.
            snapshotFlow {
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            }
                .filter { it >= 0 }
                .collect { topIndex ->
                    // Ask for the next page once the index reaches the last three loaded talks.
                    val loaded = state.talks.size
                    // This tests the last visible index. With 20 talks loaded, a last visible
                    // index of 17 or more requests more with 20. Each new last index past the
                    // threshold requests again with the same count until the talks change. The
                    // loaded > 0 check keeps an empty list from matching, since loaded - 3 would
                    // be negative.
                    if (loaded > 0 && topIndex >= loaded - 3) {
                        // loaded is the size of state.talks before duplicates are dropped, while
                        // topIndex counts rows of the deduplicated list built below.
                        onRequestLoadMore(loaded)
                    }
                }
        }
    }

    // The inner padding is applied only at the top and bottom. Horizontal insets come from
    // safeDrawingHorizontalPadding on the Column instead.
    Scaffold(
        modifier = Modifier.testTag("file_share:screen"),
        topBar = {
            FileShareTopAppBar(
                searchOpen = state.searchOpen,
                onBack = onBack,
                onSearchToggle = onSearchToggle,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = verticalSafeDrawingWindowInsets(),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding(),
                )
                .background(MaterialTheme.colorScheme.background, RectangleShape)
                .safeDrawingHorizontalPadding(),
        ) {
            // The bar sits in the Column above the Box, so search content fills only the height
            // left under it.
            if (state.searchOpen) {
                FileShareSearchBar(
                    query = state.searchQuery,
                    onQueryChange = onSearchQueryChange,
                )
            }

            // A Box lets the empty-state message be drawn centered over the list.
            Box(modifier = Modifier.fillMaxSize()) {
                if (state.searchOpen) {
                    FileShareSearchContent(
                        state = state,
                        onTalkSelected = onTalkSelected,
                    )
                } else {
                    // Drop talks that share the same identity key.
                    val talks = remember(state.talks) { state.talks.distinctBy { it.identityKey() } }
                    // Keys are built from the deduplicated list, so index n in the key lambda
                    // matches item n. Both values are remembered and are rebuilt only when
                    // state.talks changes.
                    val talkItemKeys = remember(talks) { talks.stableLazyListKeys() }
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("file_share:list"),
                        state = listState,
                        contentPadding = PaddingValues(vertical = 4.dp),
                    ) {
                        // itemsIndexed is used because the key is looked up by position in
                        // talkItemKeys, not computed from the talk itself.
                        itemsIndexed(
                            items = talks,
                            key = { index, _ -> talkItemKeys[index] },
                        ) { _, chat ->
                            FileShareTalkRow(
                                chat = chat,
                                onTalkSelected = onTalkSelected,
                            )
                        }
                    }

                    // The empty LazyColumn is still composed underneath, and this message is
                    // centered over it.
                    if (state.talks.isEmpty()) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 24.dp)
                                .testTag("file_share:empty_state"),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.no_chats_share),
                                style = MaterialTheme.typography.bodyLarge,
                                color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows exactly one of four views, checked in order. A blank query (empty or only spaces) shows
 * the prompt before anything else. isSearching is checked before the results, so a query such as
 * "ab" with a search running and no results yet shows the spinner, not the no-results text. The
 * results list has no shared list state and sends no paging requests.
 */
@Composable
private fun FileShareSearchContent(
    state: FileShareUiState,
    onTalkSelected: (TalkChat) -> Unit,
) {
    val query = state.searchQuery
    Box(modifier = Modifier.fillMaxSize()) {
        when {
            query.isBlank() -> {
                Text(
                    text = stringResource(R.string.search_action),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(24.dp)
                        .testTag("file_share:search_empty_prompt"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            // Reached only for a non-blank query.
            state.isSearching -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("file_share:search_progress"),
                )
            }

            // Reached only when the query is non-blank and no search is running.
            state.searchResults.isEmpty() -> {
                Text(
                    text = stringResource(R.string.no_result_search),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(24.dp)
                        .testTag("file_share:search_empty_results"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            else -> {
                // The same de-duplication as the main list, so result rows get keys in the same
                // way.
                val results = remember(state.searchResults) { state.searchResults.distinctBy { it.identityKey() } }
                val searchKeys = remember(results) { results.stableLazyListKeys() }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("file_share:search_list"),
                    contentPadding = PaddingValues(vertical = 4.dp),
                ) {
                    itemsIndexed(
                        items = results,
                        key = { index, _ -> searchKeys[index] },
                    ) { _, chat ->
                        FileShareTalkRow(
                            chat = chat,
                            onTalkSelected = onTalkSelected,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps TalkListRow for picking only. A row is never shown as selected, long press and dismiss do
 * nothing, and only a tap reaches onTalkSelected. The Box adds the test tag without changing the
 * row.
 */
@Composable
private fun FileShareTalkRow(
    chat: TalkChat,
    onTalkSelected: (TalkChat) -> Unit,
) {
    Box(
        modifier = Modifier.testTag("file_share:talk_row"),
    ) {
        TalkListRow(
            chat = chat,
            isSelected = false,
            onClick = { onTalkSelected(chat) },
            onLongClick = { },
            onDismiss = { },
        )
    }
}
