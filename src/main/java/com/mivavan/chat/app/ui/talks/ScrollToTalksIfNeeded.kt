/*
 * Animates the pager back to page 0 unless favorites are shown; the page-count check skips pagers
 * that have no pages.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

private suspend fun scrollToTalksIfNeeded(
    showFavorites: State<Boolean>,
    pagerState: PagerState
) {
    if (!showFavorites.value && pagerState.pageCount > 0) {
        pagerState.animateScrollToPage(0)
    }
}
