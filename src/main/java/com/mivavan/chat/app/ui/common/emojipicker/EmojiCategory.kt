/*
 * Groups a list of emoji strings under a string used as the icon.
 */
package com.mivavan.chat.app.ui.common.emojipicker

data class EmojiCategory(val icon: String, val emojis: List<String>)
