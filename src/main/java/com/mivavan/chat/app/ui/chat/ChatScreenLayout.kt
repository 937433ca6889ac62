/*
 * Lays out the chat screen from state and callbacks supplied by the caller. ChatScreen stacks a
 * wallpaper, then a transparent Scaffold holding the top or selection bar, the message list, the
 * optional allow-images prompt and the composer, and finally a notification host above them all.
 * The only state kept here is whether the delete dialog is open, plus the set of server ids that
 * ChatAutoDownload has already requested. Selection, scrolling, reply and emoji changes go back up
 * through the lambdas and are not stored here. While loading, placeholder items replace the
 * messages, and scrolling, input and auto-download are turned off.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.stableLazyListKeys
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SecureFlagDisposable
import com.mivavan.chat.app.ui.common.UiNotificationHost
import com.mivavan.chat.app.ui.common.findActivity
import com.mivavan.chat.app.ui.common.incrementSecureFlag
import kotlin.jvm.internal.Ref

/**
 * The chat screen: wallpaper, top bar (or the selection bar while messages are selected), the
 * message list with its jump-to-bottom button, the allow-images prompt and the composer. While
 * [isLoading] the list shows placeholders. The window is kept out of screenshots and recordings
 * while the screen is shown, and received photos and GIFs download by themselves when
 * uiState.autoDownloadImages is on.
 */
@Composable
fun ChatScreen(
    uiState: ChatUiState,
    actions: ChatUiActions,
    listState: LazyListState,
    callbacks: ChatEventCallbacks,
    recordAudioUpdate: RecordAudioUpdate?,
    pendingReply: MessageChat?,
    highlightedMessageId: String?,
    selectedMessageIds: Set<String>,
    selectionMode: Boolean,
    selectableCount: Int,
    onSelectionChange: (Set<String>) -> Unit,
    onDeleteSelected: () -> Unit,
    onCopySelected: () -> Unit,
    onSelectAll: () -> Unit,
    newMessageCount: Int,
    showJumpToBottom: Boolean,
    onJumpToBottom: () -> Unit,
    onKeepBottomOnInput: () -> Unit,
    onClearPendingReply: () -> Unit,
    emojiPanelVisible: Boolean,
    onEmojiPanelVisibleChange: (Boolean) -> Unit,
    onRequestEmojiPanel: () -> Boolean,
    isLoading: Boolean,
) {
    val colors = RandoChatTheme.colors
    val context = LocalContext.current
    // The window is looked up again only when the context changes; findActivity may yield null,
    // and then no secure flag is applied.
    val window = remember(context) { context.findActivity()?.window }
    // Set by the selection bar's delete button and cleared by the dialog's action, so the dialog
    // lives outside the Scaffold.
    var showDeleteDialog by remember { mutableStateOf(false) }

    DisposableEffect(window) {
        // The ref records whether the increment actually ran. It is handed with the window to
        // SecureFlagDisposable, which this effect returns as its disposal step.
        val secureFlagApplied = Ref.BooleanRef()
        if (window != null) {
            window.incrementSecureFlag()
            secureFlagApplied.element = true
        }
        SecureFlagDisposable(secureFlagApplied, this, window)
    }

    // Auto-download is suppressed while loading, so it never runs over placeholder items, and it
    // runs again once real messages arrive.
    ChatAutoDownload(uiState.messages, uiState.autoDownloadImages && !isLoading, actions.onMediaDownload)

    // Placeholders are created once and reused for every loading recomposition; outside loading
    // the real list is used directly.
    val items = if (isLoading) remember { chatLoadingPlaceholderMessages() } else uiState.messages
    // Keys are rebuilt only when a different list instance arrives, and the key lambda below
    // indexes into them by position.
    val itemKeys = remember(items) { items.stableLazyListKeys() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag(ChatTestTags.SCREEN),
    ) {
        // Drawn first so the transparent Scaffold container lets the wallpaper show through.
        ChatBackground(uiState.background)
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                if (selectionMode) {
                    // canSelectAll turns false once every selectable message is selected. For
                    // example, with 5 selectable and 5 selected, 5 < 5 is false.
                    ChatSelectionTopBar(
                        selectionCount = selectedMessageIds.size,
                        onClose = { onSelectionChange(emptySet()) },
                        onSelectAll = onSelectAll,
                        onCopy = onCopySelected,
                        onDelete = { showDeleteDialog = true },
                        containerColor = colors.toolbar,
                        contentColor = colors.onToolbar,
                        canSelectAll = selectedMessageIds.size < selectableCount,
                    )
                } else {
                    // The normal bar gets the whole state and actions, while the selection bar
                    // above gets only counts and lambdas.
                    ChatTopBar(uiState, actions, colors.toolbar, colors.onToolbar)
                }
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .consumeWindowInsets(padding)
                    .imePadding(),
            ) {
                // Weight 1 gives the list all height left over after the prompt and composer.
                // Padding then consumeWindowInsets on the Column lets imePadding add only the
                // keyboard inset not already covered by the Scaffold padding.
                Box(modifier = Modifier.weight(1f)) {
                    // User scrolling is off while placeholders show, and the test tag switches so
                    // tests can tell the two states apart.
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(if (isLoading) ChatTestTags.MESSAGE_LIST_PLACEHOLDER else ChatTestTags.MESSAGE_LIST),
                        contentPadding = PaddingValues(vertical = 8.dp),
                        userScrollEnabled = !isLoading,
                    ) {
                        // Each row's key comes from itemKeys at the same index, so items and
                        // itemKeys must stay in step, which remember(items) keeps true.
                        items(
                            count = items.size,
                            key = ChatMessageItemKey({ index, _ -> itemKeys[index] }, items),
                            contentType = ChatMessageItemContentType(items),
                        ) { index ->
                            ChatMessageItemContent(
                                items = items,
                                index = index,
                                messages = items,
                                actions = actions,
                                palette = uiState.palette,
                                selectionMode = selectionMode,
                                selectedMessageIds = selectedMessageIds,
                                contactName = uiState.title,
                                replySwipeEnabled = uiState.canUploadMedia,
                                highlightedMessageId = highlightedMessageId,
                            )
                        }
                    }
                    // Overlaid on the list inside the same Box and pinned to its bottom-end
                    // corner.
                    if (showJumpToBottom) {
                        ChatJumpToBottomButton(
                            newMessageCount = newMessageCount,
                            onClick = onJumpToBottom,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(12.dp),
                        )
                    }
                }
                // Sits between the list and the composer, so showing it shrinks the list's
                // weighted height.
                if (uiState.showAcceptImagesPrompt) {
                    ChatAllowImagesPrompt(
                        onYes = { actions.onAllowImagesDecision(true) },
                        onNo = { actions.onAllowImagesDecision(false) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .testTag(ChatTestTags.ALLOW_IMAGES_PROMPT),
                    )
                }
                // The composer is disabled when the contact is blocked or while loading; media
                // upload is governed separately by canUploadMedia.
                ChatComposer(
                    enabled = !uiState.isBlocked && !isLoading,
                    canUploadMedia = uiState.canUploadMedia,
                    palette = uiState.palette,
                    callbacks = callbacks,
                    contactName = uiState.title,
                    pendingReply = pendingReply,
                    recordAudioUpdate = recordAudioUpdate,
                    emojiPanelVisible = emojiPanelVisible,
                    onEmojiPanelVisibleChange = onEmojiPanelVisibleChange,
                    onRequestEmojiPanel = onRequestEmojiPanel,
                    onKeepBottomOnInput = onKeepBottomOnInput,
                    onClearPendingReply = onClearPendingReply,
                )
            }
        }
        // Placed last in the outer Box so notifications draw above the Scaffold and its bars.
        UiNotificationHost(Modifier, true)
    }

    // The flag is cleared before onDeleteSelected runs, so the dialog closes in the same step as
    // the deletion.
    if (showDeleteDialog) {
        // Messages are removed from this device only, whichever button is pressed.
        val delete = {
            showDeleteDialog = false
            onDeleteSelected()
        }
        DeleteMessagesDialog(onDeleteForEveryone = delete, onDeleteLocally = delete)
    }
}

/**
 * Picks the wallpaper by mode. None fills with the theme colour, Custom loads background.path with
 * Coil and shows the bundled drawable if loading fails, and Default shows that drawable cropped to
 * fill.
 */
@Composable
private fun ChatBackground(background: ChatBackgroundState) {
    when (background.mode) {
        ChatBackgroundMode.None -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(RandoChatTheme.colors.appBackground),
        )
        ChatBackgroundMode.Custom -> AsyncImage(
            model = background.path,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            error = painterResource(R.drawable.chat_background),
            modifier = Modifier.fillMaxSize(),
        )
        ChatBackgroundMode.Default -> Image(
            painter = painterResource(R.drawable.chat_background),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The badge appears only for a positive count. For example, 0 shows the bare button, and 3 shows a
 * badge reading "3".
 */
@Composable
private fun ChatJumpToBottomButton(newMessageCount: Int, onClick: () -> Unit, modifier: Modifier) {
    BadgedBox(
        badge = {
            if (newMessageCount > 0) {
                Badge(containerColor = RandoChatTheme.colors.newMessagesBadge) { Text(text = newMessageCount.toString()) }
            }
        },
        modifier = modifier,
    ) {
        SmallFloatingActionButton(
            onClick = onClick,
            containerColor = RandoChatTheme.colors.chatComposerBackground,
            contentColor = RandoChatTheme.colors.chatComposerIcon,
            modifier = Modifier.testTag(ChatTestTags.SCROLL_TO_BOTTOM_BUTTON),
        ) {
            scrollToTopIcon()
        }
    }
}

/**
 * Starts, once per message, the download of every received photo or GIF that is still only on the
 * server.
 */
@Composable
private fun ChatAutoDownload(messages: List<MessageChat>, enabled: Boolean, onMediaDownload: (MessageChat) -> Unit) {
    // Server ids already requested survive recompositions, so a message that reappears in a later
    // list is not requested again. The set is not cleared when auto-download is turned off.
    val requested = remember { mutableSetOf<String>() }
    // Restarts whenever the message list or the enabled flag changes, cancelling any earlier run.
    LaunchedEffect(messages, enabled) {
        if (!enabled) return@LaunchedEffect
        // A url starting with "http" marks media still on the server. Started or failed downloads
        // are skipped, and blank server ids are skipped because that id is the deduplication key.
        // requested.add returns false for a repeat, so two lists that both hold id "a" trigger one
        // download.
        messages.filter { message ->
            (message.type == MessageType.IMAGE || message.type == MessageType.GIF) &&
                !message.isMine &&
                message.url.startsWith("http") &&
                !message.isStarted &&
                !message.isFailed &&
                message.idServer.isNotBlank()
        }.forEach { message ->
            if (requested.add(message.idServer)) onMediaDownload(message)
        }
    }
}
