package com.mivavan.chat.app.ui.common

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration

/**
 * Renders simple HTML with underlined links in [linkColor] and text in [color]
 * (default is [Color.Unspecified]).
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    linkColor: Color = MaterialTheme.colorScheme.primary,
    style: TextStyle = LocalTextStyle.current,
) {
    // Parsing the HTML is costly — cache per (html, linkColor) so recomposition does
    // not re-run the parser every frame.
    val annotated =
        remember(html, linkColor) {
            // Links are underlined in linkColor, and linkColor is a remember key, so a change of
            // link color re-parses the HTML.
            AnnotatedString.fromHtml(
                html,
                TextLinkStyles(
                    SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline,
                    ),
                ),
            )
        }
    // color and style are applied here rather than inside remember, so changing them needs no
    // re-parse; an Unspecified color falls back to the style's color.
    Text(
        text = annotated,
        modifier = modifier,
        color = color,
        style = style,
    )
}
