/*
 * Asks the view model to load talks, then favorites, each passing 0.
 */
package com.mivavan.chat.app.ui.talks

internal fun loadTalkLists(talkListViewModel: TalkListViewModel) {
    talkListViewModel.loadMore(TalkListCategory.TALKS, 0)
    talkListViewModel.loadMore(TalkListCategory.FAVORITES, 0)
}
