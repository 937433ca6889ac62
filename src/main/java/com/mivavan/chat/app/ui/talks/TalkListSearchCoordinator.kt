/*
 * Runs a presence search that retries on empty results and reports each stage through SearchEvent
 * callbacks. doSearch marks the search active, sends an initial event, cancels any pending job and
 * launches a job. That job checks the user config: blocked or hidden users get a finished event,
 * and all other users trigger searchPresence. Results come back through onResultSearch, which
 * while the search is active reports a found result, schedules a delayed retry up to
 * MAX_SEARCH_RETRIES times, or reports failure. The searchActive flag gates every step, so results
 * and retries arriving after stopSearch or a finished search are dropped. waitingSearchJob holds
 * the one pending job, so a new search or retry replaces the previous one.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.usecase.PresenceUseCase
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TalkListSearchCoordinator(
    private val dependencies: TalkListDependencies,
    private val dispatchers: AppDispatchers,
    private val onSearchEvent: (TalkListViewModel.SearchEvent) -> Unit
) {

    /**
     * Set to true when a search starts, and to false once it finishes, is refused or is stopped;
     * onResultSearch and the retry job do nothing while it is false.
     */
    private val searchActive = AtomicBoolean(false)
    /**
     * Retries used by the current search; each doSearch job resets it to 0, so one search makes at
     * most 1 + MAX_SEARCH_RETRIES presence calls (1 + 3 = 4).
     */
    private var searchCount = 0
    /**
     * Holds either the initial search job or the pending delayed retry; it is cancelled before
     * being replaced, so only one is waiting at a time.
     */
    private var waitingSearchJob: Job? = null

    fun doSearch(scope: CoroutineScope) {
        // Set before the job is launched, so onResultSearch accepts results of this search.
        searchActive.set(true)
        onSearchEvent(TalkListViewModel.SearchEvent())
        waitingSearchJob?.cancel()
        waitingSearchJob = scope.launch(dispatchers.default) {
            try {
                searchCount = 0
                val user = dependencies.user
                val userConfig = user?.getUserConfig()
                var shouldSearch = false

                // A blocked user is checked first and gets a finished event carrying
                // searchBlockedTime, with no search; a missing user still searches.
                if (user != null && userConfig != null && userConfig.isSearchBlocked) {
                    val searchBlockedTime = userConfig.searchBlockedTime
                    searchActive.set(false)
                    onSearchEvent(TalkListViewModel.SearchEvent(true, searchBlockedTime))
                } else if (user == null) {
                    shouldSearch = true
                } else if (userConfig != null && userConfig.isHideMe) {
                    searchActive.set(false)
                    onSearchEvent(TalkListViewModel.SearchEvent(true))
                } else {
                    shouldSearch = true
                }

                if (shouldSearch) {
                    dependencies.searchPresence()
                }
            } catch (ignored: CancellationException) {
            } catch (e: Exception) {
                // After other failures searchActive stays true and no further event is sent.
                dependencies.logException(e)
            }
        }
    }

    /**
     * hideMe(false) runs before doSearch inside the same job, so the new search starts only after
     * that call returns.
     */
    fun enableDiscoveryAndSearch(updateScope: CoroutineScope, searchScope: CoroutineScope) {
        updateScope.launch(dispatchers.default) {
            dependencies.hideMe(false)
            doSearch(searchScope)
        }
    }

    fun onResultSearch(scope: CoroutineScope, resultSearch: PresenceUseCase.ResultSearch) {
        try {
            if (!searchActive.get()) {
                return
            }
            // A non-null search ends the search as found; a null one leads to a retry or to
            // failure.
            if (resultSearch.search != null) {
                searchActive.set(false)
                onSearchEvent(TalkListViewModel.SearchEvent(true, resultSearch))
            } else if (searchCount < MAX_SEARCH_RETRIES) {
                searchCount++
                waitingSearchJob?.cancel()
                waitingSearchJob = scope.launch(dispatchers.default) {
                    try {
                        delay(SEARCH_RETRY_DELAY_MS)
                        // Checked again after the delay, because the search may have been finished
                        // or stopped in the meantime.
                        if (!searchActive.get()) {
                            return@launch
                        }
                        dependencies.searchPresence()
                    } catch (ignored: CancellationException) {
                    }
                }
            } else {
                searchActive.set(false)
                onSearchEvent(TalkListViewModel.SearchEvent(false, resultSearch))
            }
        } catch (e: Exception) {
            dependencies.logException(e)
        }
    }

    /**
     * Suspends the caller while the query runs on the io dispatcher; the presence search state is
     * not touched.
     */
    suspend fun searchTalks(query: String): List<TalkChat> {
        return withContext(dispatchers.io) {
            dependencies.searchTalks(query)
        }
    }

    fun stopSearch() {
        // State is cleared before the event is sent, so late results and the pending retry are
        // ignored from here on.
        searchActive.set(false)
        waitingSearchJob?.cancel()
        waitingSearchJob = null
        onSearchEvent(TalkListViewModel.SearchEvent().apply {
            setSearching(false)
        })
    }

    companion object {
        private const val MAX_SEARCH_RETRIES = 3
        private const val SEARCH_RETRY_DELAY_MS = 2_000L
    }
}
