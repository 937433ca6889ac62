/*
 * Pairs one emoji string with its list of skin-tone variant strings.
 */
package com.mivavan.chat.app.ui.common.emojipicker

internal data class EmojiEntry(
    val value: String,
    val skinToneVariants: List<String>
)
