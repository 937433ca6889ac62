/*
 * Jumps the lazy list to its first item at zero offset, without animation.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollListToTop(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}
