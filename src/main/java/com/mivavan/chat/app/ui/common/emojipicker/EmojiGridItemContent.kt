/*
 * Draws the emoji grid cell at an index from items. A tap hands the entry's value to sendEmoji,
 * along with the selection callback and the shared skin-tone and history states. A long press puts
 * the entry's skin-tone variants into skinToneOptions. It is offered only outside the history
 * category, and only for entries that have skin-tone variants.
 */
package com.mivavan.chat.app.ui.common.emojipicker

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class EmojiGridItemContent(
    private val items: List<EmojiEntry>,
    private val historyCategory: EmojiCategory,
    private val context: Context,
    private val onEmojiSelected: (String) -> Unit,
    private val selectedCategory: MutableState<EmojiCategory>,
    private val skinToneOptions: MutableState<List<String>?>,
    private val historyEmojis: MutableState<List<String>>,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val item = items[index]
        val isHistory = selectedCategory.value == historyCategory
        val emoji = item.value
        // In the history category, long press is turned off even when the entry lists variants.
        // For example, an entry with two variants shown under history gets no hint and no
        // long-click.
        val hasSkinToneOptions = !isHistory && item.skinToneVariants.isNotEmpty()
        
        val onClick = remember(context, onEmojiSelected, item) {
            {
                sendEmoji(
                    context = context,
                    onEmojiSelected = onEmojiSelected,
                    skinToneOptions = skinToneOptions,
                    historyEmojis = historyEmojis,
                    emoji = item.value,
                )
            }
        }
        
        val onLongClick = if (hasSkinToneOptions) {
            remember(item) {
                { skinToneOptions.value = item.skinToneVariants }
            }
        } else {
            null
        }
        
        EmojiPickerItem(
            emoji = emoji,
            showLongPressHint = hasSkinToneOptions,
            onClick = onClick,
            onLongClick = onLongClick,
        )
    }
}
