/*
 * Draws the parts of the blocked-list screen: its top bar, one row per blocked profile, a loading
 * placeholder and the empty message. Each part carries a tag from BlockedListTestTags, so UI tests
 * can find it. The bar and rows take callbacks and keep no state of their own. The placeholder
 * takes no input and the empty message takes only a modifier, so the caller decides which part
 * shows.
 */
package com.mivavan.chat.app.ui.blocked

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar
import com.mivavan.chat.app.ui.common.randoChatDefaultAvatarRoundRes
import com.mivavan.chat.app.ui.common.rememberShimmerBrush
import com.mivavan.chat.app.util.displayNick

/** Number of placeholder rows drawn while the list loads. */
private const val SHIMMER_ROW_COUNT = 6

/**
 * onBack is passed on as the bar's navigate action, and the title is the same string as the
 * blocked-list action.
 */
@Composable
fun BlockedListTopAppBar(onBack: () -> Unit) {
    RandoChatTopAppBar(
        title = stringResource(R.string.action_blocked_list),
        onNavigate = onBack,
    )
}

/**
 * One blocked profile: photo, nickname and an unblock button. Only the button reports a tap, and
 * [onUnblockClick] merely asks for confirmation; nothing is removed here.
 */
@Composable
fun BlockedListRow(
    chat: TalkChat,
    onUnblockClick: () -> Unit,
) {
    // The context is read during composition and is needed by displayNick below.
    val context = LocalContext.current
    // This one resource id serves as the model for an empty thumb and as the placeholder and error
    // painters. A missing, loading or failed photo therefore all look the same.
    val defaultAvatar = randoChatDefaultAvatarRoundRes()
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(BlockedListTestTags.ROW),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A profile without an evaluated photo shows the default avatar.
            val thumb = chat.thumb()
            // A nonempty thumb is loaded by Coil, with the default avatar drawn meanwhile or on
            // failure. An empty thumb makes the resource id itself the model. Either way the image
            // is cropped into a 48 dp circle.
            AsyncImage(
                model = thumb.ifEmpty { defaultAvatar },
                contentDescription = stringResource(R.string.cd_blocked_profile_avatar),
                placeholder = painterResource(defaultAvatar),
                error = painterResource(defaultAvatar),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
            )
            // Weight 1 gives the nickname all the width left between the photo and the button. A
            // long nick is cut to one line with an ellipsis.
            Text(
                text = displayNick(context, chat.nick),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The button's label is tinted with the theme's brand colour instead of the button's
            // default content colour.
            TextButton(
                onClick = onUnblockClick,
                modifier = Modifier.testTag(BlockedListTestTags.UNBLOCK_BUTTON),
            ) {
                Text(
                    text = stringResource(R.string.action_unblock),
                    color = RandoChatTheme.colors.brand,
                )
            }
        }
    }
}

/**
 * Placeholder rows shown while the blocked profiles load; it takes no input.
 */
@Composable
fun BlockedListShimmerList() {
    val brush = rememberShimmerBrush()
    // The padding, 48 dp circle and 12 dp gaps copy BlockedListRow's layout, so each placeholder
    // row has the real row's shape. Scrolling is off because the rows only stand in for content.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag(BlockedListTestTags.SHIMMER_LIST),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {
        // SHIMMER_ROW_COUNT identical rows are drawn and the index is unused. They all paint with
        // the one remembered brush, so they animate together.
        items(SHIMMER_ROW_COUNT) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(BlockedListTestTags.SHIMMER_ITEM)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(brush),
                )
                // A 160 by 16 dp bar with 4 dp corners stands in for the nickname.
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(160.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(brush),
                )
            }
        }
    }
}

/**
 * Title and hint shown when no profile is blocked.
 */
@Composable
fun EmptyBlockedListMessage(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the 32 dp padding and the test tag are added after
    // whatever size or alignment it sets.
    Column(
        modifier = modifier
            .padding(32.dp)
            .testTag(BlockedListTestTags.EMPTY_STATE),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.blocked_empty_title),
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.blocked_empty_message),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}
