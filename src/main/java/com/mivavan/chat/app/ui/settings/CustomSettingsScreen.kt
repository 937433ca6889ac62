package com.mivavan.chat.app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R

/**
 * The LazyItemScope receiver limits these helpers to a lazy list's item content. The six spacers
 * are separate 16.dp gaps, so changing one height leaves the others as they are.
 */
@Composable fun LazyItemScope.spacerItemOne() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.debugSectionTitle() = SettingSectionTitle(stringResource(R.string.debug_title_settings))

@Composable fun LazyItemScope.spacerItemTwo() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.accountSectionTitle() = SettingSectionTitle(stringResource(R.string.my_account_title_settings))

@Composable fun LazyItemScope.privacySectionTitle() = SettingSectionTitle(stringResource(R.string.privacy_title_settings))

@Composable fun LazyItemScope.discoverySectionTitle() = SettingSectionTitle(stringResource(R.string.discovery_title_settings))

@Composable fun LazyItemScope.spacerItemThree() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.newMessagesSectionTitle() = SettingSectionTitle(stringResource(R.string.new_messages_title_settings))

@Composable fun LazyItemScope.spacerItemFour() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.spacerItemFive() = Spacer(Modifier.height(16.dp))

/**
 * Shares its string with themeTitleContent, so this section header and that dialog title always
 * match.
 */
@Composable fun LazyItemScope.themeSectionTitle() = SettingSectionTitle(stringResource(R.string.theme_title_settings))

@Composable fun LazyItemScope.spacerItemSix() = Spacer(Modifier.height(16.dp))

@Composable fun LazyItemScope.talksSectionTitle() = SettingSectionTitle(stringResource(R.string.talks_title_settings))
