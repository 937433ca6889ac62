/*
 * Renders one talk row for a lazy-list index. It shows the TalkChat at that index in items, marks
 * it selected when its selectionKey is in selectedKeys, and binds the click, long-press and avatar
 * callbacks to that item. A divider follows unless the row is last.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.data.entity.TalkChat

class TalkItemContent(
    private val items: List<TalkChat>,
    private val selectedKeys: Set<Any>,
    private val onTalkClick: (TalkChat) -> Unit,
    private val onLongPress: (TalkChat) -> Unit,
    private val onAvatarClick: (TalkChat) -> Unit,
    private val allItems: List<TalkChat>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // i must be within the range of items, or this lookup throws.
        val item = items[i]
        TalkListRow(
            item,
            selectionKey(item) in selectedKeys,
            { onTalkClick(item) },
            { onLongPress(item) },
            { onAvatarClick(item) },
        )
        // The bound is taken from items, so a row gets a divider whenever it is not
        // last in items.
        if (i < items.lastIndex) {
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }
}
