/*
 * Compose pieces for a chat screen's chrome: a prompt asking whether to accept images, a top bar
 * for selection mode, and the normal top bar with avatar, title, action icons and an overflow
 * menu. ChatTopBar owns the menu's open flag and passes it down to ChatTopBarActions together with
 * a setter. ChatTopBarActions closes the menu before running whichever action was picked. The
 * title row embeds ChatTopBarAvatar, which builds a Coil image request that falls back to a
 * default avatar resource. All user intents leave through lambdas or ChatUiActions, and the menu
 * flag is the only state held here.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.fallback
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RetryingAsyncImage
import com.mivavan.chat.app.ui.common.isAppInDarkTheme

/**
 * Rounded banner with a message and Yes/No text actions that only forward taps to onYes and onNo.
 * Showing or hiding the banner is up to the caller. The message takes weight(1f), so it fills
 * whatever width the two actions leave and wraps rather than pushing them out of the row.
 */
@Composable
internal fun ChatAllowImagesPrompt(onYes: () -> Unit, onNo: () -> Unit, modifier: Modifier = Modifier) {
    // The theme's custom palette supplies the banner colors, while both actions use the Material
    // primary color.
    val colors = RandoChatTheme.colors
    val actionTextColor = MaterialTheme.colorScheme.primary
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = colors.chatImagePermissionContainer,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.accept_images),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                color = colors.chatImagePermissionContent,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.yes),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .clickable(onClick = onYes),
                color = actionTextColor,
                style = MaterialTheme.typography.labelLarge,
            )
            Text(
                text = stringResource(R.string.no),
                modifier = Modifier
                    .padding(start = 8.dp, top = 4.dp, bottom = 4.dp)
                    .clickable(onClick = onNo),
                color = actionTextColor,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Top bar for multi-select mode: the title is just the raw count, and close, select-all, copy and
 * delete are forwarded as-is. Copy and delete are enabled only when selectionCount > 0, so with 0
 * selected only close and select-all (if canSelectAll) react. The test tags are the handles UI
 * tests use to find these controls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatSelectionTopBar(
    selectionCount: Int,
    onClose: () -> Unit,
    onSelectAll: () -> Unit,
    onCopy: () -> Unit,
    onDelete: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    canSelectAll: Boolean,
) {
    // The caller supplies both colors, and contentColor is applied to the title, the navigation
    // icon and the action icons alike, so all three stay in one tint.
    TopAppBar(
        title = { Text(text = selectionCount.toString()) },
        modifier = Modifier.testTag("chat:selection_top_bar"),
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(
                onClick = onSelectAll,
                modifier = Modifier.testTag("chat:select_all_button"),
                enabled = canSelectAll,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_select_all),
                    contentDescription = null,
                )
            }
            IconButton(
                onClick = onCopy,
                modifier = Modifier.testTag("chat:copy_selection_button"),
                enabled = selectionCount > 0,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = null,
                )
            }
            IconButton(
                onClick = onDelete,
                modifier = Modifier.testTag("chat:delete_selection_button"),
                enabled = selectionCount > 0,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                )
            }
        },
        colors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor,
            actionIconContentColor = contentColor,
        ),
    )
}

/**
 * Normal chat top bar, driven entirely by ChatUiState and forwarding every tap to ChatUiActions.
 * The title area and the back button call onTopBarClick and onBackClick directly. Everything else
 * goes through ChatTopBarActions, which this caller always invokes with actionsDisabled = false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatTopBar(
    state: ChatUiState,
    actions: ChatUiActions,
    containerColor: Color,
    contentColor: Color,
    initialShowMenu: Boolean = false,
) {
    // The menu's open state lives only in this composable through remember. It starts as
    // initialShowMenu asks and resets whenever the composable leaves composition or the activity
    // is recreated.
    var showMenu by remember { mutableStateOf(initialShowMenu) }
    TopAppBar(
        title = {
            ChatTopBarTitle(
                title = state.title,
                subtitle = state.subtitle,
                showSubtitle = state.isSubtitleVisible,
                avatarUrl = state.avatarUrl,
                onClick = actions.onTopBarClick,
                contentColor = contentColor,
            )
        },
        navigationIcon = {
            IconButton(onClick = actions.onBackClick) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = null)
            }
        },
        actions = {
            ChatTopBarActions(
                state = state,
                actions = actions,
                showMenu = showMenu,
                onShowMenuChange = { showMenu = it },
                actionsDisabled = false,
            )
        },
        colors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor,
            actionIconContentColor = contentColor,
        ),
    )
}

/**
 * Renders the favorite toggle, upload and overflow icons plus the dropdown menu. The menu's
 * expanded flag is hoisted, so the menu opens and closes only through onShowMenuChange. Every menu
 * item calls onShowMenuChange(false) before its action, so the menu is already closed when the
 * action runs, even if that action navigates away or opens a dialog.
 */
@Composable
private fun ChatTopBarActions(
    state: ChatUiState,
    actions: ChatUiActions,
    showMenu: Boolean,
    onShowMenuChange: (Boolean) -> Unit,
    actionsDisabled: Boolean = false,
) {
    // The icon, its accessibility label and the click handler all branch on the same isFavorite
    // flag. For example, isFavorite = true gives the filled icon, the "remove" label and
    // onRemoveFavorite.
    val favoriteIcon = if (state.isFavorite) R.drawable.ic_favorite_white else R.drawable.ic_favorite_border_white

    val favoriteText = if (state.isFavorite) R.string.action_remove_favorite else R.string.action_add_favorite

    val action = if (state.isFavorite) actions.onRemoveFavorite else actions.onAddFavorite

    IconButton(
        onClick = action,
        enabled = !actionsDisabled,
    ) {
        Icon(
            painterResource(favoriteIcon),
            contentDescription = stringResource(favoriteText),
        )
    }

    // Upload needs both state.canUploadMedia and !actionsDisabled. The other icons check only
    // actionsDisabled.
    IconButton(
        onClick = actions.onUploadClick,
        enabled = state.canUploadMedia && !actionsDisabled,
    ) {
        Icon(painterResource(R.drawable.ic_upload), contentDescription = null)
    }

    IconButton(
        onClick = { onShowMenuChange(true) },
        enabled = !actionsDisabled,
    ) {
        Icon(painterResource(R.drawable.ic_more), contentDescription = null)
    }

    // Tapping outside the menu or pressing back comes in as onDismissRequest, which only closes
    // the menu and triggers no action.
    DropdownMenu(
        expanded = showMenu,
        onDismissRequest = { onShowMenuChange(false) },
    ) {
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.action_view_profile)) },
            onClick = {
                onShowMenuChange(false)
                actions.onTopBarClick()
            },
        )
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.action_show_details)) },
            onClick = {
                onShowMenuChange(false)
                actions.onShowDetails()
            },
        )
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.action_change_background)) },
            onClick = {
                onShowMenuChange(false)
                actions.onChangeBackground()
            },
        )
        // The accept-images item exists only while state.showAcceptImages is true. Otherwise the
        // menu goes straight from change background to clean chat.
        if (state.showAcceptImages) {
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.action_accept_images)) },
                onClick = {
                    onShowMenuChange(false)
                    actions.onAcceptImages()
                },
            )
        }
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.action_clean_chat)) },
            onClick = {
                onShowMenuChange(false)
                actions.onCleanChat()
            },
        )
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.action_delete_chat)) },
            onClick = {
                onShowMenuChange(false)
                actions.onDeleteChat()
            },
        )
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.action_report)) },
            onClick = {
                onShowMenuChange(false)
                actions.onReport()
            },
        )
        // The label and the click handler read the same state.isBlocked. With isBlocked = true the
        // item shows the unblock text and calls onUnblock, otherwise it shows block and calls
        // onBlock.
        val blockText = if (state.isBlocked) R.string.action_unblock else R.string.action_block
        DropdownMenuItem(
            text = { Text(text = stringResource(blockText)) },
            onClick = {
                onShowMenuChange(false)
                if (state.isBlocked) {
                    actions.onUnblock()
                } else {
                    actions.onBlock()
                }
            },
        )
    }
}

/**
 * Avatar plus one or two lines of text, with the whole row acting as a single button. The modifier
 * order matters: the semantics role marks it as a button for accessibility, clip comes before
 * clickable so the ripple follows the small shape, and padding comes last so the vertical padding
 * is inside the tappable area.
 */
@Composable
private fun ChatTopBarTitle(
    title: String,
    subtitle: String?,
    showSubtitle: Boolean,
    avatarUrl: String?,
    onClick: () -> Unit,
    contentColor: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { role = Role.Button }
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChatTopBarAvatar(
            url = avatarUrl,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The 2.dp spacing is applied only between children, so with the subtitle hidden the title
        // sits alone with no extra gap.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The subtitle needs both the visibility flag and non-empty text. For example,
            // showSubtitle = true with subtitle "" or null shows only the title. Both lines are
            // limited to one line with an ellipsis so the bar keeps its height.
            if (showSubtitle && !subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    color = contentColor.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * 40dp circular avatar, loaded through Coil, that falls back to a default drawable resource. The
 * request is remembered on url and isDark, so it is rebuilt only when the link or the theme
 * changes. A theme switch rebuilds it so it picks up the matching default resource.
 */
@Composable
private fun ChatTopBarAvatar(
    url: String?,
) {
    val context = LocalContext.current
    val isDark = isAppInDarkTheme()
    // avatarRes is worked out on every composition, but the remembered request only picks it up
    // when one of its keys changes.
    val avatarRes = defaultAvatarRes(context, true, isDark)
    val request =
        remember(url, isDark) {
            // A blank or null url loads the default resource directly. For example, url = "  "
            // fails isNotBlank and falls through to avatarRes. The same resource is used for error
            // and fallback, so a failed or null load still shows the default avatar.
            ImageRequest.Builder(context)
                .data(url?.takeIf { it.isNotBlank() } ?: avatarRes)
                .error(avatarRes)
                .fallback(avatarRes)
                .crossfade(true)
                .transformations(CircleCropTransformation())
                .apply {
                    // Without a URL the default avatar is loaded and not cached
                    if (url.isNullOrBlank()) {
                        memoryCachePolicy(CachePolicy.DISABLED)
                        diskCachePolicy(CachePolicy.DISABLED)
                    }
                }
                .build()
        }

    // The request is the model here, and url is passed on separately as imageUrl along with a
    // screen tag. The placeholder and error painters use the same default resource as the request,
    // so the slot shows that image while loading. RoundedCornerShape(50) means 50 percent corners,
    // which turns the 40dp square into a circle on top of the request's circle crop.
    RetryingAsyncImage(
        model = request,
        contentDescription = url,
        imageUrl = url,
        screenTag = "chat_top_bar_avatar",
        modifier =
        Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(50)),
        placeholder = painterResource(id = avatarRes),
        errorPainter = painterResource(id = avatarRes),
        contentScale = ContentScale.Crop,
    )
}
