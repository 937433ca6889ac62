/*
 * Marks the first talk as completed by launching the dependency call on the io dispatcher in
 * viewModelScope. The function returns at once, and the work is cancelled if the ViewModel is
 * cleared. The dispatchers default to AndroidAppDispatchers but can be replaced through the
 * constructor.
 */
package com.mivavan.chat.app.ui.talks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.chat.app.util.dispatcher.AndroidAppDispatchers
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch

class BeforeTalkViewModel @Inject constructor(
    private val dependencies: BeforeTalkDependencies,
    private val dispatchers: AppDispatchers = AndroidAppDispatchers,
) : ViewModel() {
    fun markFirstTalkCompleted() {
        viewModelScope.launch(dispatchers.io) {
            dependencies.markFirstTalkCompleted()
        }
    }
}
