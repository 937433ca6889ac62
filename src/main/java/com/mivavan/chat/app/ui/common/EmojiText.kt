/*
 * Wraps Material3 Text with a style whose font size falls back to 16.sp and whose platform style
 * is replaced, and reports the laid-out line count through an optional callback.
 */
package com.mivavan.chat.app.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun EmojiText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    textAlign: TextAlign? = null,
    unit: TextUnit? = null,
    onLineCount: ((Int) -> Unit)? = null
) {
    // The copy keeps every other field of the caller's style. For example, a style with fontSize
    // Unspecified or 0.sp renders at 16.sp, while 14.sp is kept as is. Any platform style the
    // caller passed is replaced by a new PlatformTextStyle().
    val safeStyle = style.copy(
        // Ensure a sensible font size even if not provided
        fontSize = if (style.fontSize != TextUnit.Unspecified && style.fontSize.value > 0f) style.fontSize else 16.sp,
        platformStyle = PlatformTextStyle()
    )
    // onTextLayout runs after each layout pass, so onLineCount can fire more than once for the
    // same text, for example again after a width change rewraps it.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = safeStyle,
        maxLines = maxLines,
        overflow = overflow,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        textAlign = textAlign,
        onTextLayout = { result ->
            onLineCount?.invoke(result.lineCount)
        }
    )
}
