/*
 * Holds small composables for the chat screen that each emit one Text or Icon, built from a string
 * resource and, for icons, a Material vector or a drawable. None takes parameters or keeps state,
 * so callers place them inside their own app bar, menu or layout and attach any click handling
 * there.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

@Composable
fun wallpaperTitleSettingsText() {
    Text(stringResource(R.string.wallpaper_title_settings))
}

@Composable
fun moreOptionsIcon() {
    Icon(Icons.Filled.MoreVert, stringResource(R.string.more_options))
}

@Composable
fun navigationBackIcon() {
    // The auto-mirrored arrow flips horizontally in right-to-left layouts, so back keeps pointing
    // toward the start edge.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.navigation_back))
}

@Composable
fun sendImageIcon() {
    // As with every icon in this file, the second argument is the content description that screen
    // readers announce, taken from a string resource rather than left null.
    Icon(painterResource(R.drawable.ic_attach_file_white), stringResource(R.string.send_image))
}

@Composable
fun infoProfileText() {
    Text(stringResource(R.string.info_profile))
}

@Composable
fun deleteChatText() {
    Text(stringResource(R.string.delete_chat))
}

@Composable
fun selectAllIcon() {
    Icon(painterResource(R.drawable.ic_done_all), stringResource(R.string.action_select_all))
}

@Composable
fun talkDetailsText() {
    Text(stringResource(R.string.talk_details))
}

@Composable
fun closeIcon() {
    Icon(Icons.Rounded.Close, stringResource(R.string.btn_close))
}

@Composable
fun deleteIcon() {
    Icon(painterResource(R.drawable.ic_delete), stringResource(R.string.delete))
}

@Composable
fun cleanMessagesText() {
    Text(stringResource(R.string.clean_messages))
}

@Composable
fun reportProfileText() {
    Text(stringResource(R.string.report_profile))
}

@Composable
fun copyMessagesIcon() {
    Icon(painterResource(R.drawable.ic_content_copy), stringResource(R.string.copy_messages))
}

@Composable
fun acceptImagesText() {
    Text(stringResource(R.string.accept_images))
}
