/*
 * Merges each fetched page of talks into a caller-owned cache, replacing entries that match by
 * identity and appending new ones, then drops repeated identity keys and re-sorts. tryStartLoading
 * and finishLoading form a guard, synchronized on the loader, that admits one load per category;
 * FAVORITES has its own flag and TALKS uses the other. Each result holds a copy of the cache, so
 * later changes to the cache do not alter a returned snapshot.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.dao.TalkDao
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.identityKey

class TalkListLoader(
    private val dependencies: TalkListLoadingDependencies,
    private val duplicateReporter: TalkListDuplicateReporter
) {
    private var loadingMoreTalks = false
    private var loadingMoreFavorites = false

    fun loadMore(
        category: TalkListCategory,
        lastCount: Int,
        cache: MutableList<TalkChat>
    ): TalkListLoadResult {
        // Initial loading is flagged only for the first page into an empty cache, e.g. lastCount 0
        // with no cached talks.
        val shouldShowInitialLoading = lastCount == 0 && cache.isEmpty()
        return try {
            loadMoreInternal(category, lastCount, cache, shouldShowInitialLoading)
        } catch (e: Exception) {
            dependencies.logException(e)
            TalkListLoadResult(category, ArrayList(cache), shouldShowInitialLoading)
        }
    }

    @Synchronized
    fun tryStartLoading(category: TalkListCategory): Boolean {
        return if (category == TalkListCategory.FAVORITES) {
            if (loadingMoreFavorites) {
                false
            } else {
                loadingMoreFavorites = true
                true
            }
        } else {
            if (loadingMoreTalks) {
                false
            } else {
                loadingMoreTalks = true
                true
            }
        }
    }

    @Synchronized
    fun finishLoading(category: TalkListCategory) {
        if (category == TalkListCategory.FAVORITES) {
            loadingMoreFavorites = false
        } else {
            loadingMoreTalks = false
        }
    }

    @Synchronized
    fun resetLoadingState() {
        loadingMoreTalks = false
        loadingMoreFavorites = false
    }

    private fun loadMoreInternal(
        category: TalkListCategory,
        lastCount: Int,
        cache: MutableList<TalkChat>,
        shouldShowInitialLoading: Boolean
    ): TalkListLoadResult {
        var changed = false
        dependencies.listTalks(category == TalkListCategory.FAVORITES, lastCount).forEach { talk ->
            val resolvedTalk = dependencies.ensureIdServer(talk) ?: talk
            // Linear scan, so a page of n talks against a cache of m costs up to n×m identity
            // checks.
            val index = findTalkIndex(cache, resolvedTalk)
            if (index >= 0) {
                cache[index] = resolvedTalk
            } else {
                cache.add(resolvedTalk)
            }
            // Any fetched talk forces a re-sort, even if it only replaced an equal entry.
            changed = true
        }

        // deduplicateCache is the left operand so it always runs, even when changed is already
        // true.
        if (deduplicateCache(cache) || changed) {
            TalkDao.sortTalks(cache)
        }

        return TalkListLoadResult(category, ArrayList(cache), shouldShowInitialLoading)
    }

    private fun findTalkIndex(cache: List<TalkChat>, candidate: TalkChat): Int {
        for (index in cache.indices) {
            if (matchesByIdentity(cache[index], candidate)) {
                return index
            }
        }
        return -1
    }

    private fun deduplicateCache(cache: MutableList<TalkChat>): Boolean {
        if (cache.size < 2) {
            return false
        }

        // Keeps each key's first position but its last talk, e.g. keys [a, b, a'] become [a', b].
        val uniqueByKey = LinkedHashMap<String, TalkChat>(cache.size)
        var firstDuplicate: TalkChat? = null
        cache.forEach { talk ->
            val key = talk.identityKey()
            // Records the second occurrence of the first repeated key, which is the talk reported.
            if (uniqueByKey.containsKey(key) && firstDuplicate == null) {
                firstDuplicate = talk
            }
            uniqueByKey[key] = talk
        }

        if (uniqueByKey.size == cache.size) {
            return false
        }

        // Non-null because differing sizes mean some key repeated; the count is entries dropped,
        // e.g. 5 talks with 3 keys reports 2.
        duplicateReporter.report(firstDuplicate!!, cache.size - uniqueByKey.size)
        cache.clear()
        cache.addAll(uniqueByKey.values)
        return true
    }

    private fun matchesByIdentity(first: TalkChat, second: TalkChat): Boolean {
        return TalkListIdentity.matches(first, second)
    }
}
