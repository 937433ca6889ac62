/*
 * Jumps the pager straight to index 1 without any scroll animation.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToSecondPage(pagerState: PagerState) {
    pagerState.scrollToPage(1)
}
