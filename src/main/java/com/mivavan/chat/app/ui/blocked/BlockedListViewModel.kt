package com.mivavan.chat.app.ui.blocked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the blocked profiles once on creation and again after each unblock. The state starts as
 * loading with no items; a failed load ends loading and shows the empty message.
 */
class BlockedListViewModel @Inject constructor(
    private val dependencies: BlockedListDependencies,
    private val dispatchers: AppDispatchers,
) : ViewModel() {
    private val _uiState = MutableLiveData(
        BlockedListUiState(isLoading = true, items = emptyList(), showEmptyState = false)
    )
    val uiState: LiveData<BlockedListUiState> = _uiState

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            val items = withContext(dispatchers.io) {
                try {
                    dependencies.blockedTalks()
                } catch (e: Exception) {
                    dependencies.logException(e)
                    emptyList()
                }
            }
            _uiState.value = BlockedListUiState(
                isLoading = false,
                items = items,
                showEmptyState = items.isEmpty(),
            )
        }
    }

    /**
     * Removes the profile from the block list, then reloads. [onDone] runs on the main thread with
     * true when the removal went through.
     */
    fun unblock(talk: TalkChat, onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            val removed = withContext(dispatchers.io) {
                try {
                    dependencies.unblock(talk.idProfile)
                    true
                } catch (e: Exception) {
                    dependencies.logException(e)
                    false
                }
            }
            onDone(removed)
            load()
        }
    }
}
