/*
 * Groups the ten colours a chat screen needs for outgoing bubbles, incoming bubbles and the
 * composer. The companion Unspecified palette has every slot set to Color.Unspecified, and
 * hasUnspecifiedColor lets callers detect any slot still unset before using a palette.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.ui.graphics.Color

data class ChatColorPalette(
    val outgoingBubble: Color,
    val outgoingText: Color,
    val outgoingSecondary: Color,
    val incomingBubble: Color,
    val incomingText: Color,
    val incomingSecondary: Color,
    val composerBackground: Color,
    val composerIcon: Color,
    val composerText: Color,
    val composerHint: Color,
) {
    /**
     * Returns true as soon as one of the ten slots equals Color.Unspecified. Unspecified itself
     * yields true, and a palette with all ten colours set yields false.
     */
    fun hasUnspecifiedColor(): Boolean =
        outgoingBubble == Color.Unspecified ||
            outgoingText == Color.Unspecified ||
            outgoingSecondary == Color.Unspecified ||
            incomingBubble == Color.Unspecified ||
            incomingText == Color.Unspecified ||
            incomingSecondary == Color.Unspecified ||
            composerBackground == Color.Unspecified ||
            composerIcon == Color.Unspecified ||
            composerText == Color.Unspecified ||
            composerHint == Color.Unspecified

    companion object {
        /**
         * As a data class value, this compares equal to any palette built with all ten slots
         * Unspecified.
         */
        val Unspecified =
            ChatColorPalette(
                outgoingBubble = Color.Unspecified,
                outgoingText = Color.Unspecified,
                outgoingSecondary = Color.Unspecified,
                incomingBubble = Color.Unspecified,
                incomingText = Color.Unspecified,
                incomingSecondary = Color.Unspecified,
                composerBackground = Color.Unspecified,
                composerIcon = Color.Unspecified,
                composerText = Color.Unspecified,
                composerHint = Color.Unspecified,
            )
    }
}
