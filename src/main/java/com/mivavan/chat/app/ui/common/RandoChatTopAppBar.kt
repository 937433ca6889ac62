/*
 * Builds the app's top bar as a column: a spacer as tall as the status bar inset, then a
 * fixed-height row with an optional back button, a title slot that takes the remaining width, and
 * trailing actions. The content colour is published through LocalContentColor, so title and action
 * content can pick it up. The String overload wraps its text in a single-line ellipsized title and
 * delegates to the slot version. The two empty helpers take a RowScope and draw nothing.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R

@Composable
fun topAppBarLeadingEmpty(scope: RowScope) {}

@Composable
fun topAppBarTrailingEmpty(scope: RowScope) {}

/**
 * Height of the content row only. The status bar spacer sits above it, so the bar's full height is
 * this plus the inset, for example 64dp + 24dp = 88dp. The notification host adds it to its offset
 * to place notices below the bar.
 */
@Suppress("MagicNumber")
val RandoChatTopAppBarHeight = 64.dp

/**
 * Generic top app bar.
 *
 * Features:
 * - Optional navigation arrow
 * - Custom text or composable title with overflow handling
 * - Optional end action row content
 * - Consistent navigation content color and height
 * - Accounts for the platform-specific status bar height
 */
@Composable
fun RandoChatTopAppBar(
    title: @Composable () -> Unit,
    onNavigate: (() -> Unit)?,
    modifier: Modifier = Modifier,
    containerColor: Color = RandoChatTheme.colors.toolbar,
    contentColor: Color = RandoChatTheme.colors.onToolbar,
    navigationLabel: String = stringResource(R.string.cd_navigate_back),
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The background is applied to the whole column, so the container colour also fills the area
    // behind the status bar spacer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor, RectangleShape), // background handled here
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Platform-specific status bar spacer
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(rememberPlatformStatusBarHeight()),
        )

        // Content row provided by composition locals
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(RandoChatTopAppBarHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null onNavigate no back button is drawn, and the title starts at the
                // row's leading edge.
                if (onNavigate != null) {
                    IconButton(
                        onClick = onNavigate,
                    ) {
                        // The auto-mirrored arrow flips in right-to-left layouts. navigationLabel
                        // is its accessibility description, and it is tinted with contentColor
                        // explicitly.
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = navigationLabel,
                            tint = contentColor,
                        )
                    }
                }

                // Title row expands to fill available space before actions
                Row(
                    modifier = Modifier
                        .weight(1f, true),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    title()
                }

                // actions runs in the outer row's RowScope after the weighted title row. The title
                // takes all leftover width, so the actions end up at the trailing edge.
                actions()
            }
        }
    }
}

/**
 * Height of the status bar inset, converted to [Dp].
 */
@Composable
fun rememberPlatformStatusBarHeight(): Dp {
    val density = LocalDensity.current
    // getTop returns whole pixels, which are converted with the current density. For example, 63px
    // at density 2.625 gives 24dp.
    return with(density) { WindowInsets.statusBars.getTop(density).toDp() }
}

/**
 * Convenience overload: plain text title with default toolbar text appearance.
 */
@Composable
fun RandoChatTopAppBar(
    title: String,
    onNavigate: (() -> Unit)?,
    modifier: Modifier = Modifier,
    containerColor: Color = RandoChatTheme.colors.toolbar,
    contentColor: Color = RandoChatTheme.colors.onToolbar,
    navigationLabel: String = stringResource(R.string.cd_navigate_back),
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Delegates to the slot overload. The local titleText draws one unwrapped line in titleLarge,
    // ellipsized when too long, and coloured with the same contentColor passed to the bar.
    RandoChatTopAppBar(
        title = {
            @Composable
            fun titleText(
                text: String,
                color: Color,
            ) {
                Text(
                    text = text,
                    color = color,
                    style = MaterialTheme.typography.titleLarge,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }

            titleText(
                text = title,
                color = contentColor,
            )
        },
        onNavigate = onNavigate,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        navigationLabel = navigationLabel,
        actions = actions,
    )
}
