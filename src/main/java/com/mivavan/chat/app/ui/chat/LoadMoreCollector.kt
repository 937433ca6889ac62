/*
 * Turns scroll signals into requests for older messages. A request is armed when the user leaves
 * the top trigger zone and disarmed when a request fires, so each approach to the top requests
 * once.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val autoLoadMoreTriggerPx: Int,
    private val preservedScroll: MutableState<PreservedScroll?>,
    private val listState: LazyListState,
    private val callbacks: ChatEventCallbacks,
    private val loadMoreArmed: MutableState<Boolean>,
    private val loadingOlder: MutableState<Boolean>
) : FlowCollector<LoadMoreSignal> {
    override suspend fun emit(value: LoadMoreSignal) {
        // This arming test is the exact opposite of the zone test below, so one signal can never
        // both arm and fire.
        if (value.firstVisibleIndex > 0 || value.firstVisibleOffset > autoLoadMoreTriggerPx) {
            loadMoreArmed.value = true
        }

        val shouldLoadOlder = value.hasLoadMoreItem &&
                loadMoreArmed.value &&
                !value.nearBottom &&
                value.firstVisibleIndex == 0 &&
                value.firstVisibleOffset <= autoLoadMoreTriggerPx

        if (shouldLoadOlder) {
            loadMoreArmed.value = false
            // While a load is already in flight, the saved scroll position is kept rather than
            // overwritten, but onLoadMore is still called.
            if (!loadingOlder.value) {
                preservedScroll.value =
                    PreservedScroll(
                        listState.firstVisibleItemIndex,
                        listState.firstVisibleItemScrollOffset
                    )
                loadingOlder.value = true
            }
            callbacks.onLoadMore()
        }
    }
}
