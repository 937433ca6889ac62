/*
 * Holds every value the talk list screen renders as read-only properties, with defaults giving the
 * initial state, and derives two flags from them. Ad container visibility builds on the content
 * readiness check.
 */
package com.mivavan.chat.app.ui.talks

import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.ServerAlert
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.User
import java.util.Date

data class TalkListUiState(
    val user: User? = null,
    val pendingUpload: List<ImageProfile>? = null,
    val removeAds: Boolean? = null,
    val showFavorites: Boolean = true,
    val talks: List<TalkChat> = emptyList(),
    val favorites: List<TalkChat> = emptyList(),
    val talksLoading: Boolean = false,
    val favoritesLoading: Boolean = false,
    val topBarMode: TalkListTopBarMode = TalkListTopBarMode.DEFAULT,
    val searchQuery: String = "",
    val searchSuggestions: List<TalkChat> = emptyList(),
    val selectedKeys: Set<String> = emptySet(),
    val selectedTab: TalkListTab = TalkListTab.TALKS,
    val isDrawerOpen: Boolean = false,
    val showNotificationPermissionDialog: Boolean = false,
    val showSearchProgress: Boolean = false,
    val showDiscoveryDialog: Boolean = false,
    val searchBlockedDate: Date? = null,
    val showNoResultDialog: Boolean = false,
    val serverAlert: ServerAlert? = null,
    val updateRequired: Boolean = false,
    val loadingMessage: String? = null,
    val showDeleteDialog: Boolean = false,
    val showChangeGenderDialog: Boolean = false,
    val showChangeAgeDialog: Boolean = false,
    val profileSheetTalk: TalkChat? = null,
    val showNewItemsHint: Boolean = false,
    val adState: TalkListAdUiState = TalkListAdUiState.HIDDEN,
    val blockedProfileIds: Set<String> = emptySet(),
) {
    /**
     * A null removeAds counts as ads not removed. With removeAds null, both loads finished,
     * DEFAULT top bar and a non-HIDDEN adState, this is true; switching to SEARCH mode hides it.
     */
    val showAdContainer: Boolean
        get() =
            removeAds != true &&
                isContentReady() &&
                topBarMode != TalkListTopBarMode.SEARCH &&
                adState != TalkListAdUiState.HIDDEN

    /**
     * An empty favorites list never blocks readiness, even while it loads. For example,
     * talksLoading false, showFavorites true, favorites empty and favoritesLoading true gives
     * true.
     */
    fun isContentReady(): Boolean = !talksLoading && (!showFavorites || favorites.isEmpty() || !favoritesLoading)
}
