/*
 * Draws the category tab at a list index, marked selected when it equals selectedCategory's
 * current value. Clicking selects that category and clears skinToneOptions; both states are shared
 * with the caller.
 */
package com.mivavan.chat.app.ui.common.emojipicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class CategoryItemContent(
    private val items: List<EmojiCategory>,
    private val selectedCategory: MutableState<EmojiCategory>,
    private val skinToneOptions: MutableState<List<String>?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val category = items[index]
        val icon = category.icon
        val isSelected = category == selectedCategory.value
        
        // The click lambda is keyed on category, so it is rebuilt only when the index maps to a
        // different category.
        val onClick = remember(category) {
            {
                selectedCategory.value = category
                skinToneOptions.value = null
            }
        }
        
        EmojiCategoryButton(
            icon = icon,
            selected = isSelected,
            onClick = onClick,
        )
    }
}
