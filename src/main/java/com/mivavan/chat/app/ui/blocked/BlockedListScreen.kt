/*
 * Renders the blocked-chats list from a BlockedListUiState and sends unblocking through a
 * confirmation step. BlockedListScreen holds one piece of local state, the chat awaiting
 * confirmation, and passes it through BlockedListBody to addBlockedItems, where each row's
 * callback stores its own chat. A non-null value makes the screen show ConfirmUnblockDialog.
 * Dismissing clears the value; confirming first calls onUnblock with that chat and then clears it.
 */
package com.mivavan.chat.app.ui.blocked

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets

@Composable
fun BlockedListScreen(
    state: BlockedListUiState,
    onBack: () -> Unit,
    onUnblock: (TalkChat) -> Unit
) {
    // Chat awaiting unblock confirmation; the dialog is shown while it is set.
    val talkToUnblock = remember { mutableStateOf<TalkChat?>(null) }

    // The Scaffold passes only vertical safe-drawing insets as content padding, and
    // BlockedListBody handles the horizontal side on its own.
    Scaffold(
        modifier = Modifier.testTag(BlockedListTestTags.SCREEN),
        topBar = { BlockedListTopBar(onBack = onBack) },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = verticalSafeDrawingWindowInsets()
    ) { innerPadding ->
        BlockedListBody(
            state = state,
            talkToUnblock = talkToUnblock,
            innerPadding = innerPadding
        )
    }

    // Copied to a local so it can be smart-cast to non-null and handed to the confirm callback as
    // that specific chat.
    val dialogTalk = talkToUnblock.value
    if (dialogTalk != null) {
        ConfirmUnblockDialog(
            { dismissConfirmDialog(talkToUnblock) },
            { confirmUnblock(onUnblock, talkToUnblock, dialogTalk) }
        )
    }
}

@Composable
private fun BlockedListTopBar(onBack: () -> Unit) {
    BlockedListTopAppBar(onBack)
}

@Composable
private fun BlockedListBody(
    state: BlockedListUiState,
    talkToUnblock: MutableState<TalkChat?>,
    innerPadding: PaddingValues
) {
    // Only the top and bottom of innerPadding are applied here, and horizontal spacing comes from
    // safeDrawingHorizontalPadding instead.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            )
            .background(MaterialTheme.colorScheme.background)
            .safeDrawingHorizontalPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Branch order sets precedence: loading wins even when showEmptyState is also true. The
        // list appears only when both flags are false, so an empty items list with showEmptyState
        // false gives an empty LazyColumn.
        when {
            state.isLoading -> BlockedListShimmerList()
            state.showEmptyState -> EmptyBlockedListMessage(
                modifier = Modifier.align(Alignment.Center)
            )
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().testTag(BlockedListTestTags.LIST),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                addBlockedItems(
                    state = state,
                    talkToUnblock = talkToUnblock,
                    scope = this
                )
            }
        }
    }
}

private fun addBlockedItems(
    state: BlockedListUiState,
    talkToUnblock: MutableState<TalkChat?>,
    scope: LazyListScope
) {
    // The row's callback only stores its chat in talkToUnblock, which opens the confirmation
    // dialog rather than unblocking at once.
    scope.items(
        items = state.items,
        key = { chatKey(it) }
    ) { chat ->
        BlockedListRow(
            chat,
            { talkToUnblock.value = chat }
        )
    }
}

/**
 * Used as the LazyColumn item key, so idProfile must be unique within state.items because Compose
 * rejects duplicate keys.
 */
private fun chatKey(chat: TalkChat): Any = chat.idProfile

private fun dismissConfirmDialog(talkToUnblock: MutableState<TalkChat?>) {
    talkToUnblock.value = null
}

/**
 * Calls the caller's handler before clearing the pending chat, so the dialog closes in the same
 * step that requests the unblock.
 */
private fun confirmUnblock(
    onUnblock: (TalkChat) -> Unit,
    talkToUnblock: MutableState<TalkChat?>,
    chat: TalkChat
) {
    onUnblock(chat)
    talkToUnblock.value = null
}
