/*
 * Handles multi-selection in the talk list. The companion functions build and edit a set of keys
 * taken from selectionKey, and the instance methods act on the chosen talks.
 * deleteTalksInBackground asks dependencies to optionally block and then delete each talk.
 * removeDeletedTalks then takes the same talks out of the cached lists and returns copies of only
 * the lists that changed. Removal matches talks with TalkListIdentity.matches rather than with
 * selection keys.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat

class TalkListSelectionCoordinator(
    private val dependencies: TalkListDependencies
) {

    /**
     * For each talk the block request comes before the delete request whenever block is true.
     */
    fun deleteTalksInBackground(
        toDelete: List<TalkChat>,
        block: Boolean,
        deleteContent: Boolean
    ) {
        toDelete.forEach { talkChat ->
            if (block) {
                dependencies.blockProfile(talkChat)
            }
            dependencies.deleteTalkInBackground(talkChat, deleteContent)
        }
    }

    /**
     * Mutates both caches in place. Example: a talk in both lists yields two snapshots, while a
     * talk only in favorites leaves talkListSnapshot null. An empty toDelete returns two nulls and
     * false.
     */
    fun removeDeletedTalks(
        toDelete: List<TalkChat>,
        talkListCache: MutableList<TalkChat>,
        favoriteListCache: MutableList<TalkChat>
    ): TalkListSelectionResult {
        var talkListChanged = false
        var favoritesChanged = false
        toDelete.forEach { talkChat ->
            if (removeTalkFrom(talkListCache, talkChat)) {
                talkListChanged = true
            }
            if (removeTalkFrom(favoriteListCache, talkChat)) {
                favoritesChanged = true
            }
        }
        return TalkListSelectionResult(
            talkListSnapshot = if (talkListChanged) ArrayList(talkListCache) else null,
            favoriteListSnapshot = if (favoritesChanged) ArrayList(favoriteListCache) else null,
            favoritesChanged = favoritesChanged
        )
    }

    /**
     * Removes only the first match, so duplicates stay; returning right after removeAt also stops
     * the loop from reading past the shortened list.
     */
    private fun removeTalkFrom(items: MutableList<TalkChat>, talkChat: TalkChat): Boolean {
        for (index in items.indices) {
            if (matchesByIdentity(items[index], talkChat)) {
                items.removeAt(index)
                return true
            }
        }
        return false
    }

    private fun matchesByIdentity(first: TalkChat, second: TalkChat): Boolean {
        return TalkListIdentity.matches(first, second)
    }

    companion object {

        /**
         * Duplicate keys collapse, so the set can be smaller than items.
         */
        fun selectAll(items: List<TalkChat>): Set<String> {
            return items.map(::selectionKey).toSet()
        }

        /**
         * Returns a new set and leaves selected untouched: an existing key is dropped while the
         * others keep their order, and a new key is added at the end.
         */
        fun toggleSelection(talk: TalkChat, selected: Set<String>): Set<String> {
            val key = selectionKey(talk)
            return if (selected.contains(key)) {
                var removed = false
                LinkedHashSet<String>(selected.size).apply {
                    selected.forEach { value ->
                        if (!removed && value == key) {
                            removed = true
                        } else {
                            add(value)
                        }
                    }
                }
            } else {
                LinkedHashSet<String>(selected.size + 1).apply {
                    addAll(selected)
                    add(key)
                }
            }
        }

        /**
         * Keeps the order of items; with skipFavorites set, favorite talks are left out even when
         * their key is selected.
         */
        fun selectedTalks(
            items: List<TalkChat>,
            selectedKeys: Set<String>,
            skipFavorites: Boolean
        ): List<TalkChat> {
            return items.filter { talkChat ->
                selectionKey(talkChat) in selectedKeys &&
                    (!skipFavorites || !talkChat.isFavorite)
            }
        }
    }
}
