/*
 * Turns the visible slice of a cached talk list into distinct profile ids and asks dependencies to
 * subscribe to them. The TALKS category goes to subscribeVisibleProfiles, and every other category
 * goes to subscribeVisibleFavorites.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.util.AppUtils

class TalkListSubscriptionCoordinator(
    private val dependencies: TalkListDependencies
) {

    /**
     * Nothing is subscribed when no profile id is found.
     */
    fun subscribeVisibleProfiles(
        category: TalkListCategory,
        cache: List<TalkChat>,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int
    ) {
        val profileIds = visibleProfileIds(cache, firstVisiblePosition, lastVisiblePosition)
        if (profileIds.isEmpty()) {
            return
        }

        if (category == TalkListCategory.TALKS) {
            dependencies.subscribeVisibleProfiles(profileIds)
        } else {
            dependencies.subscribeVisibleFavorites(profileIds)
        }
    }

    fun visibleProfileIds(
        cache: List<TalkChat>,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int
    ): List<String> {
        if (cache.isEmpty()) {
            return emptyList()
        }

        // Without a valid visible range the whole cache is used.
        val visibleItems = if (lastVisiblePosition >= 0 && lastVisiblePosition >= firstVisiblePosition) {
            // Clamps the range to the list. Example: first -2 and last 10 on a 5-item cache give
            // indices 0..4, while first 7 and last 9 give 7 > 4, which yields an empty list.
            val safeFirstIndex = firstVisiblePosition.coerceAtLeast(0)
            val safeLastIndex = lastVisiblePosition.coerceAtMost(cache.size - 1)
            if (safeLastIndex < safeFirstIndex) {
                emptyList()
            } else {
                cache.subList(safeFirstIndex, safeLastIndex + 1)
            }
        } else {
            cache
        }

        // Empty ids are dropped, and toSet removes duplicates while keeping first-seen order.
        return visibleItems
            .filter { talkChat -> !AppUtils.isEmpty(talkChat.idProfile) }
            .map { talkChat -> talkChat.idProfile }
            .toSet()
            .toList()
    }
}
