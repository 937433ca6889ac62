/*
 * Draws the talk list's top app bar and the search field it shows in search mode, plus small
 * label, icon and theme helpers. TalkListTopBar cross-fades between three TopAppBar layouts picked
 * by the mode, and all three share one colour set built from the background and content colours.
 * Every change goes out through a callback: the bar stores no state, and the overflow menu's open
 * flag comes from the caller. TalkListSearchField is controlled by its query, so the shown text
 * changes only after the caller stores the value it reports. The field takes focus and opens the
 * keyboard one frame after it appears, and hides them when it leaves.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.DoneAll
import androidx.compose.material.icons.rounded.Search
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatThemeVariant

@Composable
private fun editProfileLabel() {
    Text(text = stringResource(R.string.action_edit_profile))
}

@Composable
private fun searchIcon() {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = stringResource(R.string.search_action))
}

@Composable
private fun settingsLabel() {
    Text(text = stringResource(R.string.action_settings))
}

@Composable
private fun selectAllIcon() {
    Icon(imageVector = Icons.Rounded.DoneAll, contentDescription = stringResource(R.string.action_select_all))
}

@Composable
private fun appNameLabel() {
    Text(text = stringResource(R.string.app_name))
}

@Composable
private fun removeAdsLabel() {
    Text(text = stringResource(R.string.remove_ads))
}

/**
 * Back arrow with the cancel string as its accessibility label; the selection bar's exit button
 * uses it.
 */
@Composable
private fun cancelIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.btn_cancel))
}

/**
 * Back arrow with the cancel string as its label; the search bar's exit button uses it.
 */
@Composable
private fun backCancelIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.btn_cancel))
}

@Composable
private fun blockedListLabel() {
    Text(text = stringResource(R.string.action_blocked_list))
}

/**
 * Drawn with no content description, so the drawer button's icon carries no spoken label of its
 * own.
 */
@Composable
private fun menuIcon() {
    Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
}

@Composable
private fun moreVertIcon() {
    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
}

@Composable
private fun deleteIcon() {
    Icon(imageVector = Icons.Rounded.Delete, contentDescription = stringResource(R.string.delete))
}

/**
 * Wraps content in the app theme's Chat variant. The route draws its profile-sheet confirmations
 * inside this wrapper so they take the same colours as the list.
 */
@Composable
fun TalkListTheme(content: @Composable () -> Unit) {
    RandoChatTheme(variant = RandoChatThemeVariant.Chat, content = content)
}

/**
 * The talk list's top bar in its three modes. DEFAULT: the menu button opens the drawer, the app
 * name, search (which opens the SEARCH mode) and the overflow menu with edit profile, settings,
 * blocked list and remove ads; its open state is [overflowExpanded], owned by the caller. SEARCH:
 * back closes the search, the field edits [query]. SELECTION: cancel closes the selection, the
 * title is [selectedCount], then select all and delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TalkListTopBar(
    mode: TalkListTopBarMode,
    background: Color,
    content: Color,
    query: String,
    selectedCount: Int,
    onOpenDrawer: () -> Unit,
    onSearchOpen: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onSearchClose: () -> Unit,
    onSelectionClose: () -> Unit,
    onSelectionSelectAll: () -> Unit,
    onSelectionDeleteRequest: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenRemoveAds: () -> Unit,
    onEditProfile: () -> Unit,
    overflowExpanded: Boolean,
    onOverflowExpandedChange: (Boolean) -> Unit,
    onOpenBlockedList: () -> Unit
) {
    // The lambda receives targetMode, and each branch must read it rather than mode. During the
    // 180 ms fade the old and the new bar are both composed, and each one has to keep drawing its
    // own layout.
    Crossfade(
        targetState = mode,
        animationSpec = tween(180),
        label = "talk_list_top_bar"
    ) { targetMode ->
        val topBarModifier = Modifier
        // The navigation icon, title and actions all take the content colour. The caller therefore
        // sets contrast by choosing the background and content colours as a pair.
        val topBarColors = TopAppBarDefaults.topAppBarColors(
            containerColor = background,
            navigationIconContentColor = content,
            titleContentColor = content,
            actionIconContentColor = content
        )
        // The when covers every mode with no else, so a new TalkListTopBarMode value needs its own
        // branch here before this compiles.
        when (targetMode) {
            // Search bar: the title slot holds the field and there are no actions. The field is
            // composed only while this branch is on screen, which is what starts and ends its
            // focus and keyboard effects.
            TalkListTopBarMode.SEARCH -> TopAppBar(
                modifier = topBarModifier.testTag("talk_list_toolbar_search"),
                title = {
                    TalkListSearchField(
                        query = query,
                        tint = content,
                        onQueryChange = onSearchQueryChange
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onSearchClose) {
                        // Only calls onSearchClose; clearing the query and leaving search mode are
                        // left to the caller.
                        backCancelIcon()
                    }
                },
                colors = topBarColors
            )

            // The title is the bare count, for example "3" for three selected talks, with no label
            // around it.
            TalkListTopBarMode.SELECTION -> TopAppBar(
                modifier = topBarModifier.testTag("talk_list_toolbar_selection"),
                title = { Text(text = selectedCount.toString()) },
                navigationIcon = {
                    IconButton(onClick = onSelectionClose) {
                        cancelIcon()
                    }
                },
                actions = {
                    IconButton(onClick = onSelectionSelectAll) {
                        // Hands select-all to the caller, which decides which talks make up "all".
                        selectAllIcon()
                    }
                    IconButton(onClick = onSelectionDeleteRequest) {
                        // Only reports the request; any confirmation dialog is the caller's
                        // choice.
                        deleteIcon()
                    }
                },
                colors = topBarColors
            )

            // Default bar. Its overflow button asks the caller to set the open flag to true, and
            // the menu opens only when the caller passes that value back as overflowExpanded.
            TalkListTopBarMode.DEFAULT -> TopAppBar(
                modifier = topBarModifier.testTag("talk_list_toolbar_default"),
                title = { appNameLabel() },
                navigationIcon = {
                    IconButton(onClick = onOpenDrawer) {
                        menuIcon()
                    }
                },
                actions = {
                    IconButton(onClick = onSearchOpen) {
                        searchIcon()
                    }
                    IconButton(onClick = { onOverflowExpandedChange(true) }) {
                        // Drawn with no content description.
                        moreVertIcon()
                    }
                    DropdownMenu(
                        expanded = overflowExpanded,
                        onDismissRequest = { onOverflowExpandedChange(false) }
                    ) {
                        // Every item closes the menu through onOverflowExpandedChange(false)
                        // before running its action. The open state is owned by the caller, so a
                        // dismiss or click changes nothing unless the caller stores the new value.
                        DropdownMenuItem(
                            text = { editProfileLabel() },
                            onClick = {
                                onOverflowExpandedChange(false)
                                onEditProfile()
                            }
                        )
                        // Closes the menu before opening settings, in the same order as the item
                        // above.
                        DropdownMenuItem(
                            text = { settingsLabel() },
                            onClick = {
                                onOverflowExpandedChange(false)
                                onOpenSettings()
                            }
                        )
                        // Closes the menu, then opens the blocked list.
                        DropdownMenuItem(
                            text = { blockedListLabel() },
                            onClick = {
                                onOverflowExpandedChange(false)
                                onOpenBlockedList()
                            }
                        )
                        // Closes the menu, then opens remove ads.
                        DropdownMenuItem(
                            text = { removeAdsLabel() },
                            onClick = {
                                onOverflowExpandedChange(false)
                                onOpenRemoveAds()
                            }
                        )
                    }
                },
                colors = topBarColors
            )
        }
    }
}

/**
 * A pill-shaped single-line search box with no text state of its own. Typed characters, the clear
 * button and the accessibility setText action all go through onQueryChange, and the box always
 * shows the query it is given. Every colour is the tint at a fixed alpha.
 */
@Composable
private fun TalkListSearchField(
    query: String,
    tint: Color,
    onQueryChange: (String) -> Unit
) {
    // Read once per composition so the IME search action and the dispose step can clear focus.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester stays attached to the field across recompositions; a new
    // one on each pass would not be bound to the field.
    val focusRequester = remember { FocusRequester() }
    // Shared with BasicTextField below, so the field's focus changes show up here and can tint the
    // background.
    val interactionSource = remember { MutableInteractionSource() }
    // True while the text field holds focus; it recomposes the surface colour on each change.
    val isFocused = interactionSource.collectIsFocusedAsState().value

    // A white tint, for example, gives a 12% white wash that deepens to 18% while the field is
    // focused.
    val backgroundColor = if (isFocused) tint.copy(alpha = 0.18f) else tint.copy(alpha = 0.12f)
    // Text is drawn at 92% of the tint and the hint and icons at 68%, so the hint reads fainter
    // than typed text.
    val textColor = tint.copy(alpha = 0.92f)
    val hintColor = tint.copy(alpha = 0.68f)

    // Wait one frame so the field is attached before requesting focus and showing the keyboard
    LaunchedEffect(Unit) {
        withFrameNanos { }
        // Any exception from the focus request is swallowed, so the field still works, only
        // without auto focus.
        runCatching { focusRequester.requestFocus() }
        // No keyboard controller may be provided; the field then only takes focus.
        if (keyboardController != null) {
            runCatching { keyboardController.show() }
        }
    }

    // Keyed on Unit, so it runs once when the field leaves composition. Under the Crossfade that
    // happens after the fade out of search mode ends.
    DisposableEffect(Unit) {
        onDispose {
            // Each step is guarded separately, so a failure to hide the keyboard does not stop
            // focus from being cleared.
            runCatching { keyboardController?.hide() }
            // clearFocus with false does not force the release of focus.
            runCatching { focusManager.clearFocus(false) }
        }
    }

    // Fills the width less 8 dp at the end, with a fixed 48 dp height and 16 dp corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 8.dp)
            .height(TalkListSearchFieldHeight),
        shape = TalkListSearchFieldShape,
        color = backgroundColor
    ) {
        // The 14 dp start inset leaves room before the icon, and the smaller 6 dp end inset lets
        // the clear button sit close to the edge.
        Row(
            modifier = Modifier.fillMaxSize().padding(start = 14.dp, end = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A decorative magnifier with no content description; the hint text carries the
            // meaning.
            Icon(
                imageVector = Icons.Rounded.Search,
                contentDescription = null,
                tint = hintColor
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Takes all width left after the icon and the clear button. The hint and the field are
            // stacked in this one box, so the hint sits where the typed text starts.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // BasicTextField has no placeholder, so the hint is a separate Text drawn under
                // it, and only while the query is empty.
                if (query.isEmpty()) {
                    Text(
                        text = stringResource(R.string.search_action),
                        color = hintColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                // A single line with the IME search action. Pressing search clears focus with
                // force set to true and does not call onQueryChange.
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .testTag("talk_list_search_field")
                        .semantics {
                            // Lets accessibility services and UI tests replace the text. The new
                            // text goes through the same onQueryChange as typing.
                            setText { text ->
                                onQueryChange(text.text)
                                // Returning true reports the action as handled.
                                true
                            }
                        },
                    singleLine = true,
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = textColor),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = { focusManager.clearFocus(true) }
                    ),
                    cursorBrush = SolidColor(textColor),
                    interactionSource = interactionSource
                )
            }
            // The clear button shows only while there is text. It sends "" through onQueryChange,
            // and once the caller stores it, the hint returns.
            if (query.isNotEmpty()) {
                // Clears the query only; search mode and focus stay as they are.
                IconButton(onClick = { onQueryChange("") }) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(R.string.btn_close),
                        tint = hintColor
                    )
                }
            }
        }
    }
}

/**
 * Asks TalkListSelectionCoordinator for the new key set from the current one and passes the result
 * to onChange. Nothing is stored here, so the caller must write the set back for the toggle to
 * show.
 */
fun toggleSelection(talk: TalkChat, selected: Set<String>, onChange: (Set<String>) -> Unit) {
    onChange(TalkListSelectionCoordinator.toggleSelection(talk, selected))
}

/**
 * Both sizes apply only to the search field's surface.
 */
private val TalkListSearchFieldShape = RoundedCornerShape(16.dp)
private val TalkListSearchFieldHeight = 48.dp
