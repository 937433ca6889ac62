package com.mivavan.chat.app.ui.talks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.DoneAll
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

@Composable
private fun editProfileLabel() {
    Text(text = stringResource(R.string.action_edit_profile))
}

@Composable
private fun searchIcon() {
    // Uses search_action, unlike the search string used by the other search icons.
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

@Composable
private fun cancelIcon() {
    // AutoMirrored flips the arrow in right-to-left layouts, and the description reads as cancel,
    // not back.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.btn_cancel))
}

@Composable
private fun backCancelIcon() {
    // Same icon and description as cancelIcon.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.btn_cancel))
}

@Composable
private fun blockedListLabel() {
    Text(text = stringResource(R.string.action_blocked_list))
}

@Composable
private fun menuIcon() {
    // A null description makes accessibility services skip this icon, so any spoken label must
    // come from its container.
    Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
}

@Composable
private fun moreVertIcon() {
    // Also decorative, so nothing is announced for it.
    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
}

@Composable
private fun deleteIcon() {
    Icon(imageVector = Icons.Rounded.Delete, contentDescription = stringResource(R.string.delete))
}
