package com.mivavan.chat.app.ui.talks

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.identityKey
import com.mivavan.chat.app.data.entity.stableLazyListKeys
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RetryingAsyncImage
import com.mivavan.chat.app.ui.common.randoChatDefaultAvatarRoundRes
import com.mivavan.chat.app.ui.common.rememberShimmerBrush
import com.mivavan.chat.app.util.displayNick
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The RowScope receiver restricts this label to row content, and the receiver is not read.
 */
@Composable
private fun RowScope.searchRowText() {
    Text(text = stringResource(R.string.search))
}

/**
 * The key a talk is selected under: its identity key, so a talk keeps its selection when the
 * lists are published again with fresh copies.
 */
fun selectionKey(talk: TalkChat): String = talk.identityKey()

/**
 * One tab of the talk list: the rows of [chats] with dividers, or while nothing is loaded a
 * shimmer ([isLoading]) or the empty message ([showEmptyState]; the talks tab adds a button that
 * calls [onQuickActionSearch]). A tap on a row calls [onTalkClick], a long press [onInfoClick] and
 * a tap on the avatar [onAvatarClick]. While the tab is the current one ([showEmptyState]) the
 * shown range goes to [onVisibleRangeChanged] and, near the end of the list, the last index to
 * [onLoadMore]. When [showNewItemsHint] is set and a change of [chats] happens while the list is
 * scrolled away from the top, a hint appears that scrolls back up; at the top the list follows
 * the new first row instead.
 */
@Composable
fun TalkTabContent(
    listState: LazyListState,
    chats: List<TalkChat>,
    isLoading: Boolean,
    isFavorite: Boolean,
    showEmptyState: Boolean,
    selectedKeys: Set<String>,
    onTalkClick: (TalkChat) -> Unit,
    onAvatarClick: (TalkChat) -> Unit,
    onInfoClick: (TalkChat) -> Unit,
    onQuickActionSearch: () -> Unit,
    onVisibleRangeChanged: (Int, Int) -> Unit,
    onLoadMore: (Int) -> Unit,
    modifier: Modifier = Modifier,
    showNewItemsHint: Boolean = false,
) {
    val scope = rememberCoroutineScope()
    val hintVisible = remember { mutableStateOf(false) }
    val autoScrollOffset = with(LocalDensity.current) { AUTO_SCROLL_OFFSET.roundToPx() }
    val keys = remember(chats) { chats.stableLazyListKeys() }
    val itemContent = remember(chats, selectedKeys, onTalkClick, onInfoClick, onAvatarClick) {
        TalkItemContent(chats, selectedKeys, onTalkClick, onInfoClick, onAvatarClick, chats)
    }

    LaunchedEffect(showEmptyState, chats) {
        NewItemsHintTracker(
            showEmptyState,
            listState,
            autoScrollOffset,
            onVisibleRangeChanged,
            chats,
            onLoadMore,
            hintVisible,
        ).start()
    }
    LaunchedEffect(showEmptyState) {
        ScrollHintTracker(showEmptyState, listState, hintVisible).start()
    }
    // Keyed on the first row, so only a change at the top moves the list or raises the hint.
    LaunchedEffect(keys.firstOrNull()) {
        if (chats.isEmpty()) return@LaunchedEffect
        if (listState.firstVisibleItemIndex <= 1 && listState.firstVisibleItemScrollOffset <= autoScrollOffset) {
            scrollListToTop(listState)
        } else if (showNewItemsHint) {
            hintVisible.value = true
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        when {
            chats.isEmpty() && isLoading -> TalkListShimmerList(count = 8, modifier = Modifier.fillMaxWidth())
            chats.isEmpty() && showEmptyState -> TalkTabEmptyState(isFavorite, onQuickActionSearch)
            else -> LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(if (isFavorite) TalkListTestTags.FAVORITES_LIST else TalkListTestTags.TALK_LIST),
            ) {
                items(
                    count = chats.size,
                    key = ItemKeyLambda({ index, _ -> keys[index] }, chats),
                    contentType = ItemTypeLambda(chats),
                ) { index ->
                    itemContent(this, index)
                }
            }
        }

        AnimatedVisibility(
            visible = hintVisible.value && chats.isNotEmpty(),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 8.dp),
            enter = slideInVertically { -it / 2 } + fadeIn(),
            exit = slideOutVertically { -it / 2 } + fadeOut(),
        ) {
            Button(
                onClick = {
                    hintVisible.value = false
                    scope.launch { scrollListToTop(listState) }
                },
                modifier = Modifier.testTag(TalkListTestTags.NEW_MESSAGES_HINT),
                colors = ButtonDefaults.buttonColors(
                    containerColor = RandoChatTheme.colors.newMessagesBadge,
                    contentColor = RandoChatTheme.colors.onBrand,
                ),
            ) {
                Text(text = stringResource(R.string.new_messages_body))
            }
        }
    }
}

@Composable
private fun TalkTabEmptyState(isFavorite: Boolean, onQuickActionSearch: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp)
            .testTag(if (isFavorite) TalkListTestTags.EMPTY_FAVORITES else TalkListTestTags.EMPTY_TALKS),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(if (isFavorite) R.string.no_favorites_msg else R.string.no_chats_msg),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
            color = RandoChatTheme.colors.chatListText,
        )
        // Only the talks tab offers to start a search from here.
        if (!isFavorite) {
            Button(
                onClick = onQuickActionSearch,
                colors = ButtonDefaults.buttonColors(
                    containerColor = RandoChatTheme.colors.searchAction,
                    contentColor = RandoChatTheme.colors.onSearchAction,
                ),
            ) {
                searchRowText()
            }
        }
    }
}

/**
 * One talk: avatar, nick, the last message (or "typing…") with its type and, for own messages,
 * its status, the time of the last message, the unread count (above 99 shown as "+99") and a
 * favourite mark. A selected row takes the selection colour. [onClick] and [onLongClick] belong to
 * the row; [onDismiss] runs on a tap on the avatar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TalkListRow(
    chat: TalkChat,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val colors = RandoChatTheme.colors
    val lastMessage = chat.lastMessage
    val subtitle = subtitleData(context, chat, colors.chatListText, colors.typingIndicator)
    val status = lastMessage?.takeIf { it.isMine && !chat.isTyping }?.let {
        statusData(it.status, colors.chatListText, colors.messageVisualized)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) colors.selectedListItem else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .testTag(TalkListTestTags.TALK_ROW),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TalkAvatar(talk = chat, size = 52.dp, onClick = onDismiss)
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = displayNick(context, chat.nick),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
                if (lastMessage != null) {
                    Text(
                        text = formatMessageTime(context, lastMessage),
                        style = MaterialTheme.typography.bodySmall,
                        color = colors.chatListText,
                    )
                }
            }
            Spacer(modifier = Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (status != null) {
                    Icon(
                        painter = painterResource(status.iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .testTag(TalkListTestTags.messageStatus(status.status)),
                        tint = status.tint,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                subtitle.typeIconRes?.let { iconRes ->
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = subtitle.color,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = subtitle.text.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = subtitle.color,
                    fontWeight = subtitle.fontWeight,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (chat.isFavorite) {
                    Icon(
                        painter = painterResource(R.drawable.ic_favorite_white),
                        contentDescription = stringResource(R.string.tab_favorites),
                        modifier = Modifier.size(16.dp),
                        tint = colors.favoriteIndicator,
                    )
                }
                if (lastMessage != null && chat.news > 0) {
                    Spacer(modifier = Modifier.width(6.dp))
                    Box(
                        modifier = Modifier
                            .heightIn(min = 20.dp)
                            .widthIn(min = 20.dp)
                            .clip(CircleShape)
                            .background(colors.newMessagesBadge)
                            .padding(horizontal = 6.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = if (chat.news > 99) "+99" else chat.news.toString(),
                            color = colors.onBrand,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}

/** [count] grey rows that shimmer while the first page loads. */
@Composable
fun TalkListShimmerList(count: Int, modifier: Modifier = Modifier) {
    val brush = rememberShimmerBrush()
    Column(modifier = modifier.testTag(TalkListTestTags.TALK_LIST_SHIMMER_LIST)) {
        repeat(count) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .testTag(TalkListTestTags.TALK_LIST_SHIMMER_ITEM),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .clip(CircleShape)
                        .background(brush),
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .height(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(brush),
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .height(12.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(brush),
                    )
                }
            }
        }
    }
}

/** The small avatar of a search suggestion. */
@Composable
fun TalkSuggestionAvatar(talk: TalkChat) {
    TalkAvatar(talk = talk, size = 40.dp, onClick = null)
}

/**
 * The talks matching the search, in a card under the search bar; a tap on one calls
 * [onSuggestionClick] with it.
 */
@Composable
fun SearchSuggestionCard(suggestions: List<TalkChat>, onSuggestionClick: (TalkChat) -> Unit) {
    val context = LocalContext.current
    val keys = remember(suggestions) { suggestions.stableLazyListKeys() }
    val itemContent = remember(suggestions, onSuggestionClick, context) {
        SearchSuggestionItemContent(suggestions, onSuggestionClick, context)
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .testTag(TalkListTestTags.SEARCH_SUGGESTIONS),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        LazyColumn(modifier = Modifier.heightIn(max = 320.dp)) {
            items(
                count = suggestions.size,
                key = SearchSuggestionKeyLambda({ index, _ -> keys[index] }, suggestions),
                contentType = SearchSuggestionContentTypeLambda(suggestions),
            ) { index ->
                itemContent(this, index)
            }
        }
    }
}

/**
 * The round avatar of [talk]: the thumbnail of its first image, else the default avatar. A
 * non-null [onClick] makes it tappable.
 */
@Composable
private fun TalkAvatar(talk: TalkChat, size: Dp, onClick: (() -> Unit)?) {
    val placeholderRes = randoChatDefaultAvatarRoundRes()
    val image = talk.images.firstOrNull()
    val url = image?.thumb?.takeIf { it.isNotEmpty() } ?: image?.img?.takeIf { it.isNotEmpty() }
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .then(clickModifier),
    ) {
        RetryingAsyncImage(
            model = url ?: placeholderRes,
            imageUrl = url,
            screenTag = "talk_list",
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(placeholderRes),
            fallback = painterResource(placeholderRes),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * "typing…" in bold while the partner types; otherwise the last message: a label with an icon
 * for images and GIFs, the text with a microphone for audio, the text alone for text.
 */
private fun subtitleData(context: Context, chat: TalkChat, textColor: Color, typingColor: Color): SubtitleData {
    if (chat.isTyping) {
        return SubtitleData(context.getString(R.string.typing), typingColor, FontWeight.Bold, null)
    }
    val message = chat.lastMessage ?: return SubtitleData(null, textColor, FontWeight.Normal, null)
    return when (message.type) {
        MessageType.IMAGE -> SubtitleData(context.getString(R.string.image), textColor, FontWeight.Normal, R.drawable.ic_camera_alt_black)
        MessageType.GIF -> SubtitleData(context.getString(R.string.gif), textColor, FontWeight.Normal, R.drawable.ic_photo_white)
        MessageType.AUDIO -> SubtitleData(message.message, textColor, FontWeight.Normal, R.drawable.ic_mic_white)
        else -> SubtitleData(message.message, textColor, FontWeight.Normal, null)
    }
}

/** Sent one tick, received two, read two in the read colour, anything else a clock. */
private fun statusData(status: StatusType, color: Color, visualizedColor: Color): StatusData = when (status) {
    StatusType.SENT -> StatusData(R.drawable.ic_done, color, status)
    StatusType.OTHER_RECEIVED -> StatusData(R.drawable.ic_done_all, color, status)
    StatusType.OTHER_VISUALIZED -> StatusData(R.drawable.ic_done_all, visualizedColor, status)
    else -> StatusData(R.drawable.ic_schedule_white, color, status)
}

/** The time for a message sent today, the date for an older one, in the device's format. */
private fun formatMessageTime(context: Context, message: MessageChat): String {
    val sent = Calendar.getInstance().apply { time = message.dateSent }
    val now = Calendar.getInstance()
    val today = sent.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
        sent.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    val format = if (today) {
        android.text.format.DateFormat.getTimeFormat(context)
    } else {
        android.text.format.DateFormat.getDateFormat(context)
    }
    return format.format(message.dateSent)
}

/** How far from the very top the list may be and still follow a new first row. */
private val AUTO_SCROLL_OFFSET = 24.dp
