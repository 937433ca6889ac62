/*
 * Builds the top of the share screen: a bar whose action button toggles search, and the query
 * field shown under it. Neither part holds state. searchOpen and query come from the caller, which
 * has to flip searchOpen in onSearchToggle and show the search bar only while it is true.
 */
package com.mivavan.chat.app.ui.media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar

/**
 * The share screen's bar: back, the "Send to" title, and a search button that turns into a close
 * button while the search is open.
 */
@Composable
internal fun FileShareTopAppBar(
    searchOpen: Boolean,
    onBack: () -> Unit,
    onSearchToggle: () -> Unit,
) {
    // The bar's navigation action is wired directly to onBack.
    RandoChatTopAppBar(
        title = stringResource(R.string.send_to),
        onNavigate = onBack,
        actions = {
            IconButton(
                onClick = onSearchToggle,
                modifier = Modifier.testTag(
                    if (searchOpen) FileShareTestTags.CLEAR_SEARCH_BUTTON else FileShareTestTags.SEARCH_BUTTON
                ),
            ) {
                // One button serves both roles; its icon and its test tag follow searchOpen, so
                // tests find a different tag once search is open.
                if (searchOpen) closeIconContent() else searchIconContent()
            }
        },
    )
}

/**
 * The search field shown under the bar while the search is open; it takes the focus when it
 * appears.
 */
@Composable
internal fun FileShareSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
) {
    // Remembered so that the requester attached by the modifier is the same one the effect below
    // asks for focus.
    val focusRequester = remember { FocusRequester() }
    // The container colour is the same for focused and unfocused states, so the field's background
    // does not change when it gains focus.
    val colors = RandoChatTheme.colors
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .focusRequester(focusRequester)
            .testTag(FileShareTestTags.SEARCH_FIELD),
        placeholder = { searchTextContent() },
        leadingIcon = { searchIconContent() },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = colors.toolbarSearchContainer,
            unfocusedContainerColor = colors.toolbarSearchContainer,
            focusedTextColor = colors.toolbarSearchText,
            unfocusedTextColor = colors.toolbarSearchText,
            focusedPlaceholderColor = colors.toolbarSearchHint,
            unfocusedPlaceholderColor = colors.toolbarSearchHint,
        ),
    )
    // Runs each time the field enters composition, so every opening of the search focuses it;
    // runCatching absorbs the exception requestFocus throws when the requester is not yet
    // attached.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
}
