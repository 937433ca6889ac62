/*
 * Jumps the pager to page 0 instantly, with no animation, then resumes the caller.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToFirstPage(pagerState: PagerState) {
    pagerState.scrollToPage(0)
}
