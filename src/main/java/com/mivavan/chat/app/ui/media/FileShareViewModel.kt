/*
 * Turns a shared content Uri into a share decision and pages talks into LiveData. initialize runs
 * on the io dispatcher and gathers the Uri's text, MIME type, display name and extension from
 * dependencies. It hands these, with the active-chat and subscriber flags, to the initializer. The
 * result sets mimeType, routes the Uri to the GIF or image share stream, and is posted as finish
 * on the main thread. loadMoreTalks lets only one TALKS load run at a time through the loader's
 * start and finish calls, and searchTalks moves a query onto the io dispatcher.
 */
package com.mivavan.chat.app.ui.media

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.talks.TalkListCategory
import com.mivavan.chat.app.ui.talks.TalkListDuplicateReporter
import com.mivavan.chat.app.ui.talks.TalkListLoader
import com.mivavan.chat.app.util.dispatcher.AndroidAppDispatchers
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileShareViewModel @Inject constructor(
    private val dependencies: FileShareDependencies,
    private val dispatchers: AppDispatchers = AndroidAppDispatchers,
    private val initializer: FileShareInitializer = FileShareInitializer(),
) : ViewModel() {
    /**
     * Posted once per initialize call; it is false whenever resolving threw, otherwise whatever
     * the initializer decided.
     */
    val finish: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written from the io coroutine in resolveShare, so it is only meaningful after initialize has
     * got that far.
     */
    var mimeType: String? = null
        private set
    /**
     * Passed to every loadMore call as the list accumulated so far; the copy-on-write list
     * tolerates being touched from the io coroutine while other threads read it.
     */
    private val talkListCached: MutableList<TalkChat> = CopyOnWriteArrayList()

    // Duplicates found while loading are ignored on this screen
    private val talkListLoader: TalkListLoader = TalkListLoader(dependencies, object : TalkListDuplicateReporter {
        override fun report(talk: TalkChat, duplicatesCount: Int) = Unit
    })
    private val _talkList: MutableLiveData<List<TalkChat>> = MutableLiveData<List<TalkChat>>()
    val talkList: LiveData<List<TalkChat>> = _talkList

    // Returns whether the share screen should finish
    private fun resolveShare(
        uriText: String,
        resolvedMime: String,
        displayName: String?,
        extensionFromUri: String,
        onShareTarget: (FileShareTarget) -> Unit,
    ): Boolean {
        // The three trailing Booleans are positional, so their order must match the initializer's
        // parameters.
        val result = initializer.resolve(
            uriText,
            resolvedMime,
            displayName,
            extensionFromUri,
            dependencies.hasActiveChat(),
            dependencies.hasGifShareSubscriber(),
            dependencies.hasImageShareSubscriber(),
        )
        // mimeType is stored before the target callback fires, so it is already set when the Uri
        // is emitted.
        this.mimeType = result.mimeType
        onShareTarget(result.shareTarget)
        return result.finish
    }

    fun initialize(filePathFromActivity: Uri) {
        viewModelScope.launch(dispatchers.io) {
            var finish: Boolean

            try {
                finish = resolveShare(
                    uriText = dependencies.uriText(filePathFromActivity),
                    resolvedMime = dependencies.getMimeType(filePathFromActivity),
                    displayName = dependencies.queryDisplayName(filePathFromActivity),
                    extensionFromUri = dependencies.getFileExtension(filePathFromActivity),
                    onShareTarget = { target ->
                        when (target) {
                            FileShareTarget.GIF -> dependencies.emitGifShare(filePathFromActivity)
                            FileShareTarget.IMAGE -> dependencies.emitImageShare(filePathFromActivity)
                            FileShareTarget.NONE -> Unit
                        }
                    })
            } catch (e: Exception) {
                // Any failure while querying the Uri or resolving lands here, so the screen gets
                // finish = false instead of a crash.
                finish = false
                Log.e(TAG, e.localizedMessage, e)
            }

            // LiveData.setValue must run on the main thread, hence the switch before publishing.
            withContext(dispatchers.main) {
                this@FileShareViewModel.finish.value = finish
            }
        }
    }

    fun loadMoreTalks(lastCount: Int) {
        // Returns at once if a TALKS load is already in flight, so repeated calls do not start
        // overlapping pages.
        if (!talkListLoader.tryStartLoading(TalkListCategory.TALKS)) return

        viewModelScope.launch(dispatchers.io) {
            try {
                val result = talkListLoader.loadMore(
                    TalkListCategory.TALKS,
                    lastCount,
                    talkListCached,
                )
                withContext(dispatchers.main) {
                    _talkList.value = result.snapshot
                }
            } finally {
                // Releasing in finally frees the category even when loadMore throws or the
                // coroutine is cancelled; otherwise every later call would return early.
                talkListLoader.finishLoading(TalkListCategory.TALKS)
            }
        }
    }

    /**
     * Suspends the caller while the repository search runs on the io dispatcher.
     */
    suspend fun searchTalks(query: String): List<TalkChat> = withContext(dispatchers.io) {
        dependencies.searchTalks(query)
    }

    companion object {
        private const val TAG = "FileShareViewModel"
    }
}
