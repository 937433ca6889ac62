package com.mivavan.chat.app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivavan.chat.app.R

/**
 * No receiver, unlike the button helpers, so it can be placed outside a Row.
 */
@Composable fun talksSubtitleContent() = Text(stringResource(R.string.talks_subtitle_settings))

@Composable fun RowScope.okButtonContent() = Text(stringResource(R.string.btn_ok))

@Composable fun RowScope.cancelButtonContent() = Text(stringResource(R.string.btn_cancel))

/**
 * Ok, accept and confirm all show R.string.btn_ok, so editing that string relabels all three.
 */
@Composable fun RowScope.acceptButtonContent() = Text(stringResource(R.string.btn_ok))

@Composable fun RowScope.dismissButtonContent() = Text(stringResource(R.string.btn_cancel))

@Composable fun RowScope.abortButtonContent() = Text(stringResource(R.string.btn_cancel))

/**
 * Uses the framework string, not R.string.btn_ok, so its text may differ from the other confirm
 * buttons.
 */
@Composable fun RowScope.platformOkButtonContent() = Text(stringResource(android.R.string.ok))

@Composable fun themeTitleContent() = Text(stringResource(R.string.theme_title_settings))

@Composable fun appLanguageContent() = Text(stringResource(R.string.app_language))

@Composable fun RowScope.confirmButtonContent() = Text(stringResource(R.string.btn_ok))

@Composable fun RowScope.closeButtonContent() = Text(stringResource(R.string.btn_cancel))
