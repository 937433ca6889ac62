/*
 * Renders each chat list entry from a MessageChat, choosing by type between a date separator, a
 * load-more button, a shimmer placeholder and a message row. A message row wraps its bubble in a
 * swipe-to-reply gesture whose offset and armed flag live in the row; the bubble stacks an
 * optional reply quote, type-specific content and a time and status line. Image and GIF content
 * share one loader that rebuilds its Coil request when a retry counter moves, plus one overlay
 * that picks transfer, failure or load indicators in a fixed order. All actions leave through
 * ChatUiActions.
 */
package com.mivavan.chat.app.ui.chat

import android.text.format.DateFormat
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.ui.common.EmojiText
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.rememberShimmerBrush
import java.io.File
import kotlin.math.roundToInt

/**
 * Upper bound on bubble width; short messages stay narrower.
 */
private val BUBBLE_MAX_WIDTH = 300.dp
/**
 * Photos fill this fixed square, cropped to fit.
 */
private val IMAGE_SIZE = 220.dp
/**
 * GIFs keep this width; their height comes from the remembered aspect ratio.
 */
private val GIF_WIDTH = 200.dp
/**
 * These three distances are turned into pixels inside each gesture and passed to awaitReplySwipe
 * as its maximum offset, its threshold and its start slop.
 */
private val REPLY_SWIPE_MAX = 72.dp
private val REPLY_SWIPE_THRESHOLD = 56.dp
private val REPLY_SWIPE_START_SLOP = 12.dp

/**
 * One row of the message list: a date separator, the load-more button, a loading placeholder, or
 * a message bubble (own messages on the end side). A bubble reports taps and long presses; in
 * selection mode every tap goes to onMessageClick. Media taps start, stop or retry transfers,
 * open the image preview, or play the voice message; a sideways swipe replies when
 * [replySwipeEnabled].
 */
@Composable
internal fun ChatMessageItem(
    message: MessageChat,
    previousMessage: MessageChat?,
    actions: ChatUiActions,
    palette: ChatColorPalette,
    selectionMode: Boolean,
    selected: Boolean,
    contactName: String,
    replySwipeEnabled: Boolean,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Separator, load-more and placeholder rows only show list furniture; every other type,
    // including any not named here, becomes a message row.
    when (message.type) {
        MessageType.SEPARATOR -> ChatDateSeparator(message, modifier)
        MessageType.LOAD_MORE -> ChatLoadMoreItem(actions.onLoadMore, modifier)
        // Placeholders in the list always sit on the incoming side.
        MessageType.PLACEHOLDER -> ChatMessageShimmerItem(false, modifier)
        else -> ChatMessageRow(
            message,
            previousMessage,
            actions,
            palette,
            selectionMode,
            selected,
            contactName,
            replySwipeEnabled,
            highlighted,
            modifier,
        )
    }
}

/**
 * A grey bubble-shaped placeholder shown while the chat loads; [alignEnd] puts it on the own
 * messages' side.
 */
@Composable
internal fun ChatMessageShimmerItem(alignEnd: Boolean, modifier: Modifier = Modifier) {
    val brush = rememberShimmerBrush()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = if (alignEnd) Arrangement.End else Arrangement.Start,
    ) {
        // Own-side placeholders are narrower, 180dp against 220dp, so the two sides differ while
        // loading.
        Box(
            modifier = Modifier
                .width(if (alignEnd) 180.dp else 220.dp)
                .height(44.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(brush),
        )
    }
}

/**
 * The separator's label is the message text itself; a null text gives an empty pill.
 */
@Composable
private fun ChatDateSeparator(message: MessageChat, modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = RandoChatTheme.colors.chatMediaActionContainer,
            contentColor = RandoChatTheme.colors.chatMediaActionContent,
        ) {
            Text(
                text = message.message.orEmpty(),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

@Composable
private fun ChatLoadMoreItem(onLoadMore: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // A tap only calls onLoadMore; the row holds no other state.
        TextButton(onClick = onLoadMore, modifier = Modifier.testTag(ChatTestTags.LOAD_MORE)) {
            Text(text = stringResource(R.string.load_more))
        }
    }
}

@Composable
private fun ChatMessageRow(
    message: MessageChat,
    previousMessage: MessageChat?,
    actions: ChatUiActions,
    palette: ChatColorPalette,
    selectionMode: Boolean,
    selected: Boolean,
    contactName: String,
    replySwipeEnabled: Boolean,
    highlighted: Boolean,
    modifier: Modifier,
) {
    val colors = RandoChatTheme.colors
    val density = LocalDensity.current
    val haptics = LocalHapticFeedback.current
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Horizontal displacement of the row's content during a reply swipe; written by
    // awaitReplySwipe and read by the icon check and the offset below.
    val swipeOffset = remember { mutableFloatStateOf(0f) }
    // Set by the swipe handler; it switches the reply icon to the accent color.
    val swipeArmed = remember { mutableStateOf(false) }
    // Consecutive messages of one sender sit closer together.
    val sameSender = previousMessage != null && isSelectable(previousMessage) && previousMessage.isMine == message.isMine
    // A message with no server id, or one that failed, cannot be swiped into a reply, and swiping
    // is off in selection mode.
    val canReply = replySwipeEnabled && !selectionMode && message.idServer.isNotBlank() && !message.isFailed
    // Selection wins over highlight when both hold.
    val rowBackground = when {
        selected -> colors.chatSelectionOverlay
        highlighted -> colors.accent.copy(alpha = 0.18f)
        else -> Color.Transparent
    }
    // One handler serves plain bubble taps and, in selection mode, taps on media and quotes.
    val onBubbleClick = { actions.onMessageClick(message) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(ChatTestTags.MESSAGE_ROW)
            .background(rowBackground)
            .pointerInput(canReply, rtl) {
                if (!canReply) return@pointerInput
                // Converted inside the handler with the density captured at composition.
                val maxOffsetPx = with(density) { REPLY_SWIPE_MAX.toPx() }
                val thresholdPx = with(density) { REPLY_SWIPE_THRESHOLD.toPx() }
                val slopPx = with(density) { REPLY_SWIPE_START_SLOP.toPx() }
                awaitEachGesture {
                    // requireUnconsumed is false because the bubble's click handler may consume
                    // the down first, and the row still needs that down to track the swipe; the
                    // sign and direction passed on follow the layout direction.
                    awaitFirstDown(requireUnconsumed = false)
                    // The swipe goes toward the reading direction's end.
                    awaitReplySwipe(
                        slopPx,
                        if (rtl) -1f else 1f,
                        if (rtl) ReplySwipeDirection.Left else ReplySwipeDirection.Right,
                        maxOffsetPx,
                        thresholdPx,
                        haptics,
                        { actions.onReplyToMessage(message) },
                        swipeArmed,
                        swipeOffset,
                    )
                }
            }
            .padding(horizontal = 8.dp, vertical = if (sameSender) 1.dp else 4.dp),
    ) {
        // The reply icon exists only while the row is displaced; it sits at the start edge beneath
        // the bubble row, which slides away from it.
        if (swipeOffset.floatValue != 0f) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Reply,
                contentDescription = stringResource(R.string.reply_to_message),
                tint = if (swipeArmed.value) colors.accent else palette.incomingSecondary,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(24.dp),
            )
        }
        // Only this row moves; the row's background and the reply icon stay where they are.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(swipeOffset.floatValue.roundToInt(), 0) },
            horizontalArrangement = if (message.isMine) Arrangement.End else Arrangement.Start,
        ) {
            ChatBubble(message, actions, palette, selectionMode, contactName, onBubbleClick)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ChatBubble(
    message: MessageChat,
    actions: ChatUiActions,
    palette: ChatColorPalette,
    selectionMode: Boolean,
    contactName: String,
    onBubbleClick: () -> Unit,
) {
    // Own and incoming messages each take their own set of three palette colors.
    val bubbleColor = if (message.isMine) palette.outgoingBubble else palette.incomingBubble
    val textColor = if (message.isMine) palette.outgoingText else palette.incomingText
    val secondaryColor = if (message.isMine) palette.outgoingSecondary else palette.incomingSecondary
    // Taps on the bubble go to the row's onMessageClick and long presses to onMessageLongClick;
    // media content inside routes its taps through the same handler in selection mode.
    Column(
        modifier = Modifier
            .widthIn(max = BUBBLE_MAX_WIDTH)
            .clip(RoundedCornerShape(16.dp))
            .background(bubbleColor)
            .combinedClickable(
                onClick = onBubbleClick,
                onLongClick = { actions.onMessageLongClick(message) },
            )
            .padding(horizontal = 10.dp, vertical = 6.dp),
    ) {
        if (!message.replyToMessageId.isNullOrBlank()) {
            // In selection mode the quote selects like the rest of the bubble instead of jumping
            // to the quoted message.
            ChatReplyQuote(
                message = message,
                contactName = contactName,
                textColor = textColor,
                accentColor = secondaryColor,
                onClick = { if (selectionMode) onBubbleClick() else actions.onReplyPreviewClick(message) },
            )
        }
        // Types without media, TEXT among them, render message.message as EmojiText.
        when (message.type) {
            MessageType.IMAGE -> ChatImageContent(message, actions, selectionMode, onBubbleClick)
            MessageType.GIF -> ChatGifContent(message, actions, selectionMode, onBubbleClick)
            MessageType.AUDIO -> ChatAudioContent(message, actions, selectionMode, textColor, secondaryColor, onBubbleClick)
            else -> EmojiText(
                text = message.message.orEmpty(),
                modifier = Modifier.testTag(ChatTestTags.MESSAGE_TEXT),
                color = textColor,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // Time and status always close the bubble, after any content.
        ChatMessageMeta(message, secondaryColor)
    }
}

@Composable
private fun ChatReplyQuote(
    message: MessageChat,
    contactName: String,
    textColor: Color,
    accentColor: Color,
    onClick: () -> Unit,
) {
    // replyToMessage can be null even when an id is set; the quote then shows no author line and
    // the unavailable text.
    val target = message.replyToMessage
    val author = when {
        target == null -> ""
        target.isMine -> stringResource(R.string.reply_author_you)
        else -> contactName
    }
    // The whole quote is one click target.
    Row(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(accentColor.copy(alpha = 0.15f))
            .clickable(onClick = onClick)
            .padding(end = 8.dp),
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .heightIn(min = 36.dp)
                .background(accentColor),
        )
        Column(modifier = Modifier.padding(start = 6.dp, top = 4.dp, bottom = 4.dp)) {
            if (author.isNotEmpty()) {
                Text(text = author, color = accentColor, style = MaterialTheme.typography.labelMedium, maxLines = 1)
            }
            // Up to two lines here, against one line in the composer's preview.
            Text(
                text = target?.let { replySummary(it) } ?: stringResource(R.string.reply_message_unavailable),
                color = textColor,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** The text a quote shows for [target]: its text, or the name of its media kind. */
@Composable
internal fun replySummary(target: MessageChat): String = when (target.type) {
    // Media types map to their name strings; every other type shows its own text, or empty text
    // when null.
    MessageType.IMAGE -> stringResource(R.string.image)
    MessageType.GIF -> stringResource(R.string.gif)
    MessageType.AUDIO -> stringResource(R.string.audio)
    else -> target.message.orEmpty()
}

@Composable
private fun ChatMessageMeta(message: MessageChat, color: Color) {
    val context = LocalContext.current
    // Formatted with the device's 12- or 24-hour time setting and worked out again only when
    // dateSent changes.
    val time = remember(message.dateSent) { DateFormat.getTimeFormat(context).format(message.dateSent) }
    Row(
        modifier = Modifier.padding(top = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.weight(1f, fill = false))
        Text(text = time, color = color, style = MaterialTheme.typography.labelSmall)
        // Delivery status appears only on own messages.
        if (message.isMine) {
            val (icon, tint) = statusIcon(message.status, color)
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = tint,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(14.dp)
                    .testTag(ChatTestTags.messageStatus(message.status)),
            )
        }
    }
}

/**
 * SENT shows one tick, OTHER_RECEIVED two, OTHER_VISUALIZED two in the visualized color, ERROR an
 * outlined error icon in the theme's error color; any other status shows a clock.
 */
@Composable
private fun statusIcon(status: StatusType, color: Color): Pair<ImageVector, Color> = when (status) {
    StatusType.SENT -> Icons.Filled.Done to color
    StatusType.OTHER_RECEIVED -> Icons.Filled.DoneAll to color
    StatusType.OTHER_VISUALIZED -> Icons.Filled.DoneAll to RandoChatTheme.colors.messageVisualized
    StatusType.ERROR -> Icons.Filled.ErrorOutline to MaterialTheme.colorScheme.error
    else -> Icons.Filled.Schedule to color
}

/** Local files load as files, everything else (content uris, urls) as it is. */
private fun imageModel(location: String): Any = if (location.startsWith("/")) File(location) else location

/**
 * A prefix test, so both http and https urls count as remote, while content uris and absolute
 * paths do not.
 */
private fun isRemote(url: String): Boolean = url.startsWith("http")

/** Whether a transfer of [message] is under way. */
private fun isTransferring(message: MessageChat): Boolean = message.isStarted && !message.isFinished && !message.isFailed

@Composable
private fun ChatImageContent(
    message: MessageChat,
    actions: ChatUiActions,
    selectionMode: Boolean,
    onBubbleClick: () -> Unit,
) {
    val colors = RandoChatTheme.colors
    val remote = isRemote(message.url)
    // A received image not yet downloaded shows its thumbnail.
    val source = if (!remote && message.url.isNotEmpty()) message.url else message.urlThumb.takeIf { it.isNotEmpty() }
    // The source is a non-remote, non-empty url when there is one, otherwise the thumbnail if
    // present, otherwise null; an https url with a thumbnail therefore shows the thumbnail.
    val painterState = rememberChatImageState(source)
    // Order matters: selection mode first, then retry for an own failed upload, cancel for an own
    // running upload, preview for own or already local images, and download only for a received
    // remote image.
    val onClick = {
        when {
            selectionMode -> onBubbleClick()
            message.isMine && message.isFailed -> actions.onRetryUpload(message)
            message.isMine && isTransferring(message) -> actions.onCancelUpload(message)
            message.isMine || (!remote && message.url.isNotEmpty()) -> actions.onImagePreview(message)
            else -> actions.onMediaDownload(message)
        }
    }
    Box(
        modifier = Modifier
            .size(IMAGE_SIZE)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.chatMediaBackground)
            .clickable(onClick = onClick)
            .testTag(ChatTestTags.MESSAGE_IMAGE),
        contentAlignment = Alignment.Center,
    ) {
        // Without a painter only the media background and the overlay show.
        painterState.first?.let { painter ->
            Image(
                painter = painter,
                contentDescription = stringResource(R.string.image),
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize(),
            )
        }
        // Drawn last, on top of the picture.
        ChatMediaOverlay(message, remote, painterState.second)
    }
}

@Composable
private fun ChatGifContent(
    message: MessageChat,
    actions: ChatUiActions,
    selectionMode: Boolean,
    onBubbleClick: () -> Unit,
) {
    val colors = RandoChatTheme.colors
    val remote = isRemote(message.url)
    val source = if (!remote && message.url.isNotEmpty()) message.url else message.urlThumb.takeIf { it.isNotEmpty() }
    val painterState = rememberChatImageState(source)
    // Starts square and goes back to 1 when the source changes; chatImageGifAspectRatio receives
    // each painter state together with this holder.
    val aspectRatio = remember(source) { mutableFloatStateOf(1f) }
    // The effect exists only while there is a painter state, and restarts with each new state.
    painterState.second?.let { state -> LaunchedEffect(state) { chatImageGifAspectRatio(state, aspectRatio) } }
    // Follows the image order, but a GIF that is ready opens nothing of its own: the last branch
    // is the plain bubble tap.
    val onClick = {
        when {
            selectionMode -> onBubbleClick()
            message.isMine && message.isFailed -> actions.onRetryUpload(message)
            message.isMine && isTransferring(message) -> actions.onCancelUpload(message)
            !message.isMine && remote -> actions.onMediaDownload(message)
            else -> onBubbleClick()
        }
    }
    // Width stays at GIF_WIDTH and height follows the ratio: a ratio of 2 gives 200 by 100dp, a
    // ratio of 0.5 gives 200 by 400dp.
    Box(
        modifier = Modifier
            .width(GIF_WIDTH)
            .aspectRatio(aspectRatio.floatValue)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.chatMediaBackground)
            .clickable(onClick = onClick)
            .testTag(ChatTestTags.MESSAGE_GIF),
        contentAlignment = Alignment.Center,
    ) {
        // Fit, not Crop, so the whole frame shows inside the box.
        painterState.first?.let { painter ->
            Image(
                painter = painter,
                contentDescription = stringResource(R.string.gif),
                contentScale = ContentScale.Fit,
                modifier = Modifier.matchParentSize(),
            )
        }
        ChatMediaOverlay(message, remote, painterState.second)
        // A small tag pinned at the top start marks the item as a GIF.
        Text(
            text = stringResource(R.string.label_gif),
            color = colors.chatMediaActionContent,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(6.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.chatMediaActionContainer)
                .padding(horizontal = 4.dp),
        )
    }
}

/**
 * Loads [source] with Coil, retrying a failed remote load with growing waits. Returns the painter
 * (null without a source) and its current state.
 */
@Composable
private fun rememberChatImageState(source: String?): Pair<AsyncImagePainter?, AsyncImagePainter.State?> {
    // Returning before any remember means the remembered values are dropped when the source turns
    // null and start fresh when a source comes back.
    if (source == null) return null to null
    val context = LocalContext.current
    // Scoped to the source, so a new source starts again at attempt 0.
    val retryAttempt = remember(source) { mutableIntStateOf(0) }
    // The attempt number is a key, so each increase builds a new request and the painter loads
    // again.
    val request = remember(source, retryAttempt.intValue) {
        ImageRequest.Builder(context).data(imageModel(source)).build()
    }
    val painter = rememberAsyncImagePainter(request)
    // Collected as Compose state so the overlay and the retry effect see each change.
    val state by painter.state.collectAsState()
    // Runs again for every new state; a source that is not remote reaches chatImageRetry as null.
    LaunchedEffect(state) { chatImageRetry(state, source.takeIf(::isRemote), retryAttempt) }
    return painter to state
}

/** Transfer progress, failure, download hint and load state drawn over a photo or GIF. */
@Composable
private fun ChatMediaOverlay(message: MessageChat, remote: Boolean, state: AsyncImagePainter.State?) {
    val colors = RandoChatTheme.colors
    // The first match wins: a failed transfer, a running transfer, the download hint for a
    // received remote file, then the painter's loading or error state; a loaded image, or no state
    // at all, draws nothing.
    when {
        message.isFailed -> ChatMediaBadge {
            Icon(painterResource(R.drawable.ic_cached_white), stringResource(R.string.btn_retry), Modifier.size(18.dp))
            Text(
                text = stringResource(if (message.isMine) R.string.media_upload_failed else R.string.media_download_failed),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Progress is read as a percentage clamped to 0..100 and never shown below 5% so the ring
        // stays visible: 0 shows 0.05, 42 shows 0.42, 150 shows 1.0.
        isTransferring(message) -> CircularProgressIndicator(
            progress = { (message.progress.coerceIn(0L, 100L) / 100f).coerceAtLeast(0.05f) },
            color = colors.chatMediaActionContent,
            trackColor = colors.chatMediaActionContainer,
        )
        !message.isMine && remote -> ChatMediaBadge {
            Icon(Icons.Filled.Download, contentDescription = null, modifier = Modifier.size(18.dp))
            Text(text = stringResource(R.string.preview_download), style = MaterialTheme.typography.labelSmall)
        }
        state is AsyncImagePainter.State.Loading -> CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colors.chatMediaActionContent,
        )
        state is AsyncImagePainter.State.Error -> Icon(
            painter = painterResource(R.drawable.ic_image_broken),
            contentDescription = stringResource(R.string.image_unavailable),
            tint = colors.chatMediaPlaceholder,
        )
    }
}

/**
 * A rounded pill that sets the content color for the icon and text passed in.
 */
@Composable
private fun ChatMediaBadge(content: @Composable () -> Unit) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = RandoChatTheme.colors.chatMediaActionContainer,
        contentColor = RandoChatTheme.colors.chatMediaActionContent,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            content()
        }
    }
}

@Composable
private fun ChatAudioContent(
    message: MessageChat,
    actions: ChatUiActions,
    selectionMode: Boolean,
    textColor: Color,
    secondaryColor: Color,
    onBubbleClick: () -> Unit,
) {
    val remote = isRemote(message.url)
    // finalTime comes from the player; before the first play the recorded length stands in.
    val durationMs = when {
        // finalTime when positive, else seconds when positive, else 0, which disables the slider
        // below.
        message.finalTime > 0.0 -> message.finalTime
        message.seconds > 0 -> message.seconds.toDouble()
        else -> 0.0
    }.toFloat()
    // Holds the thumb position during a drag and is null otherwise; keyed on idServer so another
    // message starts with no drag.
    var dragPosition by remember(message.idServer) { mutableStateOf<Float?>(null) }
    // Without a drag, startTime clamped into 0..duration: a duration of 5000 with startTime 7000
    // gives 5000, and a negative startTime gives 0.
    val position = dragPosition ?: message.startTime.toFloat().coerceIn(0f, durationMs.coerceAtLeast(0f))
    // Selection mode first, then retry of an own failed upload, cancel of an own running upload,
    // and download of a received remote file not already transferring; anything else goes to
    // onAudioPlay.
    val onButton = {
        when {
            selectionMode -> onBubbleClick()
            message.isMine && message.isFailed -> actions.onRetryUpload(message)
            message.isMine && isTransferring(message) -> actions.onCancelUpload(message)
            !message.isMine && remote && !isTransferring(message) -> actions.onMediaDownload(message)
            else -> actions.onAudioPlay(message)
        }
    }
    // A failed message gets no vector icon and shows the retry drawable instead; a received remote
    // file shows download, and playback toggles pause and play.
    val icon = when {
        message.isFailed -> null
        !message.isMine && remote -> Icons.Filled.Download
        message.isPlaying -> Icons.Filled.Pause
        else -> Icons.Filled.PlayArrow
    }
    Row(
        modifier = Modifier
            .width(240.dp)
            .testTag(ChatTestTags.MESSAGE_AUDIO),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            IconButton(onClick = onButton) {
                if (icon != null) {
                    Icon(icon, contentDescription = stringResource(R.string.audio), tint = textColor)
                } else {
                    Icon(painterResource(R.drawable.ic_cached_white), stringResource(R.string.btn_retry), tint = textColor)
                }
            }
            // An indeterminate ring, with no progress value, drawn around the button while a
            // transfer runs.
            if (isTransferring(message)) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp), color = secondaryColor, strokeWidth = 2.dp)
            }
        }
        // The range is at least 0..1 so a zero duration still gives a valid range; the slider
        // works only outside selection mode, with a known duration and a local file, and seeks
        // once on release with the rounded value before letting the thumb follow startTime again.
        Slider(
            value = position,
            onValueChange = { value -> dragPosition = value },
            onValueChangeFinished = {
                dragPosition?.let { value -> actions.onAudioSeek(message, value.roundToInt()) }
                dragPosition = null
            },
            valueRange = 0f..durationMs.coerceAtLeast(1f),
            enabled = !selectionMode && durationMs > 0f && !remote,
            colors = SliderDefaults.colors(
                thumbColor = secondaryColor,
                activeTrackColor = secondaryColor,
                inactiveTrackColor = secondaryColor.copy(alpha = 0.3f),
            ),
            modifier = Modifier.weight(1f),
        )
        // Shows the position while playing or once it has moved past 0, and the full length
        // otherwise.
        Text(
            text = formatAudioTime(if (message.isPlaying || position > 0f) position else durationMs),
            color = secondaryColor,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(start = 4.dp),
        )
    }
}

/** Milliseconds as "m:ss". */
private fun formatAudioTime(milliseconds: Float): String {
    // Rounds to whole seconds: 65400 ms gives 65 s and "1:05", 59500 ms rounds up to 60 and
    // "1:00", and negative values give "0:00".
    val totalSeconds = (milliseconds / 1000f).roundToInt().coerceAtLeast(0)
    return "%d:%02d".format(totalSeconds / 60, totalSeconds % 60)
}
