/*
 * ChatRoute turns a ChatViewModel's LiveData into one ChatScreen call by building ChatUiState and
 * ChatUiActions, and it hosts the dialogs and sheets that open from the chat. Scrolling is handled
 * by several LaunchedEffect blocks that share remembered state. One tracks whether the list is
 * near the bottom, one records viewport heights, one reacts to message changes by scrolling or
 * counting unseen messages, and one loads older messages when the LOAD_MORE item is reached at the
 * top. Keyboard visibility comes from both IME insets and a global layout listener, and it drives
 * the pin-to-bottom and delayed emoji panel logic. The LazyListState extensions at the end do the
 * actual scrolling and bottom checks.
 */
package com.mivavan.chat.app.ui.chat

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Presence
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.ui.common.UiNotifier
import com.mivavan.chat.app.ui.common.UserProfileSheet
import com.mivavan.chat.app.util.AppUtils
import com.mivavan.chat.app.util.displayNick
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Distance from the top of the list within which the LOAD_MORE item counts as reached; at density
 * 3 this is 144 px.
 */
private val AUTO_LOAD_MORE_TRIGGER_DP = 48.dp
/**
 * How far the last item may run past the viewport end and still count as near the bottom; at
 * density 3 this is 360 px.
 */
internal val AUTO_SCROLL_TOLERANCE_DP = 120.dp
/**
 * Slack used when comparing list viewport heights to decide whether the keyboard has given its
 * space back to the list.
 */
private val EMOJI_PANEL_KEYBOARD_VIEWPORT_THRESHOLD_DP = 48.dp

/**
 * Stateful entry point for the chat: the caller owns message selection through selectedMessageIds
 * and onSelectionChange, while scroll, keyboard, emoji panel and dialog state live here. The
 * background sheet flag and its callbacks are passed straight through.
 */
@Composable
fun ChatRoute(
    model: ChatViewModel,
    callbacks: ChatEventCallbacks,
    selectedMessageIds: Set<String>,
    onSelectionChange: (Set<String>) -> Unit,
    showChangeBackground: Boolean = false,
    onBackgroundSheetDismiss: () -> Unit = {},
    onBackgroundDefault: () -> Unit = {},
    onBackgroundNone: () -> Unit = {},
    onBackgroundPick: () -> Unit = {}
) {
    val talk by model.talk.observeAsState()
    val presence by model.presence.observeAsState()
    // Defaults to an empty list, so the effects below can size and index it before the LiveData
    // emits.
    val messages by model.messages.observeAsState(emptyList())
    val pendingReply by model.pendingReply.observeAsState()
    val typing by model.typing.observeAsState(false)
    val blocked by model.blocked.observeAsState(false)
    val recordAudioUpdate by model.recordAudioUpdate.observeAsState()
    // Until the view model emits, the "default" value maps to the default background.
    val imageBackground by model.imageBackground.observeAsState("default")
    val requestSnackAllowImages by model.requestSnackAllowImages.observeAsState()
    val uploadBlockedDate by model.uploadBlockedDate.observeAsState()
    val autoDownloadImages by model.autoDownloadImages.observeAsState(false)
    // Stays null until the view model sets it; only true ends loading and allows the first scroll
    // to the bottom.
    val initialized by model.initialized.observeAsState()
    val context = LocalContext.current

    // Dialog flags use plain remember, so they are lost when the composition is recreated;
    // emojiPanelVisible below uses rememberSaveable instead.
    val showUserProfile = remember { mutableStateOf(false) }
    val showTalkDetails = remember { mutableStateOf(false) }
    val showCleanDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showBlockDialog = remember { mutableStateOf(false) }
    val showUnblockDialog = remember { mutableStateOf(false) }

    val subtitle = rememberSubtitle(typing == true, presence, model.hideLastSeen)

    // Maps the stored string: "none" in any case gives no background, null, empty or "default"
    // give the default state, and any other value is passed on as a custom background.
    val backgroundState = remember(imageBackground) {
        when {
            imageBackground.equals("none", ignoreCase = true) -> ChatBackgroundState(ChatBackgroundMode.None)
            imageBackground.isNullOrEmpty() -> ChatBackgroundState()
            imageBackground.equals("default", ignoreCase = true) -> ChatBackgroundState()
            else -> ChatBackgroundState(ChatBackgroundMode.Custom, imageBackground)
        }
    }

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Starts true, so a list that grows before the near-bottom observer first runs scrolls to the
    // bottom instead of counting the new messages as unseen.
    val shouldAutoScroll = remember { mutableStateOf(true) }
    // Unseen message counter for the jump-to-bottom control; cleared whenever the list comes back
    // near the bottom.
    val newMessageCountState = remember { mutableIntStateOf(0) }
    // Number of non-placeholder messages seen on the previous run of the messages effect, used to
    // tell growth from shrinkage.
    val previousMessageCount = remember { mutableIntStateOf(0) }
    var hasInitialScrolled by remember { mutableStateOf(false) }
    // Starts false, so a list first shown at its top does not load older messages until the user
    // has scrolled away from the top once.
    var loadMoreArmed by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val orientation = LocalConfiguration.current.orientation
    // True from the moment older messages are requested until the next messages update restores
    // the saved position.
    var loadingOlder by remember { mutableStateOf(false) }
    // First visible index and offset, captured just before older messages are requested.
    val preservedScroll = remember { mutableStateOf<PreservedScroll?>(null) }
    // Survives recreation through rememberSaveable, unlike the pending-open bookkeeping below.
    var emojiPanelVisible by rememberSaveable { mutableStateOf(false) }
    // Emoji panel bookkeeping is reset whenever the orientation changes
    var pendingEmojiPanelOpen by remember(orientation) { mutableStateOf(false) }
    var pendingEmojiPanelViewportSize by remember(orientation) { mutableIntStateOf(0) }
    var latestListViewportSize by remember(orientation) { mutableIntStateOf(0) }
    // Largest viewport height seen with no emoji panel open or pending; it serves as the list
    // height with nothing covering it.
    var maxListViewportWithoutOverlay by remember(orientation) { mutableIntStateOf(0) }

    val view = LocalView.current
    // A second keyboard signal taken from the window's visible frame; either this or the IME
    // insets is enough to mark the keyboard as open.
    var keyboardVisibleByLayout by remember { mutableStateOf(false) }
    DisposableEffect(view) {
        // The keyboard is treated as open when it covers more than a quarter of the root view
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Example: a root 2000 px tall with the visible frame ending at 1200 px gives an 800
            // px estimate, above the 500 px quarter, so the keyboard counts as open.
            val visibleFrame = Rect()
            view.getWindowVisibleDisplayFrame(visibleFrame)
            val rootHeight = view.rootView.height
            val estimatedKeyboardHeight = rootHeight - visibleFrame.bottom
            keyboardVisibleByLayout = rootHeight > 0 && estimatedKeyboardHeight > rootHeight * 0.25f
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The listener is removed on dispose or when view changes, so a detached view stops
        // writing keyboard state.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    val imeBottom = WindowInsets.ime.getBottom(density)
    val navigationBottom = WindowInsets.navigationBars.getBottom(density)
    // The keyboard counts as visible when the IME inset exceeds the navigation bar inset or the
    // layout listener says so; rememberUpdatedState lets running effects read the newest value.
    val keyboardVisibleState by rememberUpdatedState(imeBottom > navigationBottom || keyboardVisibleByLayout)
    // Set while the list must stay pinned to the newest message through a keyboard transition;
    // cleared after the keyboard has closed and a final scroll has run.
    var pinToBottomRequested by remember { mutableStateOf(false) }
    // Whether the user was near the bottom the last time neither the keyboard nor the emoji panel
    // was shown; this decides whether opening either one keeps the latest message in view.
    var lastNearBottomBeforeOverlay by remember { mutableStateOf(true) }
    // Server id of the message reached by tapping a reply; ChatScreen receives it for
    // highlighting.
    var highlightedMessageId by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(listState, density) {
        val tolerancePx = with(density) { AUTO_SCROLL_TOLERANCE_DP.roundToPx() }
        // Emits only when the near-bottom result flips, so the flag write and counter reset happen
        // once per transition.
        snapshotFlow { listState.isNearBottom(tolerancePx) }
            .distinctUntilChanged()
            .collect { nearBottom ->
                shouldAutoScroll.value = nearBottom
                if (nearBottom) {
                    newMessageCountState.intValue = 0
                }
            }
    }

    // Also restarts when messages changes, which re-reads the current viewport height.
    LaunchedEffect(listState, messages, density) {
        snapshotFlow { listState.layoutInfo.viewportSize.height }
            .distinctUntilChanged()
            .collect { height ->
                latestListViewportSize = height
                // A running maximum taken only while no emoji panel is shown or pending, so
                // smaller heights seen with an overlay up never replace it.
                if (!emojiPanelVisible && !pendingEmojiPanelOpen && height > maxListViewportWithoutOverlay) {
                    maxListViewportWithoutOverlay = height
                }
            }
    }

    LaunchedEffect(messages, initialized) {
        // Placeholder items are left out of the counts, so they neither trigger scrolls nor add to
        // the unseen count.
        val realMessages = messages.filter { message -> message.type != MessageType.PLACEHOLDER }
        val newCount = realMessages.size
        val previousCount = previousMessageCount.intValue
        previousMessageCount.intValue = newCount
        // The first scroll waits for a non-empty list and initialized == true, then jumps to the
        // last item and skips the normal growth handling for that update.
        if (!hasInitialScrolled && messages.isNotEmpty() && initialized == true) {
            hasInitialScrolled = true
            newMessageCountState.intValue = 0
            // Indexes the full list, placeholders included.
            coroutineScope.launch { listState.scrollToBottom(messages.size - 1) }
            return@LaunchedEffect
        }
        // With no real messages left, the unseen counter is cleared and nothing scrolls.
        if (newCount == 0) {
            newMessageCountState.intValue = 0
            return@LaunchedEffect
        }
        if (loadingOlder) {
            // Keep the same item on screen after older messages were prepended
            val added = (newCount - previousCount).coerceAtLeast(0)
            val preserved = preservedScroll.value
            if (preserved != null) {
                val targetIndex = (preserved.index + added).coerceAtMost(newCount - 1)
                listState.scrollToItem(targetIndex, preserved.offset)
            }
            // Both flags clear even when no position was saved, so the next load can start.
            loadingOlder = false
            preservedScroll.value = null
            return@LaunchedEffect
        }
        // Equal or smaller counts, such as after deletions, cause no scroll and leave the counter
        // unchanged.
        if (newCount <= previousCount) return@LaunchedEffect
        if (!shouldAutoScroll.value) {
            // Counts only selectable messages past the previous count; for example, with previous
            // 10 and new 13 where one of the last three is not selectable, the counter grows by 2.
            val appended = realMessages
                .drop(minOf(previousCount, newCount).coerceAtLeast(0))
                .count { message -> isSelectable(message) }
            if (appended > 0) {
                newMessageCountState.intValue = newMessageCountState.intValue + appended
            }
            return@LaunchedEffect
        }
        // Near the bottom, the list follows the newest message and the counter is cleared.
        listState.scrollToBottom(newCount - 1)
        newMessageCountState.intValue = 0
    }

    LaunchedEffect(listState, messages, density) {
        // LoadMoreSignal also carries shouldAutoScroll, so a change in it re-emits, but only the
        // first three fields are destructured.
        val triggerPx = with(density) { AUTO_LOAD_MORE_TRIGGER_DP.roundToPx() }
        snapshotFlow {
            LoadMoreSignal(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
                messages.firstOrNull()?.type == MessageType.LOAD_MORE,
                shouldAutoScroll.value
            )
        }
            .distinctUntilChanged()
            .collect { (firstIndex, firstOffset, firstIsLoadMore) ->
                val atTop = firstIsLoadMore && firstIndex == 0 && firstOffset <= triggerPx
                // Any position away from the top arms the trigger, so each automatic load needs
                // the user to leave the top and return.
                if (!atTop) {
                    loadMoreArmed = true
                } else if (loadMoreArmed && !loadingOlder) {
                    loadMoreArmed = false
                    // The position is saved before onLoadMore is called, so the messages effect
                    // can restore it once older items are prepended.
                    preservedScroll.value = PreservedScroll(
                        listState.firstVisibleItemIndex,
                        listState.firstVisibleItemScrollOffset
                    )
                    loadingOlder = true
                    callbacks.onLoadMore()
                }
            }
    }

    // A blank thumbnail counts as none.
    val thumb = talk?.thumb()?.takeUnless { it.isBlank() }
    val isFavorite = talk?.isFavorite == true
    // Images need verification only when the talk asks for it, the user has not chosen to always
    // accept images, and the talk has not allowed them already; with no talk loaded the answer is
    // false.
    val needsImageVerification = talk?.let { currentTalk ->
        currentTalk.isVerifyImages && !model.alwaysAcceptImages && !currentTalk.isAllowImages
    } ?: false
    val showAllowImagesPrompt = requestSnackAllowImages == true && !model.alwaysAcceptImages
    val canSend = !blocked
    val palette = chatColorPaletteFromTheme()

    // Recomputed only when messages changes; selection is tracked by these keys, not by list
    // position.
    val selectableKeys = remember(messages) {
        messages.filter { message -> isSelectable(message) }.map { message -> selectionKey(message) }
    }
    val selectableCount = selectableKeys.size
    val selectionMode = selectedMessageIds.isNotEmpty()
    // Indices of the selected messages, highest first
    val selectedIndices = remember(selectedMessageIds, messages) {
        // Keys that no longer match a message are dropped, and the indices are sorted highest
        // first before deletion.
        selectedMessageIds.mapNotNull { key ->
            messages.indexOfFirst { message -> selectionKey(message) == key }.takeIf { it >= 0 }
        }.sortedDescending()
    }

    // Automatic image download stays off while verification or the allow-images prompt is pending.
    val autoDownload = autoDownloadImages && !needsImageVerification && !showAllowImagesPrompt
    val title = talk?.nick?.let { nick -> displayNick(context, nick) } ?: ""
    // Arguments are positional, so their order must follow the ChatUiState declaration; the same
    // holds for ChatUiActions below.
    val uiState = ChatUiState(
        title,
        subtitle,
        !subtitle.isNullOrEmpty(),
        messages,
        blocked,
        backgroundState,
        thumb,
        isFavorite,
        needsImageVerification,
        showAllowImagesPrompt,
        canSend,
        autoDownload,
        palette
    )

    val actions = ChatUiActions(
        {
            // Back first cancels any pending emoji open and closes the panel, then hands control
            // to the caller's back action.
            pendingEmojiPanelOpen = false
            if (emojiPanelVisible) {
                emojiPanelVisible = false
            }
            callbacks.onBackClick()
        },
        { showUserProfile.value = true },
        callbacks.onMessageClick,
        callbacks.onMessageLongClick,
        {
            // A manual load saves the scroll position only if no load is already running, but
            // onLoadMore is called either way.
            if (!loadingOlder) {
                preservedScroll.value = PreservedScroll(
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset
                )
                loadingOlder = true
            }
            callbacks.onLoadMore()
        },
        callbacks.onImagePreview,
        callbacks.onMediaDownload,
        callbacks.onAudioPlay,
        callbacks.onAudioSeek,
        callbacks.onCancelUpload,
        callbacks.onRetryUpload,
        { message: MessageChat -> model.setPendingReply(message) },
        { message: MessageChat ->
            val replyId = message.replyToMessage?.idServer
            // Jumping to a reply needs a loaded target with a non-blank server id; a target
            // missing from the current list and an unavailable target each show their own message.
            if (message.isReplyTargetLoaded && replyId != null && replyId.isNotBlank()) {
                val targetIndex = messages.indexOfFirst { item -> AppUtils.equalsStr(item.idServer, replyId) }
                if (targetIndex >= 0) {
                    // The target is marked for highlighting before the animated scroll starts.
                    highlightedMessageId = replyId
                    coroutineScope.launch { listState.animateScrollToItem(targetIndex) }
                } else {
                    UiNotifier.show(R.string.reply_message_not_visible)
                }
            } else {
                UiNotifier.show(R.string.reply_message_unavailable)
            }
        },
        callbacks.onAddFavorite,
        callbacks.onRemoveFavorite,
        callbacks.onUploadClick,
        callbacks.onCameraClick,
        callbacks.onChangeBackground,
        { showTalkDetails.value = true },
        { showCleanDialog.value = true },
        callbacks.onReport,
        callbacks.onOpenProfileImage,
        { showDeleteDialog.value = true },
        { showBlockDialog.value = true },
        callbacks.onUnblock,
        callbacks.onAcceptImages,
        callbacks.onAllowImagesDecision
    )

    // Drop selected ids whose messages are no longer selectable
    LaunchedEffect(messages) {
        // Reads selectionMode and selectableKeys from the composition in which messages changed.
        if (selectionMode) {
            val selectable = selectableKeys.toSet()
            val stillSelected = selectedMessageIds.filter { key -> key in selectable }.toSet()
            if (stillSelected.size != selectedMessageIds.size) {
                onSelectionChange(stillSelected)
            }
        }
    }

    // Back is handled in priority order: pending reply first, then the emoji panel, then
    // selection; when none is active, system back passes through.
    BackHandler(enabled = selectionMode || emojiPanelVisible || pendingReply != null) {
        pendingEmojiPanelOpen = false
        if (pendingReply != null) {
            model.clearPendingReply()
        } else if (emojiPanelVisible) {
            emojiPanelVisible = false
        } else {
            onSelectionChange(emptySet())
        }
    }

    val deleteSelected = {
        if (selectedIndices.isNotEmpty()) {
            // Indices go out highest first, and the selection is cleared right after.
            callbacks.onDeleteSelectedMessages(selectedIndices)
            onSelectionChange(emptySet())
        }
    }
    val copySelected = {
        if (selectedIndices.isNotEmpty()) {
            // Reversed to ascending index order, so messages are copied in list order; indices
            // past the end of the list are skipped.
            val selectedMessages = selectedIndices.reversed().mapNotNull { index -> messages.getOrNull(index) }
            if (selectedMessages.isNotEmpty()) {
                callbacks.onCopySelectedMessages(selectedMessages)
            }
            onSelectionChange(emptySet())
        }
    }
    // The jump control appears only when the list is away from the bottom.
    val showJumpToBottom = messages.isNotEmpty() && !shouldAutoScroll.value
    val newMessageCount = newMessageCountState.intValue
    // Lets scroll loops read the newest messages across frames instead of the list captured when
    // they started.
    val latestMessages by rememberUpdatedState(messages)

    // Updated only while no keyboard and no emoji panel is shown, so the value reflects the
    // position before an overlay appeared.
    LaunchedEffect(shouldAutoScroll.value, keyboardVisibleState, emojiPanelVisible) {
        if (!keyboardVisibleState && !emojiPanelVisible) {
            lastNearBottomBeforeOverlay = shouldAutoScroll.value || listState.isLastItemVisible()
        }
    }

    LaunchedEffect(imeBottom, navigationBottom, keyboardVisibleByLayout, messages.size) {
        if (messages.isEmpty()) return@LaunchedEffect
        // While the keyboard is up and the user was at the bottom, pinning is requested and
        // reapplied on every inset change as the keyboard animates.
        if (keyboardVisibleState && (pinToBottomRequested || lastNearBottomBeforeOverlay)) {
            pinToBottomRequested = true
            listState.ensureLatestItemVisible({ latestMessages })
        }
    }

    LaunchedEffect(pinToBottomRequested, messages.size) {
        // Runs one final pass after the keyboard closes, ignoring any scroll in progress, then
        // ends the pinning.
        if (pinToBottomRequested && !keyboardVisibleState) {
            listState.ensureLatestItemVisible({ latestMessages }, ignoreScrollInProgress = true)
            pinToBottomRequested = false
        }
    }

    // Opens the emoji panel once the keyboard has gone and the list got its space back
    LaunchedEffect(
        pendingEmojiPanelOpen,
        keyboardVisibleState,
        latestListViewportSize,
        maxListViewportWithoutOverlay,
        density
    ) {
        if (pendingEmojiPanelOpen && !keyboardVisibleState) {
            val thresholdPx = with(density) { EMOJI_PANEL_KEYBOARD_VIEWPORT_THRESHOLD_DP.roundToPx() }
            // Example at density 3: the threshold is 144 px, so after a request made at 1000 px
            // the viewport must exceed 1144 px, or come within 144 px of the saved maximum, before
            // the panel opens.
            val viewportGrew = latestListViewportSize > pendingEmojiPanelViewportSize + thresholdPx
            val viewportRestored = maxListViewportWithoutOverlay > 0 &&
                latestListViewportSize >= maxListViewportWithoutOverlay - thresholdPx
            // A recorded size of zero means the viewport was never measured, so the panel opens as
            // soon as the keyboard is gone.
            if (pendingEmojiPanelViewportSize == 0 || viewportGrew || viewportRestored) {
                pendingEmojiPanelOpen = false
                emojiPanelVisible = true
            }
        }
    }

    LaunchedEffect(emojiPanelVisible, messages.size) {
        // Keeps the newest message in view as the panel opens, or as messages arrive while it is
        // open, if the user was at the bottom beforehand.
        if (emojiPanelVisible && lastNearBottomBeforeOverlay && messages.isNotEmpty()) {
            listState.ensureLatestItemVisible({ latestMessages })
        }
    }

    val selectAll = {
        if (selectableCount > 0) {
            onSelectionChange(selectableKeys.toSet())
        }
    }
    val jumpToBottom = {
        if (messages.isNotEmpty()) {
            newMessageCountState.intValue = 0
            // Scrolls to the last index in the full list; the unseen counter clears right away,
            // before the animation ends.
            coroutineScope.launch { listState.animateScrollToBottom(messages.size - 1) }
        }
    }
    val keepBottomOnInput = {
        pendingEmojiPanelOpen = false
        if (messages.isNotEmpty() &&
            (lastNearBottomBeforeOverlay || shouldAutoScroll.value || listState.isLastItemVisible())
        ) {
            // The pin flag lets the inset-driven effect keep following the bottom while the
            // keyboard opens; the launched scroll reads the messages captured in this composition.
            pinToBottomRequested = true
            coroutineScope.launch { listState.ensureLatestItemVisible({ messages }) }
        }
    }
    val clearPendingReply = { model.clearPendingReply() }
    val onEmojiPanelVisibleChange = { visible: Boolean ->
        pendingEmojiPanelOpen = false
        emojiPanelVisible = visible
    }
    // Returns true when the panel has to wait for the keyboard to close first
    val requestEmojiPanel = {
        val currentViewport = latestListViewportSize
        val thresholdPx = with(density) { EMOJI_PANEL_KEYBOARD_VIEWPORT_THRESHOLD_DP.roundToPx() }
        val noKeyboardSpace = maxListViewportWithoutOverlay == 0 ||
            currentViewport >= maxListViewportWithoutOverlay - thresholdPx
        if (!keyboardVisibleState && noKeyboardSpace) {
            // The keyboard is down and the list already has its full height, so the panel opens at
            // once.
            pendingEmojiPanelOpen = false
            emojiPanelVisible = true
            false
        } else {
            // Otherwise the panel stays hidden, and the current viewport becomes the baseline that
            // the delayed-open effect compares against.
            emojiPanelVisible = false
            pendingEmojiPanelViewportSize = currentViewport
            pendingEmojiPanelOpen = true
            true
        }
    }

    // Arguments are positional up to isLoading, which stays true until initialized is true.
    ChatScreen(
        uiState,
        actions,
        listState,
        callbacks,
        recordAudioUpdate,
        pendingReply,
        highlightedMessageId,
        selectedMessageIds,
        selectionMode,
        selectableCount,
        onSelectionChange,
        deleteSelected,
        copySelected,
        selectAll,
        newMessageCount,
        showJumpToBottom,
        jumpToBottom,
        keepBottomOnInput,
        clearPendingReply,
        emojiPanelVisible,
        onEmojiPanelVisibleChange,
        requestEmojiPanel,
        isLoading = initialized != true
    )

    if (showUserProfile.value) {
        val currentTalk = talk
        if (currentTalk != null) {
            // A talk has a conversation when it has a server id or a last message.
            val hasConversation = currentTalk.idServer.isNotEmpty() || currentTalk.lastMessage != null
            UserProfileSheet(
                currentTalk,
                model.currentUserInterests(),
                blocked,
                hasConversation,
                {
                    // Reporting closes the sheet; block, unblock and delete only open their
                    // dialogs and leave the sheet up until confirmed.
                    callbacks.onReport()
                    showUserProfile.value = false
                },
                { showBlockDialog.value = true },
                { showUnblockDialog.value = true },
                { showDeleteDialog.value = true },
                { imageName: String -> callbacks.onOpenProfileImage(imageName) },
                { showUserProfile.value = false }
            )
        }
    }

    if (showTalkDetails.value) {
        val currentTalk = talk
        if (currentTalk != null) {
            ChatTalkDetailsDialog(currentTalk, model.currentUserId(), { showTalkDetails.value = false })
        }
    }

    if (showCleanDialog.value) {
        ChatCleanChatDialog(
            { keepFavorites: Boolean ->
                callbacks.onCleanChatConfirm(keepFavorites)
                showCleanDialog.value = false
            },
            { showCleanDialog.value = false }
        )
    }

    if (showDeleteDialog.value) {
        ChatDeleteChatDialog(
            { first: Boolean, second: Boolean ->
                callbacks.onDeleteChatConfirm(first, second)
                showDeleteDialog.value = false
                // Confirming the delete also closes the profile sheet behind it.
                showUserProfile.value = false
            },
            { showDeleteDialog.value = false }
        )
    }

    if (showBlockDialog.value) {
        ChatBlockProfileDialog(
            {
                callbacks.onBlockConfirm()
                showBlockDialog.value = false
                showUserProfile.value = false
            },
            { showBlockDialog.value = false }
        )
    }

    if (showUnblockDialog.value) {
        ChatUnblockProfileDialog(
            {
                callbacks.onUnblock()
                showUnblockDialog.value = false
                showUserProfile.value = false
            },
            { showUnblockDialog.value = false }
        )
    }

    // The dialog stays up while the date is non-null; dismissing it clears the date in the view
    // model.
    uploadBlockedDate?.let { blockedUntil ->
        ChatUploadBlockedDialog(blockedUntil, { model.clearUploadBlockedDate() })
    }

    // The caller controls whether this sheet is shown.
    if (showChangeBackground) {
        ChatChangeBackgroundSheet(onBackgroundSheetDismiss, onBackgroundDefault, onBackgroundPick, onBackgroundNone)
    }
}

/**
 * Typing takes precedence over online, which takes precedence over a last-seen text; with no
 * presence and no typing there is no subtitle. The strings are part of the key, so changing them
 * recomputes the result.
 */
@Composable
private fun rememberSubtitle(isTyping: Boolean, presence: Presence?, hideLastSeen: Boolean): String? {
    val context = LocalContext.current
    val typingText = stringResource(R.string.typing)
    val onlineText = stringResource(R.string.online)
    return remember(isTyping, presence, hideLastSeen, typingText, onlineText) {
        when {
            isTyping -> typingText
            presence != null && presence.isOnline -> onlineText
            presence != null -> computeLastSeenMessage(context, presence, hideLastSeen)
            else -> null
        }
    }
}

internal suspend fun LazyListState.animateScrollToBottom(index: Int) {
    // The list clamps the huge offset to its maximum scroll, so the list ends at its very end.
    animateScrollToItem(index, Int.MAX_VALUE)
}

internal suspend fun LazyListState.scrollToBottom(index: Int) {
    scrollToItem(index, Int.MAX_VALUE)
}

// Scrolls to the newest item frame by frame until it is fully shown or maxFrames is reached
internal suspend fun LazyListState.ensureLatestItemVisible(
    latestMessages: () -> List<MessageChat>,
    maxFrames: Int = 6,
    ignoreScrollInProgress: Boolean = false
) {
    // Stops early when the user is scrolling (unless ignoreScrollInProgress is set), when the list
    // is empty, or once the last item is fully shown; otherwise it waits one frame for layout and
    // retries, up to maxFrames times.
    var frame = 0
    while (frame < maxFrames) {
        if (!ignoreScrollInProgress && isScrollInProgress) return
        val currentMessages = latestMessages()
        if (currentMessages.isEmpty()) return
        scrollToBottom(currentMessages.size - 1)
        // A tolerance of 0 requires the whole last item to be inside the viewport.
        if (isNearBottom(0)) return
        withFrameNanos { }
        frame++
    }
}

/**
 * An empty list counts as showing its last item; otherwise the last laid-out item must have the
 * final index.
 */
private fun LazyListState.isLastItemVisible(): Boolean {
    val info = layoutInfo
    if (info.totalItemsCount != 0) {
        val lastVisible = info.visibleItemsInfo.lastOrNull()
        if (lastVisible == null || lastVisible.index < info.totalItemsCount - 1) {
            return false
        }
    }
    return true
}

/**
 * A list that cannot scroll forward counts as at the bottom, and so does an empty one; otherwise
 * the last item must be laid out and within tolerancePx of the viewport end.
 */
internal fun LazyListState.isNearBottom(tolerancePx: Int): Boolean {
    if (canScrollForward) {
        val info = layoutInfo
        if (info.totalItemsCount != 0) {
            val lastVisible = info.visibleItemsInfo.lastOrNull()
            if (lastVisible != null && lastVisible.index >= info.totalItemsCount - 1) {
                // The last item may run past the viewport end by at most tolerancePx. With
                // tolerance 0 the check holds only when the last item's bottom is at
                // or above the viewport end.
                if ((lastVisible.offset + lastVisible.size) - info.viewportEndOffset <= tolerancePx) {
                    return true
                }
            }
            return false
        }
    }
    return true
}
