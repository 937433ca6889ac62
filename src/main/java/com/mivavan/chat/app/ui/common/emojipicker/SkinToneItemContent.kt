/*
 * Draws one skin-tone variant in a row by index. Tapping it calls onEmojiSelected with that
 * variant's string.
 */
package com.mivavan.chat.app.ui.common.emojipicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SkinToneItemContent(
    private val items: List<String>,
    private val onEmojiSelected: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val emoji = items[index]
        
        // Adds a 2 dp spacer before each variant after the first, so three variants get two gaps
        // between them.
        if (index > 0) {
            Box(modifier = Modifier.size(2.dp))
        }
        
        // The click lambda is rebuilt only when the callback or the emoji string changes.
        val onClick = remember(onEmojiSelected, emoji) {
            { onEmojiSelected(emoji) }
        }
        
        EmojiPickerItem(
            emoji = emoji,
            onClick = onClick,
        )
    }
}
